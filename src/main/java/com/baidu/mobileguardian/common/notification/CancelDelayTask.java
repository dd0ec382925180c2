/*
 * Cancels the given notification id through the owner's application context; NotificationMgrImpl
 * schedules it after a paced post.
 */
package com.baidu.mobileguardian.common.notification;

class CancelDelayTask implements Runnable {
    final NotificationMgrImpl outer;
    final int id;

    CancelDelayTask(NotificationMgrImpl outer, int id) {
        this.outer = outer;
        this.id = id;
    }

    @Override
    public void run() {
        NotificationHelper.cancel2(outer.context, id);
    }
}
