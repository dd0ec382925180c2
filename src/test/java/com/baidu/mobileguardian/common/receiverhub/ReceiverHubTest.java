package com.baidu.mobileguardian.common.receiverhub;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.receiverhub.receivers.CloudControlChangeReceiver;
import com.baidu.mobileguardian.common.receiverhub.receivers.NetworkChangeReceiver;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiverHubTest {

    /** Each receiver feeds its own hub subject; an unregistered listener hears nothing more. */
    @Test
    public void receiversFeedTheirSubjects() throws Exception {
        // a fresh process: no listeners that earlier tests' parts (antispam's cloud control
        // observer) registered on the hub singleton
        LoopbackCloud.newProcess(ReceiverHub.class);
        Context context = AppStartSupport.start();
        final List<String> heard = new ArrayList<String>();
        ReceiverListener listener = new ReceiverListener() {
            @Override
            public void doReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        ReceiverHub hub = ReceiverHub.getInstance(context);
        hub.getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_NETWORK).register(listener);

        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        new CloudControlChangeReceiver().onReceive(context,
                new Intent("com.baidu.mobileguardian.action.CLOUD_CONTROL_CHANGE"));
        assertEquals(1, heard.size());
        assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, heard.get(0));

        hub.getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_NETWORK).unregister(listener);
        new NetworkChangeReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, heard.size());
    }
}
