/*
 * Value key for a trash type/subtype pair in MachineRouteTable's HashMap; equality compares only
 * type and subtype and ignores the owning table.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;

class RouteKey {
    final MachineRouteTable table;
    public int type;
    public int subtype;

    public RouteKey(MachineRouteTable table, int type, int subtype) {
        super();
        this.table = table;
        this.type = type;
        this.subtype = subtype;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int hashCode() {
        // Hashes type * 1000 + subtype, so type 64 subtype 5 gives 64005. Different pairs can
        // collide, such as (2, -1) and (1, 999) both giving 1999, but equals still tells them
        // apart.
        return Integer.valueOf(type * 1000 + subtype).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean equals = true;
        if(this != other) {
            // The classes must match exactly, so an instance of any subclass never equals a
            // RouteKey.
            if(other != null && this.getClass() == other.getClass()) {
                RouteKey key = (RouteKey)other;
                if(key.type != type || key.subtype != subtype) {
                    equals = false;
                }
            }
            else {
                equals = false;
            }
        }

        return equals;
    }
}
