/*
 * Runnable that runs UserMarkManager.removeFromAddCache off the caller's thread, dropping the
 * first queued add with the same number and label; updateItem posts it beside a delete upload.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;

final class RemoveAddCacheTask implements Runnable {
    final UserMarkManager manager;
    final StrangeCallViewItem item;

    RemoveAddCacheTask(UserMarkManager m, StrangeCallViewItem i) {
        manager = m;
        item = i;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        manager.removeFromAddCache(item);
    }
}
