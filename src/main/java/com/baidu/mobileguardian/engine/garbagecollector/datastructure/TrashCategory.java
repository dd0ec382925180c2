/*
 * Mutable holder for one trash category: a count, flags, title, key and summary set in the
 * constructor, plus a TrashGroup list that starts empty.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import com.baidu.bairInject.Hack;

import java.util.LinkedList;

public class TrashCategory {
    public int count;
    public String key;
    public String title;
    public int flags;
    public LinkedList<TrashGroup> groups;
    public String summary;

    public TrashCategory(int count, int flags, String title, String key, String summary) {
        this.groups = new LinkedList<>();
        this.count = count;
        this.flags = flags;
        this.title = title;
        this.key = key;
        this.summary = summary;
        Class<Hack> hack = Hack.class;
    }
}
