/*
 * Serializable record of one plugin component's attributes, starting as enabled, not exported, not
 * hidden, not multi-process and launch mode 0. Only the name, exported flag and label have
 * setters, so every other field keeps its starting value.
 */
package com.baidu.bair.impl.bairplugin.intent;

import com.baidu.bairInject.Hack;

import java.io.Serializable;

public class ComponentEntry implements Serializable {

    private boolean enabled = true;
    private String name;
    private boolean exported = false;
    private String label = null;
    private String icon = null;
    private String process = null;//进程名
    private boolean multiProcess = false;//是否多进程
    private boolean hidden = false;
    private int launchMode = 0;

    public ComponentEntry() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
