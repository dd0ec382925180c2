/*
 * Identifies an action by id, version and channel, and orders keys by comparing these three
 * strings in that order. This ordering lets DownloadHandler keep keys in a TreeMap, where
 * compareWith alone decides key equality, since equals and hashCode are not overridden.
 */
package com.baidu.brain.strategy.action;

import com.baidu.bairInject.Hack;

public class ActionVersion implements Comparable {

    private String id;
    private String version;
    private String channel;
    
    public ActionVersion(String id, String version, String channel) {
        this.id = id;
        this.version = version;
        this.channel = channel;
        Class<Hack> hack = Hack.class;
    }
    
    public int compareTo(Object another) {
        return compareWith((ActionVersion)another);
    }
    
    /**
     * 
     * @param another {@link ActionVersion} to compare.
     * @return 1 (this > another); 0 (this == another); -1 (this < another)
     */
    public int compareWith(ActionVersion another) {
        // Each field is compared as a String, so ordering is lexicographic: version "2" sorts
        // after "10" because '2' > '1'. A null field in either key throws.
        int result = 1;
        if (id.compareTo(another.id) > 0) {
            result = 1;
        } else if (id.compareTo(another.id) < 0) {
            result = -1;
        } else if (version.compareTo(another.version) > 0) {
            result = 1;
        } else if (version.compareTo(another.version) < 0) {
            result = -1;
        } else if (channel.compareTo(another.channel) > 0) {
            result = 1;
        } else if (channel.compareTo(another.channel) < 0) {
            result = -1;
        } else {
            result = 0;
        }
        return result;
    }
    
    public String getVersion() {
        return version;
    }
    
    public String getChannel() {
        return channel;
    }
    
    public String getId() {
        return id;
    }
    
    public String toString() {
        // Parts are joined with no separator, so different triples can give the same text;
        // DownloadHandler builds cache file names from it.
        return id + version + channel;
    }
}
