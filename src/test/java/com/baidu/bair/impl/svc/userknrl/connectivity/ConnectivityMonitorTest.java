package com.baidu.bair.impl.svc.userknrl.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {

    /** Listeners hear each change of the network type once, and nothing when it stays the same. */
    @Test
    public void listenersHearNetworkChanges() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ConnectivityMonitor monitor = new ConnectivityMonitor();
        monitor.init(app);
        final List<Integer> heard = new ArrayList<Integer>();
        monitor.addListener(new ConnectivityListener() {
            @Override
            public void onNetworkChanged(int type) {
                heard.add(type);
            }
        });

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> expected = new ArrayList<Integer>();
        expected.add(2); // wifi
        expected.add(1); // no usable connection
        assertEquals(expected, heard);
        monitor.release();
    }

    /** A listener may remove itself when it hears a change; the others still hear it and later ones. */
    @Test
    public void listenerMayRemoveItselfOnChange() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        final ConnectivityMonitor monitor = new ConnectivityMonitor();
        monitor.init(app);
        final List<Integer> heard = new ArrayList<Integer>();
        monitor.addListener(new ConnectivityListener() {
            @Override
            public void onNetworkChanged(int type) {
                heard.add(type);
                monitor.removeListener(this);
            }
        });
        monitor.addListener(new ConnectivityListener() {
            @Override
            public void onNetworkChanged(int type) {
                heard.add(type);
            }
        });

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> expected = new ArrayList<Integer>();
        expected.add(2); // wifi, heard by both
        expected.add(2);
        expected.add(1); // no usable connection, heard by the one left
        assertEquals(expected, heard);
        monitor.release();
    }
}
