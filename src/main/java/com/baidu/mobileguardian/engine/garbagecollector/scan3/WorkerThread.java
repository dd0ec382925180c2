package com.baidu.mobileguardian.engine.garbagecollector.scan3;

import java.util.concurrent.CountDownLatch;

class WorkerThread extends Thread{
    private CountDownLatch latch = null;
    final ParallelTaskRunner owner;

    public WorkerThread(ParallelTaskRunner runner, Runnable runnable, CountDownLatch latch){
        super(runnable);
        this.owner = runner;
        this.latch = latch;
    }

    @Override
    public void run() {
        // Counts down only after the wrapped task returns or throws, so the runner's await waits for the
        // task itself.
        try {
            super.run();
        } finally {
            latch.countDown();
        }
    }
}
