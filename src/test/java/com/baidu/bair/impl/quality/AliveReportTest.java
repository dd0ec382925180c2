package com.baidu.bair.impl.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliveReportTest {

    @Before
    public void setUp() throws Exception {
        AppStartSupport.start();
        // the key-value store is a process singleton; give it this test's application
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        AppStartSupport.stopBair();
    }

    /** The alive record (id 100) goes to the data reporter once a day, not on every check. */
    @Test
    public void aliveIsReportedOncePerDay() {
        Reporter reporter = BairFacade.getInstance().getProcessInfo().getReporter(BpcManager.getInstance().getConfig());
        final List<Integer> reported = new ArrayList<Integer>();
        reporter.setFilter(new ReportFilter() {
            @Override
            public boolean isFiltered(int id) {
                if (id == 100) {
                    reported.add(id);
                }
                return true; // seen here; no need to send it on
            }
        });
        try {
            AliveReportTask check = new AliveReportTask(QualityManager.getInstance());
            long before = System.currentTimeMillis();
            check.run();
            check.run();

            List<Integer> expected = new ArrayList<Integer>();
            expected.add(100);
            assertEquals(expected, reported);
            assertTrue(ConfigManager.getInstance().getLong("Bair_Alive", 0L) >= before);
        } finally {
            reporter.setFilter(null);
        }
    }
}
