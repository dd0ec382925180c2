/*
 * Uploads all pending add marks in one request with type 1 and empties pendingAddList only on a
 * confirmed OK; otherwise everything stays for the next flush. Holding the list lock for the whole
 * upload makes cacheAddMark and removeFromAddCache wait until it finishes.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;

final class FlushAddTask implements Runnable {
    final CacheFlushTask manager;

    FlushAddTask(CacheFlushTask m) {
        manager = m;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        synchronized (UserMarkManager.pendingAddList){
            boolean isUploadSuccess= manager.manager.uploadMarks(UserMarkManager.pendingAddList, 1);
            if(isUploadSuccess){
                UserMarkManager.pendingAddList.clear();
            }
        }

    }
}
