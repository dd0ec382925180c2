package com.baidu.bair.ext.bairplugin.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.baidu.bair.aidl.IBairPluginManager;
import com.baidu.bair.impl.bairplugin.logic.PluginManager;

/**
 * Hosts the plugin binder. Every binder call becomes a message that is handled on the main thread.
 */
public class PluginManagerService extends Service {
	
	/**
	 * PluginBinder and PluginMessageHandler repeat these codes as literals, so all three must stay
	 * in step.
	 */
	private final int MSG_INSTALL_PLUGIN = 1001;
	private final int MSG_UNINSTALL_PLUGIN = 1002;
	private final int MSG_START_PLUGIN = 1003;
	private final int MSG_STOP_PLUGIN = 1004;

	private Handler mHandler;
	
	private IBairPluginManager mBairPluginManager = new PluginBinder(this);
	
	@Override
	public void onCreate() {
		super.onCreate();
		// init with the application runs before clearStorage, and both finish before any client
		// can bind.
		PluginManager.getInstance().init(getApplication());
		PluginManager.getInstance().clearStorage();
		
		// The handler is created on the main thread, so handling and toasts run there, not on
		// binder threads.
		mHandler = new PluginMessageHandler(this);
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBairPluginManager.asBinder();
	}
	
	final void showToast(String text) {
		Toast toast = Toast.makeText(getApplicationContext(),
				text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Install carries a file path under "pluginPath". Every other type carries an id under
	 * "pluginId".
	 */
	final void sendInnerMsg(int msgType, String pkg) {
		Message msg = new Message();
		msg.what = msgType;
		Bundle bundle = new Bundle();
		if(msgType == MSG_INSTALL_PLUGIN) {
			bundle.putString("pluginPath", pkg);
		} else {
			bundle.putString("pluginId", pkg);
		}
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

}
