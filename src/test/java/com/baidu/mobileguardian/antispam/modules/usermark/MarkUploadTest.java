package com.baidu.mobileguardian.antispam.modules.usermark;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkUploadTest {

    @Before
    public void setUp() {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    /** A mark with a cloud label is uploaded in the background; when the cloud does not take it
     *  (no server is set here), it waits in the queue that the flush task retries. */
    @Test
    public void markThatFailsToUploadIsQueued() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        StrangeCallViewItem item = new StrangeCallViewItem();
        item.number = "13900000004";
        item.label = "诈骗";

        UserMarkManager.getInstance(context).addItem(item);

        // the upload waits out the cloud query's timeout (15 s) first
        for (int i = 0; i < 300 && !UserMarkManager.pendingAddList.contains(item); i++) {
            Thread.sleep(100);
        }
        assertTrue(UserMarkManager.pendingAddList.contains(item));
    }
}
