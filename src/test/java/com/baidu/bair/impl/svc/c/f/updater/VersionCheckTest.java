package com.baidu.bair.impl.svc.c.f.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.bair.ext.svc.media.process.JobCallback;
import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    static class Listener implements JobCallback {
        VerUpdateInfo info;
        String error;

        public void onStart() {}
        public void onStop() {}
        public void onPause() {}
        public void onResume() {}
        public void onProgress(long written, long toBeWritten, long bytesPerSecond) {}
        public void onInfoReceived(VerUpdateInfo info) { this.info = info; }
        public void onSuccess(String filePath) {}
        public void onFailure(int errorCode, String errorReason) {}
        public void onError(int errorCode, String errorReason) { error = errorReason; }
    }

    @Before
    public void setUp() {
        AppStartSupport.stopBair();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 1);
    }

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
    }

    private VersionUpdater newUpdater(Listener listener) {
        return (VersionUpdater) BairFacade.getInstance().getNetworkState().createUpdater(null, listener);
    }

    /** The server's check answer reaches the app's listener as a VerUpdateInfo. */
    @Test
    public void checkAnswerReachesListener() {
        Listener listener = new Listener();
        VersionUpdater updater = newUpdater(listener);
        String d = Base64.encodeToString("修复问题".getBytes(), Base64.NO_WRAP);
        String answer = "{\"r\":{\"e\":0,\"s\":1,\"tid\":7,\"u\":\"http%3A%2F%2F127.0.0.1%2Fnew.apk\",\"d\":\"" + d
                + "\",\"h\":\"0123abcd\",\"t\":1,\"sz\":2048,\"it\":1,\"v\":\"1.4.0\"}}";
        new CheckCallback(updater, null).onResult("4", 0, answer.getBytes());

        assertTrue(listener.info.isNeedUpdate());
        assertEquals("1.4.0", listener.info.getVersion());
        assertEquals("http://127.0.0.1/new.apk", listener.info.getDownloadUrl());
        assertEquals("修复问题", listener.info.getDescription());
        assertEquals("0123abcd", listener.info.getMd5());
        assertEquals(2048, listener.info.getSize());
    }

    /** "s":0 means no new version; a failed RPC is an error, not an answer. */
    @Test
    public void noUpdateAndRpcFailure() {
        Listener listener = new Listener();
        VersionUpdater updater = newUpdater(listener);
        new CheckCallback(updater, null).onResult("4", 0, "{\"r\":{\"e\":0,\"s\":0}}".getBytes());
        assertFalse(listener.info.isNeedUpdate());

        Listener failed = new Listener();
        new CheckCallback(newUpdater(failed), null).onResult("4", 1, null);
        assertEquals("RpcNetTimeout", failed.error);
        assertEquals(null, failed.info);
    }
}
