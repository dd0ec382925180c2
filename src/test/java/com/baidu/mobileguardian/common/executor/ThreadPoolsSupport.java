package com.baidu.mobileguardian.common.executor;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's two pools are process singletons: work that an earlier test left on them (a cloud
 * label query waiting out its 15 s timeout, a scan, a compression) holds up this test's work.
 */
public final class ThreadPoolsSupport {
    private ThreadPoolsSupport() {
    }

    /** As a new process: the old pools' work ends with their process, and the pools start empty. */
    public static void newProcess() throws Exception {
        ThreadPools fresh = new ThreadPools(null);
        for (String name : new String[] {"uiPool", "bkgPool"}) {
            Field pool = ThreadPools.class.getDeclaredField(name);
            pool.setAccessible(true);
            ThreadPoolExecutor old = (ThreadPoolExecutor) pool.get(ThreadPools.getInstance());
            old.shutdownNow();
            assertTrue(old.awaitTermination(10, TimeUnit.SECONDS));
            pool.set(ThreadPools.getInstance(), pool.get(fresh));
        }
    }
}
