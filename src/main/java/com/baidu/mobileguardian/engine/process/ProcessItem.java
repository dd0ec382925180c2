/*
 * Describes one app found by a process scan: its package, label, icon, type and kill suggestion,
 * its running, system and checked flags, and the process ids and components found for it, whose
 * lists start empty.
 */
package com.baidu.mobileguardian.engine.process;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ProcessItem {
    
    public String packageName;
    public boolean isKillSuggested;
    public String label;
    public Drawable icon;
    public int processType;
    
    public boolean isRunning;    //是否运行
    public boolean isSystem;   //是否为系统应用
    public boolean isChecked;    //是否被勾选
    
    public ArrayList<Integer> pids = new ArrayList<Integer>();
    public ArrayList<ComponentName> components = new ArrayList<ComponentName>();
    
}
