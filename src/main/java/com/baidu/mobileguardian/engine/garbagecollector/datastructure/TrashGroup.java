/*
 * Named list of TrashEntry objects with two ways to copy it: the copy constructor and copy(),
 * which clone() also uses. Each copy gets its own list holding the same entry objects. Adding or
 * removing entries in one group leaves the other unchanged, but changes to a shared entry show in
 * both.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import com.baidu.bairInject.Hack;

import java.util.LinkedList;

public class TrashGroup {
    public String groupName;
    public LinkedList<TrashEntry> entries;

    public TrashGroup(TrashGroup another) {
        this.entries = new LinkedList<>();
        this.groupName = another.groupName;
        this.entries.addAll(another.entries);
        Class<Hack> hack = Hack.class;
    }

    public TrashGroup(String group) {
        this.entries = new LinkedList<>();
        this.groupName = group;
        Class<Hack> hack = Hack.class;
    }

    public Object clone() {
        return this.copy();
    }

    public TrashGroup copy() {
        TrashGroup clone = new TrashGroup(this.groupName);
        clone.entries.addAll(this.entries);
        return clone;
    }
}
