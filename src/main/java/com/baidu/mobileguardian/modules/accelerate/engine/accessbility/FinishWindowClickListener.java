/*
 * Click handler that reports statistics command 2007 with fixed arguments, then asks the given
 * connect receiver to close its window manager.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class FinishWindowClickListener implements OnClickListener {

    final AccessibilityConnectReceiver receiver;

    FinishWindowClickListener(AccessibilityConnectReceiver receiver) {
        this.receiver = receiver;
    }

    public void onClick(View v) {
        StatisticsReporter.reportCommand(2007, 1, "2", "1");
        this.receiver.finishWindowManager();
    }

}
