/*
 * Loads the fragment for the current tab through getFragmentById and records that tab as the last
 * tab. Only then does it deliver the optional message to its target, so the receiver already sees
 * the updated mLastTab.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.os.Message;

/**
 * Threading tasks for displaying tabs.
 */
class ShowTabRunnable implements Runnable {
    final AntispamShow show;
    final Message message;

    ShowTabRunnable(AntispamShow show, Message message) {
        this.show = show;
        this.message = message;
    }

    @Override
    public void run() {
        show.getFragmentById(show.mCurrentTab);
        show.mLastTab = show.mCurrentTab;
        if (message != null) {
            message.sendToTarget();
        }
    }

}
