/*
 * Runnable that hands one mark to UserMarkManager.cacheDeleteMark on a background thread, where it
 * is uploaded with type 4 and queued for retry if that upload fails.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;

final class CacheDeleteTask implements Runnable {
    final UserMarkManager manager;
    final StrangeCallViewItem item;

    CacheDeleteTask(UserMarkManager m, StrangeCallViewItem i) {
        manager = m;
        item = i;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        manager.cacheDeleteMark(item);
    }
}
