/*
 * Uploads all pending delete marks in one request with type 4 and empties pendingDeleteList only
 * on a confirmed OK; otherwise everything stays for the next flush. The list lock is held for the
 * whole upload, so cacheDeleteMark and removeFromDeleteCache wait until it ends.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;

final class FlushDeleteTask implements Runnable {
    final CacheFlushTask manager;

    FlushDeleteTask(CacheFlushTask m) {
        manager = m;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        synchronized (UserMarkManager.pendingDeleteList){
            boolean isUploadSuccess= manager.manager.uploadMarks(UserMarkManager.pendingDeleteList, 4);
            if(isUploadSuccess){
                UserMarkManager.pendingDeleteList.clear();
            }
        }
    }
}
