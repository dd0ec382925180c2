package com.baidu.bair.impl.quality;

import java.util.concurrent.TimeUnit;

public class TaskSpec {
    /**
     * -1 is the sentinel TaskScheduler.submit tests for in both delay and period.
     */
    public long initialDelay = -1;  // -1: no initial delay
    public long period = -1;  // -1: run once
    public int kind = -1;  // report type
    public TimeUnit unit = TimeUnit.MILLISECONDS;
    public ParamSupplier supplier;
    public int flags = 4094;
}
