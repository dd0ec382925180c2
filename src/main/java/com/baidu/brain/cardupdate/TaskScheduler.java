package com.baidu.brain.cardupdate;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide timer for the periodic card refresh.
 */
public class TaskScheduler {
    private static final TaskScheduler instance = new TaskScheduler();
    private final Timer timer = new Timer("brain-scheduler", true);

    public static TaskScheduler getInstance() {
        return instance;
    }

    public void schedule(TimerTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }
}
