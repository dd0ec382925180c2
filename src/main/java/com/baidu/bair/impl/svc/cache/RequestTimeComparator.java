/*
 * Orders RequestTask items by their request's creation time, oldest first. It casts to
 * RequestTask, so it works only on lists of those.
 */
package com.baidu.bair.impl.svc.cache;

import com.baidu.bairInject.Hack;

import java.util.Comparator;

// Sort request queue in creation time ASC order
public final class RequestTimeComparator implements Comparator {

    public RequestTimeComparator() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return this.compareTasks((RequestTask) obj1, (RequestTask) obj2);
    }

    public int compareTasks(RequestTask d1, RequestTask d2) {
        long ts1 = d1.getRequest().getCreateTime();
        long ts2 = d2.getRequest().getCreateTime();
        // Equal times give 0, and Collections.sort keeps such tasks in their prior order.
        return ts1 < ts2 ? -1 : ts1 > ts2 ? 1 : 0;
    }
}
