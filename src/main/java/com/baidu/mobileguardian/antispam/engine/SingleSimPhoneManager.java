/*
 * Handles call-state listening and call ending for a single SIM. init stores the context, the
 * TelephonyManager and a telephony service object obtained through ReflectionUtil, and it must run
 * before applyFilter. applyFilter registers or unregisters a monitor with TelephonyManager.listen
 * and tracks it per SIM id in callListeners. isActive unregisters every tracked monitor and clears
 * the map. matchesCode calls endCall on the service object through reflection.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baidu.mobileguardian.antispam.util.ReflectionUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingleSimPhoneManager extends AntispamFilter {

    private Context appContext;
    /**
     * Holds one monitor per SIM id, so isActive can unregister them all.
     */
    private Map<Integer, PhoneStateMonitor> callListeners;
    TelephonyManager telephonyManager;
    Object telephonyService;

    public SingleSimPhoneManager() {
        callListeners = new HashMap<Integer, PhoneStateMonitor>();
    }

    @Override
    protected void finalize() {
        Log.i("SingleSimPhoneManager", "finalize");
    }

    public void init(Context context) {
        appContext = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyService = ReflectionUtil.getServiceObject("com.android.internal.telephony.ITelephony$Stub", "phone");
    }

    @Override
    public boolean applyFilter(PhoneStateMonitor monitor, int events, int simId) {
        telephonyManager.listen(monitor, events);
        // LISTEN_NONE unregisters the monitor and drops the SIM's entry. Otherwise the first
        // monitor stored for a SIM id is kept, and a later one is registered with TelephonyManager
        // but not tracked.
        if (events == PhoneStateListener.LISTEN_NONE) {
            callListeners.remove(simId);
        } else if (!callListeners.containsKey(simId)) {
            callListeners.put(simId, monitor);
        }
        return true;
    }


    @Override
    public boolean matchesCode(int simTag) {
        boolean result = false;

        // Returns false when the service object is null or both lookups fail; simTag is not used.
        if (telephonyService != null) {
            try {
                Method method = null;

                try {
                    // getDeclaredMethod finds only methods declared on the object's own class, so
                    // getMethod, which also searches inherited public methods, is the fallback.
                    method = telephonyService.getClass().getDeclaredMethod("endCall");
                    method.setAccessible(true);
                    result = (Boolean) method.invoke(telephonyService, new Object[] {});
                } catch (Exception e) {
                    method = telephonyService.getClass().getMethod("endCall");
                    method.setAccessible(true);
                    result = (Boolean) method.invoke(telephonyService, new Object[] {});
                }
            } catch (Exception ex) {

            }
        }

        return result;
    }

    @Override
    public boolean isActive() {
        // iterate over a copy: applyFilter removes entries from callListeners
        for (Integer key : new ArrayList<Integer>(callListeners.keySet())) {
            // Each monitor is unregistered from TelephonyManager before the map is cleared.
            applyFilter(callListeners.get(key), PhoneStateListener.LISTEN_NONE, key);
        }
        callListeners.clear();
        return true;
    }

}
