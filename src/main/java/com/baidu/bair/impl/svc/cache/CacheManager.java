/*
 * Process-wide singleton that queues BpcRequests and routes each to a CacheStore chosen by request
 * type, or to local load and refresh tasks. It delivers results to callbacks registered by key.
 * submit enqueues into pendingEntries and signals dispatcher; the CacheWorker thread drains that
 * queue through dispatch. dispatch parks entries in inFlight by request id until ResultHandler
 * completes them. On its first pass the worker also replays unfiltered disk records, later
 * replaying records for keys given to addPendingKey. Priority-2 results trigger disk cleanup or
 * timed retries on the scheduler. register must run first, since it creates diskCache and starts
 * the worker.
 */
package com.baidu.bair.impl.svc.cache;

import android.content.Context;
import android.os.Parcel;

import com.baidu.bair.impl.sync.SignalQueue;
import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 缓存管理类
 */
public class CacheManager {
    private static CacheManager instance;
    /**
     * Created by the 0-to-1 register call; scheduleLoad, RetryTask and the worker all read it, so
     * they depend on register having run.
     */
    com.baidu.bair.impl.svc.bpc.cache.CacheStore diskCache;
    SignalQueue dispatcher = new SignalQueue(); // 调度器信号
    /**
     * Only the worker reads and clears it, and the worker starts at most once, so the disk replay
     * happens at most once.
     */
    boolean initialLoad = true; // 初始化的标志位

    ConcurrentLinkedQueue<CacheEntry> pendingEntries = new ConcurrentLinkedQueue<>(); // 等待处理的队列
    /**
     * Keyed by request id; ResultHandler drops any result whose id is absent, so an entry must be
     * put here before its task can report.
     */
    ConcurrentHashMap<String, CacheEntry> inFlight = new ConcurrentHashMap<>(); // 正在处理的队列
    /**
     * Counts register calls minus unregister calls; the 0-to-1 and 1-to-0 transitions attach and
     * clear the backends.
     */
    private AtomicInteger refCount = new AtomicInteger(); // 引用计数器

    private CacheWorker worker = new CacheWorker(); // 缓存处理线程
    // 用带2个线程的ScheduledThreadPoolExecutor调度任务
    ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(2);

    /**
     * Each key is turned by the worker into disk records through findByExt, which are then
     * resubmitted.
     */
    ConcurrentLinkedQueue<String> pendingKeys = new ConcurrentLinkedQueue<>(); // 等待发送的请求key
    /**
     * Read only during the worker's first disk replay, so filters must be added before the
     * worker's first pass to have any effect.
     */
    ConcurrentHashMap<String, StringPredicate> filters = new ConcurrentHashMap<>(); // 过滤器集合

    /**
     * Keyed by the key given to register; ResultHandler looks up the entry's key, and replayed
     * disk records use the key "cache".
     */
    ConcurrentHashMap<String, BpcCallback> listeners = new ConcurrentHashMap<>(); // 回调接口集合
    private ConcurrentHashMap<Integer, CacheStore> backends = new ConcurrentHashMap<>(); // 缓存存储

    // 异步执行的回调
    BpcCallback resultHandler = new ResultHandler();
    
    /**
     * 该类只能通过getInstance()来获得实例
     */
    private CacheManager() {
    }

    /** 获取CacheManager的实例
     * @return CacheManager实例
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 删除磁盘缓存中对应的记录；
     * 如果尚未找到，则在1S之后再次尝试。
     * @param key 请求的KEY
     */
    final synchronized void scheduleLoad(String key) {
        // Together with RetryTask, the record tagged with the request id is looked up at about 0
        // s, 1 s and 2 s before giving up.
        if (null != diskCache.findByTag(key)) {
            diskCache.delete(key);
        } else {
            RetryTask retryTask = new RetryTask(key);
            scheduler.schedule(retryTask, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 任务调度
     * @param entry 请求
     */
    private void dispatch(CacheEntry entry) {
        // Index 600 gets slot 0 on every dispatch, then 4 for a refresh or a type without backend,
        // or 3 for a backend lookup.
        final int COUNTEVENT_276_INDEX = 600;
        final int ALGORITHM_4_INDEX = 4;
        final int ALGORITHM_3_INDEX = 3;
        
        LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, 0);
        // Expired when createTime + maxAge is before now; e.g. created at 1000 with maxAge 500 and
        // now 1600 gives 1500 < 1600, so a RefreshTask runs instead of the backend.
        if (entry.getRequest().getCreateTime() + entry.getRequest().getMaxAge() < System.currentTimeMillis()) {
            // 过期请求
            RefreshTask refreshTask = new RefreshTask(entry.getRequest());
            // Put into inFlight before the task is queued so ResultHandler finds it by id when the
            // task reports.
            inFlight.put(entry.getRequest().getId(), entry);
            scheduler.execute(refreshTask);
            LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, ALGORITHM_4_INDEX);
        } else {
            com.baidu.bair.impl.svc.cache.CacheStore cacheStore = backends.get(entry.getRequest().getType());
            if (cacheStore != null) {
                inFlight.put(entry.getRequest().getId(), entry);
                // sendTime is set only on this backend path; ResultHandler uses it with finishTime
                // to pick the latency bucket.
                entry.getRequest().setSendTime(System.currentTimeMillis());
                String filePath = cacheStore.findKey(entry.getRequest());
                LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, ALGORITHM_3_INDEX);
                // 后台没有给出结果时交给加载任务处理
                if (null == filePath) {
                    LoadTask loadTask = new LoadTask(entry.getRequest());
                    inFlight.put(entry.getRequest().getId(), entry);
                    scheduler.execute(loadTask);
                }
            } else {
                LoadTask loadTask = new LoadTask(entry.getRequest());
                inFlight.put(entry.getRequest().getId(), entry);
                scheduler.execute(loadTask);
                LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, ALGORITHM_4_INDEX);
            }
        }
    }

    /**
     * 注册回调
     * @param context 上下文
     * @param key 请求KEY
     * @param callback BPC回调
     */
    public void register(Context context, String key, BpcCallback callback) {
        // Only the call moving refCount from 0 to 1 attaches backends and opens the disk cache. A
        // store added with registerBackend later is attached only when refCount next goes from 0
        // to 1.
        if (refCount.getAndIncrement() == 0) {
            for (Integer type : backends.keySet()) {
                com.baidu.bair.impl.svc.cache.CacheStore cacheStore = backends.get(type);
                if (null != cacheStore) {
                    cacheStore.setListener(resultHandler);
                    cacheStore.attach(context);
                }
            }
            // Assigned before worker.start so the worker's first pass sees it; a later 0-to-1
            // register replaces it with a fresh instance.
            diskCache = new com.baidu.bair.impl.svc.bpc.cache.CacheStore(context);
            // 线程只能启动一次，再次注册时沿用已运行的线程
            if (worker.getState() == Thread.State.NEW) {
                worker.start();
            }
        }

        listeners.put(key, callback);
    }

    /**
     * 解除回调绑定
     */
    public void unregister() {
        // 如果当前引用计数器为0
        if (refCount.decrementAndGet() == 0) {
            // Only the call reaching zero clears callbacks and backend stores; the worker keeps
            // running and backends stay registered for the next register. Extra unregister calls
            // push refCount below zero, so later calls never hit the 0 transitions.
            listeners.clear();

            for (Integer type : backends.keySet()) {
                com.baidu.bair.impl.svc.cache.CacheStore cacheStore = backends.get(type);
                if (null != cacheStore) {
                    cacheStore.clear();
                }
            }
        }
    }

    /**
     * 请求函数
     * @param key KEY
     * @param request 请求
     * @return 请求ID
     */
    public String submit(String key, BpcRequest request) {
        final int COUNTEVENT_205_INDEX = 500;
        final int ALGORITHM_3_INDEX = 3;
        final int ALGORITHM_2_INDEX = 2;
        final int ALGORITHM_1_INDEX = 1;

        // Index 500 gets slots 0 and 3 on every submit, then slot 2 for priority 2 or slot 1
        // otherwise.
        LatencyStats.getInstance().recordSecondary(COUNTEVENT_205_INDEX, 0);

        LatencyStats.getInstance().recordSecondary(COUNTEVENT_205_INDEX, ALGORITHM_3_INDEX);

        // 区分优先级别
        if (request.getPriority() == 2) {
            LatencyStats.getInstance().recordSecondary(COUNTEVENT_205_INDEX, ALGORITHM_2_INDEX);
        } else {
            LatencyStats.getInstance().recordSecondary(COUNTEVENT_205_INDEX, ALGORITHM_1_INDEX);
        }

        // request must be non-null; its id is returned at once, before the worker has dispatched
        // it.
        String requestId = request.getId();
        CacheEntry cacheEntry = new CacheEntry(key, request);
        pendingEntries.add(cacheEntry);
        // Wakes the worker blocked in dispatcher.acquire so it drains pendingEntries.
        dispatcher.release();

        return requestId;
    }

    /**
     * 从已注册的缓存后台直接获取数据
     * @param request 缓存请求
     * @return 请求数据
     */
    public BpcRequest queryBackend(BpcRequest request) {
        final int COUNTEVENT_276_INDEX = 600;
        final int ALGORITHM_3_INDEX = 3;
        final int ALGORITHM_4_INDEX = 4;

        LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, 0);

        BpcRequest result = null;

        // Synchronous lookup that bypasses the queue and inFlight. Returns null when no backend
        // serves the type or the backend has nothing; slot 3 marks a hit and 4 a miss.
        CacheStore cacheStore = backends.get(request.getType());
        if (cacheStore != null) {
            result = cacheStore.fetch(request);
            if (null != result) {
                LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, ALGORITHM_3_INDEX);
            } else {
                LatencyStats.getInstance().recordSecondary(COUNTEVENT_276_INDEX, ALGORITHM_4_INDEX);
            }
        }

        return result;
    }

    /**
     * 添加待处理请求KEY
     * @param key KEY
     */
    public void addPendingKey(String key) {
        // The signal wakes an idle worker, which then replays the records for this key.
        pendingKeys.add(key);
        dispatcher.release();

        final int COUNTEVENT_208_INDEX = 1000;

        LatencyStats.getInstance().recordSecondary(COUNTEVENT_208_INDEX, 0);
    }

    /**
     * 添加过滤器
     * @param tag tag
     * @param filter 过滤器
     */
    public void addFilter(String tag, StringPredicate filter) {
        filters.put(tag, filter);
    }

    /**
     * 注册缓存后台
     * @param type 类型
     * @param cacheStore 缓存后台
     * @return 是否注册成功
     */
    public boolean registerBackend(int type, com.baidu.bair.impl.svc.cache.CacheStore cacheStore) {
        boolean result = false;
        // A null store or an already-used type returns false and leaves the map unchanged.
        if (null != cacheStore && backends.get(type) == null) {
            backends.put(type, cacheStore);
            result = true;
        }
        return result;
    }

    /**
     * 缓存实体转换
     * @param cacheEntry 缓存实体
     * @return BPC请求
     */
    private BpcRequest toRequest(com.baidu.bair.impl.svc.bpc.cache.CacheEntry cacheEntry) {
        Parcel parcel = Parcel.obtain();
        // data holds a marshalled BpcRequest; unmarshall leaves the position at the end, so it is
        // reset to 0 before CREATOR reads.
        parcel.unmarshall(cacheEntry.data, 0, cacheEntry.data.length);
        parcel.setDataPosition(0);
        BpcRequest request = BpcRequest.CREATOR.createFromParcel(parcel);
        // Rebuilt requests carry no callback; their results reach only the listener registered
        // under "cache".
        request.setCallback(null);
        return request;
    }

    /**
     * 缓存处理线程
     */
    class CacheWorker extends Thread {
        /**
         * 缓存处理线程的构造函数
         */
        private CacheWorker() {
            super();
        }

        /**
         * 从待处理队列获取实体并分发
         */
        void drainQueue() {
            for (;;) {
                CacheEntry entry = pendingEntries.poll();
                if (null == entry) {
                    break;
                }

                dispatch(entry);
            }
        }

        @Override
        public void run() {
            // One pass per wake-up: optional first-time disk replay, drain pendingEntries, replay
            // pendingKeys, then block until submit or addPendingKey signals.
            while (!isInterrupted()) {
                // 初始化
                if (initialLoad) {
                    // 最初的信息从磁盘加载
                    initialLoad = false;

                    List<com.baidu.bair.impl.svc.bpc.cache.CacheEntry> entries = diskCache.findAll();

                    Iterator<String> filterKeys = filters.keySet().iterator();
                    List<StringPredicate> filterList = new LinkedList<>();
                    while (filterKeys.hasNext()) {
                        filterList.add(filters.get(filterKeys.next()));
                    }

                    for (com.baidu.bair.impl.svc.bpc.cache.CacheEntry entry : entries) {
                        boolean filtered = false;
                        for (StringPredicate filter : filterList) {
                            if (filter.test(entry.tag)) {
                                filtered = true;
                                break;
                            }
                        }

                        if (!filtered) {
                            // 未被过滤的缓存记录重新提交
                            BpcRequest request = toRequest(entry);
                            // submit only enqueues, so these replayed records are dispatched by
                            // the drainQueue call later in this same pass.
                            submit("cache", request);
                            final int COUNTEVENT_RELOAD_INDEX = 800;
                            LatencyStats.getInstance().recordSecondary(COUNTEVENT_RELOAD_INDEX, 0);
                        }
                    }
                }
                
                drainQueue();
                
                // Records resubmitted here land in pendingEntries after drainQueue has run, so
                // they are dispatched on a later pass.
                while (!pendingKeys.isEmpty()) {
                    // 重新提交该key对应的缓存记录
                    List<com.baidu.bair.impl.svc.bpc.cache.CacheEntry> entries = 
                            diskCache.findByExt(pendingKeys.poll());
                    for (com.baidu.bair.impl.svc.bpc.cache.CacheEntry entry : entries) {
                        BpcRequest request = toRequest(entry);
                        submit("cache", request);
                        final int COUNTEVENT_RELOAD_INDEX = 800;
                        LatencyStats.getInstance().recordSecondary(COUNTEVENT_RELOAD_INDEX, 0);
                    }
                }

                dispatcher.acquire();
            }
        }
    }

    /**
     * 加载任务操作类
     */
    class LoadTask implements Runnable {
        BpcRequest request;

        /**
         * 构造函数
         * @param request 请求
         */
        public LoadTask(BpcRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // Status 2 makes ResultHandler finish the entry and, for priority 2, schedule a retry
            // with growing delay.
            request.setStatus(2);
            resultHandler.onRequest(request);
        }
    }

    /**
     * 刷新任务操作类
     */
    class RefreshTask implements Runnable {
        BpcRequest request;

        /**
         * 构造函数
         * @param request 请求
         */
        public RefreshTask(BpcRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            // Status 3 makes ResultHandler finish the entry and, for priority 2, remove its disk
            // record through scheduleLoad.
            request.setStatus(3);
            resultHandler.onRequest(request);
        }
    }

    /**
     * 缓存实体
     */
    class CacheEntry implements Runnable {
        private long delayMillis; // 延迟时间
        private int runCount; // 运行次数
        private String key; // 请求KEY
        private BpcRequest request; // 请求类

        /**
         * 缓存实体构造函数
         * @param key 请求KEY
         * @param request 请求
         */
        public CacheEntry(String key, BpcRequest request) {
            this.runCount = 0; // 请求次数为0
            this.delayMillis = 10000; // 延迟10秒
            this.key = key;
            this.request = request;
        }

        /**
         * 获取KEY
         * @return KEY
         */
        final String getKey() {
            return key;
        }

        public BpcRequest getRequest() {
            return request;
        }

        /**
         * 是否可重试
         * @return 是否可重试
         */
        public boolean canRetry() {
            // 最大请求次数为100次，最大延迟时间为1小时(3600000毫秒)
            return runCount < 100 && delayMillis < 3600000;
        }

        /**
         * 计算下次请求的延迟时间
         * @return 下次请求的延迟时间
         */
        public long nextDelay() {
            // Adds runCount times 10 s: the first retry (runCount 0) waits 10000, then 20000,
            // 40000, 70000. At runCount 27 the sum 3790000 is capped to 3600000, after which
            // canRetry fails.
            delayMillis += (long) (runCount * 10000);
            // 最大延迟时间为1小时(3600000毫秒)
            if (delayMillis > 3600000) {
                delayMillis = 3600000;
            }

            return delayMillis;
        }

        @Override
        public void run() {
            // Runs on a scheduler thread and calls dispatch directly, skipping pendingEntries and
            // the worker.
            runCount++;
            dispatch(this);
            final int COUNTEVENT_241_INDEX = 700;
            final int ALGORITHM_0_INDEX = 0;
            LatencyStats.getInstance().recordSecondary(COUNTEVENT_241_INDEX,
                    ALGORITHM_0_INDEX);
        }
    }

    /**
     * 异步执行结果的回调类
     */
    class ResultHandler implements BpcCallback {
        @Override
        public void onRequest(BpcRequest request) {
            final int COUNTEVENT_209_INDEX = 1100;
            final int ALGORITHM_0_INDEX = 0;
            
            // 响应过程
            CacheEntry entry = inFlight.get(request.getId());

            // Results for ids no longer or never in inFlight are dropped without notifying anyone.
            if (null != entry) {
                request.setState(2);
                BpcCallback callback = listeners.get(entry.getKey());
                if (callback != null) {
                    callback.onRequest(request);
                }
                // Statuses 1, 2 and 3 complete the request: it leaves inFlight and its latency is
                // recorded. Any other status leaves it in flight so a later report can still find
                // it.
                switch (request.getStatus()) {
                case 1:
                case 2:
                case 3:
                    inFlight.remove(request.getId());
                    // 填充响应的请求信息：结束时间
                    entry.getRequest().setFinishTime(System.currentTimeMillis());
                    LatencyStats.getInstance().recordSecondary(COUNTEVENT_209_INDEX, ALGORITHM_0_INDEX);
                    // 根据请求的发送时间以及结束时间计算所在区间
                    int bucket = LatencyStats.getInstance().bucketOf(
                            entry.getRequest().getSendTime(), entry.getRequest().getFinishTime());
                    LatencyStats.getInstance().recordSecondary(COUNTEVENT_209_INDEX, bucket);

                    LatencyStats.getInstance().flushSecondary();
                    break;

                default:
                    break;
                }

                // Priority is read from the stored entry while status comes from the reported
                // request.
                if (entry.getRequest().getPriority() == 2) {
                    switch (request.getStatus()) {
                    case 1:
                    case 3:
                        scheduleLoad(request.getId());
                        break;

                    case 2:
                        // The same entry is rescheduled and re-enters inFlight when dispatch runs
                        // again; retries stop once runCount reaches 100 or the delay reaches the
                        // one-hour cap.
                        if (entry.canRetry()) {
                            scheduler.schedule(entry, entry.nextDelay(), TimeUnit.MILLISECONDS);
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * 重试任务操作类
     */
    class RetryTask implements Runnable {
        /**
         * Counts this task's failed lookups; the second failure gives up.
         */
        private int attempts = 0;
        private String key;

        /**
         * 构造函数
         * @param key 请求key
         */
        public RetryTask(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            if (null != diskCache.findByTag(key)) {
                diskCache.delete(key);
            } else if (++attempts < 2) {
                scheduler.schedule(this, 1000, TimeUnit.MILLISECONDS);
            } else {
                // 重试次数用尽，放弃
                final int COUNTEVENT_300_INDEX = 1200;
                final int ALGORITHM_0_INDEX = 0;
                LatencyStats.getInstance().recordSecondary(COUNTEVENT_300_INDEX, ALGORITHM_0_INDEX);
            }
        }
    }

}
