/*
 * Runnable that runs UserMarkManager.removeFromDeleteCache off the caller's thread, dropping the
 * first queued delete with the same number and label; addItem posts it beside an add upload.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;

final class RemoveDeleteCacheTask implements Runnable {
    final UserMarkManager manager;
    final StrangeCallViewItem item;

    RemoveDeleteCacheTask(UserMarkManager m, StrangeCallViewItem i) {
        manager = m;
        item = i;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        manager.removeFromDeleteCache(item);
    }
}
