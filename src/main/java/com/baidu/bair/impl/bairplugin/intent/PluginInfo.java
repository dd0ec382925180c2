/*
 * Serializable holder of the strings that describe one plugin activity entry, which PluginPackage
 * keeps in its activities map. It has setters only and no getters, so nothing in this class reads
 * the values back.
 */
package com.baidu.bair.impl.bairplugin.intent;

import com.baidu.bairInject.Hack;

import java.io.Serializable;

public class PluginInfo implements Serializable {
    private String packageName;
    private String className;
    private String process;
    private String process2;
    private String label;
    private String icon;
    /**
     * Starts as the string "0" rather than null, so an entry whose version is never set still
     * carries a value.
     */
    private String version = String.valueOf(0);
    private String permission;

    public PluginInfo() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setProcess(String process) {
        this.process2 = process;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setName(String name) {
        this.process = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
