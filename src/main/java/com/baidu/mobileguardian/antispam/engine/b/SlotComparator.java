/*
 * Orders subscriptions by ascending SIM slot index, so DualSimManager can store the lowest slot
 * under key 0 and the next under key 1.
 */
package com.baidu.mobileguardian.antispam.engine.b;

import android.telephony.SubscriptionInfo;

import java.util.Comparator;

class SlotComparator implements Comparator<SubscriptionInfo> {
    final DualSimManager manager;

    SlotComparator(DualSimManager manager) {
        this.manager = manager;
    }

    public int compare(SubscriptionInfo subscriptionInfo0, SubscriptionInfo subscriptionInfo1) {
        return compareSimSlot(subscriptionInfo0, subscriptionInfo1);
    }

    /**
     * Integer.compare returns the sign directly and avoids the overflow that subtracting the two
     * indexes could cause.
     */
    public int compareSimSlot(SubscriptionInfo subscriptionInfo0, SubscriptionInfo subscriptionInfo1) {
        return Integer.compare(subscriptionInfo0.getSimSlotIndex(), subscriptionInfo1.getSimSlotIndex());
    }
}
