/*
 * Animates a displayed progress value toward the real progress that a ProgressTarget reports, on a
 * 0 to 1000 scale. A handler on the main looper alternates two messages. The main message polls
 * every 20 ms while the shown value has caught up with the target. The worker message adds one
 * step, writes the value back through setProgress, and schedules the next poll after a delay taken
 * from getRate. start resets the value and begins polling; stop drops pending messages and sets a
 * flag that silences any message already dispatched.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * 伪进度加载
 */
public class ProgressChangePolicy {
    
    private static final int MSG_START_MAIN = 1;
    private static final int MSG_START_WORKER = 2;
    
    /**
     * Built on the main looper, so every progress message is handled on the main thread, whichever
     * thread calls start.
     */
    private Handler handler = new ProgressHandler(this, Looper.getMainLooper());
    private int progress;
    private int step = 1;
    private boolean loop;
    private volatile boolean cancelled;
    private ProgressTarget target;

    public ProgressChangePolicy(ProgressTarget target, boolean loop) {
        this.target = target;
        this.loop = loop;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void start(int speed) {
        if (target == null)
            return;
        cancelled = false;
        this.progress = 0;
        this.step = speed;
        handler.sendEmptyMessage(MSG_START_MAIN);
    }

    public void stop() {
        handler.removeMessages(MSG_START_MAIN);
        handler.removeMessages(MSG_START_WORKER);
        cancelled = true;
    }

    public int getProgress() {
        return progress;
    }
    
    public void handleProgressMessage(Message msg) {
        int max = 1000;
        double rate;
        if (cancelled) {                //已经取消的不做处理
            return;
        }
        switch (msg.what) {
        case MSG_START_MAIN:
            if (progress >= target.getProgress()) {
                handler.sendEmptyMessageDelayed(MSG_START_MAIN, 20);
            } else {
                handler.removeMessages(MSG_START_WORKER);
                handler.sendEmptyMessage(MSG_START_WORKER);
            }
            
            break;
        case MSG_START_WORKER:
            if (target.getProgress() <= progress) {
                handler.removeMessages(MSG_START_MAIN);
                handler.sendEmptyMessage(MSG_START_MAIN);
            } else {
                progress += step;
                LogUtils2.logDebug("ProgressChangePolicy", "Current progress " + progress);
                if (progress >= max) {
                    // Past the end, loop restarts at 0 and otherwise holds at 1000: a step of 50
                    // from 980 gives 1030, which becomes 0 or 1000.
                    progress = loop ? 0 : max;
                }
                target.setProgress(progress);
                
                rate = target.getRate();
                // The delay in ms is the reciprocal of the rate: a rate of 0.05 waits 20 ms before
                // the next poll.
                handler.sendEmptyMessageDelayed(MSG_START_MAIN, (long) (1.0 / rate));
            }
            
            break;
        default:
            break;
        }
    }
}
