/*
 * Drives a multi-SIM telephony service entirely through reflection. initialize must run first,
 * because it sets up the two service objects that the other methods rely on. hasMultipleSims
 * probes getDeviceId(0), and applyFilter sets a listener's subscription and registers it through
 * listen. matchesCode ends the call on one subscription, and isActive unregisters each stored
 * listener. Reflection failures are swallowed and reported as false.
 */
package com.baidu.mobileguardian.antispam.engine.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.PhoneStateMonitor;
import com.baidu.mobileguardian.antispam.engine.b.BaseSimManager;
import com.baidu.mobileguardian.antispam.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MsimTelephonyHandler extends BaseSimManager {

	/**
	 * Comes from getSystemService("phone_msim"), which is null when the device has no such
	 * service.
	 */
	private Object telephonyService;
	private Object msimTelephony;
	private Map<Integer, PhoneStateMonitor> calls = new HashMap<Integer, PhoneStateMonitor>();
	private Context context;

	public MsimTelephonyHandler() {
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Tries the ITelephonyMSim stub under com.android.internal.telephony first, and only when that
	 * gives null, the one under its msim subpackage.
	 */
	@Override
	public void initialize(Context context) {
		this.context = context;
		telephonyService = this.context.getSystemService("phone_msim");

		msimTelephony = ReflectionUtil.getServiceInterface(
				"com.android.internal.telephony.ITelephonyMSim$Stub",
				"phone_msim");
		if (msimTelephony == null) {
			msimTelephony = ReflectionUtil.getServiceInterface(
					"com.android.internal.telephony.msim.ITelephonyMSim$Stub",
					"phone_msim");
		}
	}

	/**
	 * Returns false unless both service objects exist. It then calls getDeviceId(0) and reports
	 * true only for a non-null result. A missing method or a failed call prints a stack trace and
	 * yields false.
	 */
	@Override
	public boolean hasMultipleSims() {
		boolean result = false;
		if (telephonyService == null || msimTelephony == null) {
			return result;
		}
		Class[] paramClass = { int.class };
		Object[] params = { Integer.valueOf(0) };
		String methodName = "getDeviceId";
		try {
			Method method = telephonyService.getClass().getDeclaredMethod(
					methodName, paramClass);
			method.setAccessible(true);
			result = method.invoke(telephonyService, params) != null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Registers call for the event mask onOff on the given subscription. It returns true only when
	 * listen returns a non-null value. Any exception, such as a null telephonyService or a missing
	 * field or method, gives false. The field write is not undone if the later listen step fails.
	 */
	@Override
	public boolean applyFilter(PhoneStateMonitor call, int onOff,
			int subscription) {
		Class[] paramClass;
		Object[] params;

		try {
			// bind the listener to the given subscription before registering it
			Field mSubscriptionField = call.getClass().getSuperclass()
					.getDeclaredField("mSubscription");
			mSubscriptionField.setAccessible(true);
			mSubscriptionField.setInt(call, Integer.valueOf(subscription));

			paramClass = new Class[] { PhoneStateListener.class, int.class };
			params = new Object[] { call, onOff };
			Method method = telephonyService.getClass().getDeclaredMethod(
					"listen", paramClass);
			Object result = method.invoke(telephonyService, params);
			if (result != null) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Ends the call on the given subscription through endCall(int), falling back to
	 * endCallOnSubscription(int) when the first lookup or call throws. It returns false when
	 * msimTelephony is null or both attempts fail.
	 */
	@Override
	public boolean matchesCode(int subscription) {
		boolean success = false;
		Class[] paramClass = { int.class };
		Object[] params = { Integer.valueOf(subscription) };

		if (msimTelephony != null) {
			try {
				Method method = msimTelephony.getClass().getDeclaredMethod(
						"endCall", paramClass);
				method.setAccessible(true);
				// A null Boolean result throws on unboxing and so also triggers the fallback.
				success = (Boolean) method.invoke(msimTelephony, params);
			} catch (Exception e) {
				try {
					Method method = msimTelephony.getClass()
							.getDeclaredMethod("endCallOnSubscription",
									paramClass);
					method.setAccessible(true);
					success = (Boolean) method.invoke(msimTelephony, params);
				} catch (Exception ee) {
				}
			}
		}
		return success;
	}

	/**
	 * Passes LISTEN_NONE for each stored subscription to unregister its listener, ignores each
	 * result, then clears the map and returns true.
	 */
	@Override
	public boolean isActive() {
		for (Integer subscription : calls.keySet()) {
			applyFilter(calls.get(subscription),
					PhoneStateListener.LISTEN_NONE, subscription.intValue());
		}
		calls.clear();
		return true;
	}
}
