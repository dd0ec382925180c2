package com.baidu.brain.cardprovider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single background thread for card syncs and list notifications, so they run in order.
 */
public class CardExecutor {
    private static final CardExecutor instance = new CardExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static CardExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
