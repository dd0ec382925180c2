package com.baidu.bair.impl.svc.bpc.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestCacheTest {

    private static CacheEntry entry(String tag, String session, String data) {
        CacheEntry e = new CacheEntry();
        e.tag = tag;
        e.ext = session;
        e.data = data.getBytes();
        return e;
    }

    /** Requests queued while the core is away survive a new store on the same database, per session. */
    @Test
    public void queuedRequestsSurviveAndAreFoundPerSession() {
        CacheStore store = new CacheStore(RuntimeEnvironment.getApplication());
        store.insert(entry("r1", "sessionA", "one"));
        store.insert(entry("r2", "sessionA", "two"));
        store.insert(entry("r3", "sessionB", "three"));

        CacheStore reopened = new CacheStore(RuntimeEnvironment.getApplication());
        List<CacheEntry> a = reopened.findByExt("sessionA");
        assertEquals(2, a.size());
        assertArrayEquals("two".getBytes(), reopened.findByTag("r2").data);

        reopened.delete("r2");
        assertNull(reopened.findByTag("r2"));
        assertEquals(2, reopened.findAll().size());
    }
}
