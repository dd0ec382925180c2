/*
 * Runs each queued Runnable on its own WorkerThread and blocks the caller until all have finished,
 * using a latch sized to the queue. The queue is then emptied, so the runner can be refilled and
 * reused.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan3;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ParallelTaskRunner {
    private List<Runnable> tasks = new LinkedList<Runnable>();
    private CountDownLatch latch;

    private ParallelTaskRunner(){

    }

    public static ParallelTaskRunner create(){
        return new ParallelTaskRunner();
    }

    public void runAll(){
        latch = new CountDownLatch(tasks.size());
        for (Runnable task : tasks) {
            new WorkerThread(this, task, latch).start();
        }
        try {
            latch.await();
            tasks.clear();
        } catch (InterruptedException e) {
            // On interruption the method returns without waiting, so started workers may still be
            // running.
            tasks.clear();
            e.printStackTrace();
        }
    }

    public void addTask(Runnable task){
        if (task != null){
            tasks.add(task);
        }
    }
}
