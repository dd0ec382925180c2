/*
 * Connection the launcher binds with. On connect it stores the plugin's binder in the launcher. On
 * disconnect, as when the slot process exits, it unbinds, stops the slot service and tells
 * PluginManager to forget the plugin, so that the plugin's slot can be reused.
 */
package com.baidu.bair.impl.bairplugin.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.bair.remote.PluginBinderBase;
import com.baidu.bairInject.Hack;

class PluginServiceConnection implements ServiceConnection {

    final PluginLauncher launcher;

    PluginServiceConnection(PluginLauncher lau) {
        launcher = lau;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        launcher.binder = PluginBinderBase.asInterface(service);
        launcher.bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        launcher.bound = false;
        // Unbinding and stopping both clear the host's hold on the service, so it is not brought
        // back for the dead process.
        launcher.context.unbindService(launcher.connection);
        Intent startIntent = new Intent();
        startIntent.setClassName(launcher.context.getPackageName(), launcher.pluginPath);
        launcher.context.stopService(startIntent);
        PluginManager.getInstance().forget(launcher.info.getName());
    }
}
