package com.baidu.sw.adsdk.adbasic.cloud;

import java.util.PriorityQueue;

/**
 * Module files waiting to be fetched, highest priority first. CloudQueryTask drains it.
 */
public class BasicPriorityQueue {
    private static BasicPriorityQueue instance;
    private final PriorityQueue<UpdateConfig> queue = new PriorityQueue<UpdateConfig>(11,
            new UpdateConfigOrder());

    public static synchronized BasicPriorityQueue getInstance() {
        if (instance == null) {
            instance = new BasicPriorityQueue();
        }
        return instance;
    }

    public synchronized void add(UpdateConfig config) {
        if (config != null) {
            queue.add(config);
        }
    }

    /**
     * The next module to fetch, or null when none is waiting.
     */
    public synchronized UpdateConfig poll() {
        return queue.poll();
    }

    static class UpdateConfigOrder implements java.util.Comparator<UpdateConfig> {
        @Override
        public int compare(UpdateConfig a, UpdateConfig b) {
            return b.getPriority() - a.getPriority();
        }
    }
}
