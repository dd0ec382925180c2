/*
 * On API 22 and later, initialize checks whether more than one subscription is active. If so, it
 * keeps the first two, sorted by SIM slot, under keys 0 and 1 and fetches the TelephonyManager.
 * applyFilter binds a phone-state listener to one slot's subscription by reflection, registers it,
 * and records it per slot; isActive unregisters and forgets every recorded listener. matchesCode
 * ends the current call through TelephonyManager's hidden endCall method. Both applyFilter and
 * matchesCode depend on initialize having found several SIMs, because otherwise the map stays
 * empty and telephonyManager stays null.
 */
package com.baidu.mobileguardian.antispam.engine.b;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.baidu.mobileguardian.antispam.engine.PhoneStateMonitor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@TargetApi(22)
public class DualSimManager extends BaseSimManager {
    public static int minSdkVersion = 22;
    Map<Integer, SubscriptionInfo> subscriptionInfos = new HashMap();
    boolean multiSim = false;
    private SubscriptionManager subscriptionManager;
    private TelephonyManager telephonyManager;
    private Context context;
    private Map<Integer, PhoneStateMonitor> listeners = new HashMap<>();

    @Override
    public void initialize(Context context) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= minSdkVersion) {
            subscriptionManager = SubscriptionManager.from(context);
            // With exactly one active subscription, multiSim stays false and nothing is stored.
            if (subscriptionManager.getActiveSubscriptionInfoCount() > 1) {
                multiSim = true;
                List<SubscriptionInfo> subInfos = subscriptionManager.getActiveSubscriptionInfoList();
                SubscriptionInfo[] subInfoArray = new SubscriptionInfo[subInfos.size()];
                subInfos.toArray(subInfoArray);

                // Sorting by slot puts the lowest slot under key 0. With more than two
                // subscriptions, only the first two are kept.
                Arrays.sort(subInfoArray, new SlotComparator(this));
                subscriptionInfos.put(0, subInfoArray[0]);
                subscriptionInfos.put(1, subInfoArray[1]);

                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
        }
    }

    @Override
    public boolean hasMultipleSims() {
        return multiSim;
    }

    @Override
    public boolean applyFilter(PhoneStateMonitor listener, int events, int slot) {
        boolean successed = true;
        // slot must be 0 or 1 after a multi-SIM initialize; otherwise get returns null and this
        // line throws.
        int subId = subscriptionInfos.get(slot).getSubscriptionId();

        // Bind the listener to the slot's subscription through PhoneStateListener's hidden mSubId field.
        try {
            Class<?> clazz = listener.getClass();
            // If PhoneStateListener is not an ancestor, the walk stops at Object, getDeclaredField
            // throws NoSuchFieldException, and the method reports false.
            while (clazz != PhoneStateListener.class) {
                if (clazz == Object.class) {
                    break;
                }
                clazz = clazz.getSuperclass();
            }

            Field subId_field = clazz.getDeclaredField("mSubId");
            subId_field.setAccessible(true);
            subId_field.set(listener, subId);

        } catch (NoSuchFieldException e) {
            successed = false;
        } catch (IllegalAccessException e) {
            successed = false;
        }
        // Registration still happens when binding failed, so the listener keeps whatever
        // subscription it already had.
        telephonyManager.listen(listener, events);

        // Only the first listener per slot is recorded. A LISTEN_NONE call unregisters the
        // listener but leaves the map unchanged here.
        if (events != PhoneStateListener.LISTEN_NONE) {
            if (!listeners.containsKey(slot)) {
                listeners.put(slot, listener);
            }
        }

        return successed;
    }

    @Override
    public boolean matchesCode(int times) {
        boolean successed = false;
        try {
            // getDeclaredMethod searches only the runtime class itself. Any reflection failure is
            // caught and reported as false.
            Method methodEndCall = telephonyManager.getClass().getDeclaredMethod("endCall");
            methodEndCall.setAccessible(true);
            methodEndCall.invoke(telephonyManager);
            successed = true;
        } catch (Exception e) {
            successed = false;
        }
        return successed;
    }

    @Override
    public boolean isActive() {
        // applyFilter with LISTEN_NONE does not touch listeners, so removing through the iterator
        // does not conflict with this loop.
        for (Iterator<Integer> iterator = listeners.keySet().iterator(); iterator.hasNext();) {
            Integer slot = iterator.next();

            PhoneStateMonitor listener = listeners.get(slot);
            applyFilter(listener, PhoneStateListener.LISTEN_NONE, slot);

            iterator.remove();
        }
        listeners.clear();
        return true;
    }
}
