package com.baidu.bair.ext;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.baidu.bair.ext.svc.BairFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppContextProviderTest {

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
    }

    /** The tracker writes to logcat from the provider's level up, and nothing while logging is off. */
    @Test
    public void trackerFollowsProviderLevels() {
        AppContextProvider provider = new AppContextProvider(RuntimeEnvironment.getApplication());
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"), provider, 1);
        BairFacade.getInstance().getConfig().setEnabled(Boolean.TRUE);
        BairFacade.getInstance().getConfig().setReportMode(2);
        BairFacade.getInstance().getConfig().setLogLevel(Log.INFO);

        BairFacade.getInstance().getTracker().debug("MGTrack", "debug line");
        BairFacade.getInstance().getTracker().info("MGTrack", "info line");
        BairFacade.getInstance().getTracker().error("MGTrack", "error line");
        BairFacade.getInstance().getConfig().setEnabled(Boolean.FALSE);
        BairFacade.getInstance().getTracker().error("MGTrack", "off line");

        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MGTrack")) {
            lines.add(item.type + ":" + item.msg);
        }
        List<String> expected = new ArrayList<String>();
        expected.add(Log.INFO + ":info line");
        expected.add(Log.ERROR + ":error line");
        assertEquals(expected, lines);
    }
}
