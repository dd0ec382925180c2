/*
 * Holds the three route values from one row of MachineRouteTable's fixed table: element 0 is the
 * phase, and elements 1 and 2 come from the row's last two columns.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;

class MachineRoute {
    final MachineRouteTable table;
    public int[] values;

    public MachineRoute(MachineRouteTable table, int first, int second, int third) {
        super();
        this.table = table;
        values = new int[3];
        values[0] = first;
        values[1] = second;
        values[2] = third;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns the internal array itself, so a caller that changes it changes the stored route.
     */
    public int[] getValues() {
        return values;
    }
}
