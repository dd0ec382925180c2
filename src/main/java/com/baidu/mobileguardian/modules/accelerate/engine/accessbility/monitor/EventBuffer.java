/*
 * Queues copies of accessibility events in arrival order and limits how many events of certain
 * types can wait at once. enqueue copies and counts each event, then pruneEvents drops the oldest
 * events of any counted type that has more than two queued. take removes from the front and keeps
 * the counts in step. Callers synchronize on the buffer.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.monitor;

import android.os.Parcel;
import android.util.SparseIntArray;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.Iterator;

class EventBuffer {
    private final ArrayList<AccessibilityEvent> events = new ArrayList<>();
    /**
     * Maps an event type to the number of its events queued, kept only for types that share a bit
     * with mask 128.
     */
    private final SparseIntArray typeCounts = new SparseIntArray();

    EventBuffer() {
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * True when the event type shares any bit with the mask; a null event never matches.
     */
    private static boolean matchesMask(AccessibilityEvent event, int mask) {
        return event != null && (event.getEventType() & mask) != 0;
    }

    public void enqueue(AccessibilityEvent event) {
        // Stores a copy made by a Parcel round trip instead of the caller's object.
        AccessibilityEvent copy = copyEvent(event);
        int type = copy.getEventType();
        if (matchesMask(copy, 128)) {
            int count = this.typeCounts.get(type, 0);
            this.typeCounts.put(type, count + 1);
        }
        this.events.add(copy);
        pruneEvents();
    }

    private static AccessibilityEvent copyEvent(AccessibilityEvent oldEvent) {
        Parcel parcel = Parcel.obtain();
        oldEvent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AccessibilityEvent newEvent = AccessibilityEvent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return newEvent;
    }

    /**
     * Returns null when empty; otherwise removes the oldest event and lowers its type count when
     * that type is counted.
     */
    public AccessibilityEvent take() {
        if (this.events.isEmpty()) {
            return null;
        }
        AccessibilityEvent event = this.events.remove(0);
        if (event != null && matchesMask(event, 128)) {
            int type = event.getEventType();
            int count = this.typeCounts.get(type, 0);
            this.typeCounts.put(type, count - 1);
        }
        return event;
    }

    public boolean isEmpty() {
        return this.events.isEmpty();
    }

    /**
     * Builds a mask of every counted type with more than two events queued. It then walks from the
     * oldest event, removing matches and lowering their counts, and drops a type from the mask
     * once its count is back to two. For example, a third queued event of a counted type raises
     * its count to 3, so the oldest of the three is removed and the count returns to 2.
     */
    private void pruneEvents() {
        int disallowedTypes = 0;
        for (int count = 0; count < this.typeCounts.size(); count++) {
            int eventType = this.typeCounts.keyAt(count);
            if (this.typeCounts.valueAt(count) > 2) {
                disallowedTypes |= eventType;
            }
        }
        Iterator<AccessibilityEvent> iterator = this.events.iterator();
        // Stops as soon as no type is over its limit, so later events are not scanned.
        while (iterator.hasNext() && disallowedTypes != 0) {
            AccessibilityEvent event = iterator.next();
            if (matchesMask(event, disallowedTypes)) {
                int type = event.getEventType();
                int countAfterDeletion = this.typeCounts.get(type, 0) - 1;
                this.typeCounts.put(type, countAfterDeletion);
                iterator.remove();
                if (countAfterDeletion <= 2) {
                    disallowedTypes &= ~type;
                }
            }
        }
    }
}
