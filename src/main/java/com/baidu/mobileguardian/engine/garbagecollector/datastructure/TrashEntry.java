/*
 * Mutable description of one trash item whose identity and ordering depend only on its path.
 * equals compares paths, compareTo orders by path string, and hashCode is a constant. Entries with
 * the same path therefore count as the same item in sorted and hashed collections.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import com.baidu.bairInject.Hack;

public class TrashEntry implements Comparable {

    public String packageName;
    public String path;
    public String displayName;
    public String summary;
    public String name;
    public long size;
    public String description;
    public int type;
    public int subtype;
    public int level;
    public int priority;
    /**
     * Defaults to 0, but the one constructor always overwrites it with its argument.
     */
    public int state = 0;

    @Override
    public int hashCode() {
        // Constant for every entry, so entries that are equal by path always share a hash code.
        return 42;
    }

    public TrashEntry(String packageName, String path, String displayName, String summary, int type, int subtype,
                      int state, int level, int priority, String description, long size) {
        this.packageName = packageName;
        this.path = path;
        this.displayName = displayName;
        this.summary = summary;
        this.type = type;
        this.subtype = subtype;
        this.state = state;
        this.level = level;
        this.priority = priority;
        this.description = description;
        this.size = size;
        Class<Hack> hack = Hack.class;
    }

    // 等效函数 compareTo
    public int compareByPath(TrashEntry another) {
        String p1 = path;
        String p2 = another.path;
        // Orders lexicographically by UTF-16 code unit; for example, "/a/b" sorts before "/a/c".
        // Both paths must be non-null.
        return p1.compareTo(p2);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof TrashEntry) {
            TrashEntry that = (TrashEntry) other;
            // Two entries with the same path are equal even if their sizes, names or states
            // differ.
            return this.path.equals(that.path);
        } else {
            return false;
        }
    }

    /**
     * Casts its argument, so it accepts only TrashEntry values.
     */
    public int compareTo(Object another) {
        return compareByPath((TrashEntry) another);
    }
}
