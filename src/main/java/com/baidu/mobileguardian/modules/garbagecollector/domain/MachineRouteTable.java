/*
 * Maps trash type/subtype pairs to route values and tracks which pairs have been acquired in each
 * phase. The constructor expands each requested type into subtypes with
 * TrashManager.getSubCategories, keeps only pairs that appear in the fixed row table, and counts
 * the mapped pairs per phase. acquire records a pair under its phase, and isTypeComplete compares
 * that record with the count.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.scan.TrashManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MachineRouteTable {
    private HashMap<RouteKey, MachineRoute> entries;
    private int[][] routeTable;
    private int[] typeCounts;
    private SparseArray<List<RouteKey>> pendingByType;

    public MachineRouteTable(int[] types) {
        super();
        // Each row is {type, subtype, phase, second value, third value}; for example, row {64, 5,
        // 1, 0, -1} routes type 64 subtype 5 to phase 1.
        routeTable = new int[][]{{1, -1, 0, -1, 0}, {2, 15, 0, -1, 1}, {2, 16, 1, -1, -1}, {64, 5, 1, 0, -1}, {64, 0, 2, 0, -1}, {64, 4, 2, 0, -1}, {64, 3, 2, 0, -1}};
        entries = new HashMap<RouteKey, MachineRoute>();
        pendingByType = new SparseArray<List<RouteKey>>(4);
        // Indexed by phase, which is column 2 of a row; only phases 0 to 2 occur in the rows, so
        // slot 3 stays 0.
        typeCounts = new int[]{0, 0, 0, 0};
        for(int i = 0; i < types.length; ++i) {
            int[] trashTypes = TrashManager.getSubCategories(types[i]);
            for(int j = 0; j < trashTypes.length; ++j) {
                RouteKey key = new RouteKey(this, types[i], trashTypes[j]);
                for(int k = 0; k < routeTable.length; ++k) {
                    // The first matching row wins; a pair with no row gets no entry, and find
                    // returns null for it.
                    if(routeTable[k][0] == types[i] && routeTable[k][1] == trashTypes[j]) {
                        entries.put(key, new MachineRoute(this, routeTable[k][2], routeTable[k][3], routeTable[k][4]));
                        typeCounts[routeTable[k][2]]++;
                        break;
                    }
                }
            }
        }
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Requires at least one acquire for this phase first, because its list is created on first
     * acquire. Each acquire adds a key even for a pair already recorded, so calls are counted, not
     * distinct pairs.
     */
    public boolean isTypeComplete(int type) {
        boolean complete = false;
        if(typeCounts[type] == pendingByType.get(type).size()) {
            complete = true;
        }

        return complete;
    }

    /**
     * An unmapped pair returns null and records nothing.
     */
    public int[] acquire(int type, int subtype) {
        int[] ret = this.find(type, subtype);
        if(ret != null) {
            List<RouteKey> pending = pendingByType.get(ret[0]);
            if(pending == null) {
                pending = new LinkedList<RouteKey>();
                pendingByType.put(ret[0], pending);
            }
            pending.add(new RouteKey(this, type, subtype));
        }

        return ret;
    }

    public int[] find(int type, int subtype) {
        int[] result;
        RouteKey key = new RouteKey(this, type, subtype);
        if(entries.containsKey(key)) {
            result = entries.get(key).getValues();
        }
        else {
            result = null;
        }

        return result;
    }
}
