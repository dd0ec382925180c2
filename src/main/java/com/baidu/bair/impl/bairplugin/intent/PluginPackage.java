/*
 * Serializable model of a parsed plugin package: identity and version numbers, metadata and extra
 * string maps, and string-keyed maps of components, receivers, services, providers and activities.
 * Receivers, services and providers map each key to a list of IntentFilterRule objects, while
 * activities map to PluginInfo and components to ComponentEntry. Getters hand out the stored maps
 * themselves, so a caller that adds to them changes this package directly, and setters replace a
 * whole map at once.
 */
package com.baidu.bair.impl.bairplugin.intent;

import com.baidu.bairInject.Hack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PluginPackage implements Serializable {
    private String packageName; //包名
    private String name;
    private String label;
    /**
     * Both flags default to false, and only enabled can be read back through a getter.
     */
    private boolean enabled;
    private boolean debuggable;

    /**
     * These three numbers default to 0 and have setters but no getters in this class.
     */
    private int versionCode;
    private int minVersion;
    private int targetVersion;

    /**
     * Starts null, unlike the other maps, so getMetaData returns null until setMetaData is called.
     */
    private HashMap<String,String> metaData;
    /**
     * Extras and the component maps start empty, so their getters return a usable map unless a
     * setter was passed null.
     */
    private HashMap<String,String> extras = new HashMap<String, String>();

    private HashMap<String, ComponentEntry> components = new HashMap<String, ComponentEntry>();

    /**
     * Each value is a list, so one key can hold several intent filter rules.
     */
    private HashMap<String, ArrayList<IntentFilterRule>> receivers = new HashMap<String, ArrayList<IntentFilterRule>>();
    private HashMap<String, ArrayList<IntentFilterRule>> services = new HashMap<String, ArrayList<IntentFilterRule>>();
    /**
     * Activities keep one PluginInfo per key instead of a list of filter rules.
     */
    private HashMap<String, PluginInfo> activities = new HashMap<String, PluginInfo>();
    private HashMap<String, ArrayList<IntentFilterRule>> providers = new HashMap<String, ArrayList<IntentFilterRule>>();

    /**
     * libPath and mainClass can only be set here, while basePath has both a getter and a setter.
     */
    private String libPath;

    private String mainClass;
    private String basePath;

    public PluginPackage() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName(){
        return this.packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setTargetVersion(int targetVersion) {
        this.targetVersion = targetVersion;
    }

    public HashMap<String, String> getMetaData() {
        return metaData;
    }

    public void setMetaData(HashMap<String, String> metaData) {
        this.metaData = metaData;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Returns the live map rather than a copy, so changes to the returned lists change the stored
     * rules.
     */
    public HashMap<String, ArrayList<IntentFilterRule>> getReceivers() {
        return receivers;
    }

    public void setReceivers(HashMap<String, ArrayList<IntentFilterRule>> receivers) {
        this.receivers = receivers;
    }

    public HashMap<String, ArrayList<IntentFilterRule>> getServices() {
        return services;
    }

    public void setServices(HashMap<String, ArrayList<IntentFilterRule>> services) {
        this.services = services;
    }

    public HashMap<String, PluginInfo> getActivities() {
        return activities;
    }

    public void setActivities(HashMap<String, PluginInfo> activities) {
        this.activities = activities;
    }

    public HashMap<String, ArrayList<IntentFilterRule>> getProviders() {
        return providers;
    }

    public void setProviders(HashMap<String, ArrayList<IntentFilterRule>> providers) {
        this.providers = providers;
    }

    public String getBasePath(){
        return basePath;
    }

    public void setBasePath(String basePath){
        this.basePath = basePath;
    }

    public void setMainClass(String mainClass) {
        this.mainClass = mainClass;
    }

    public void setLibPath(String libPath) {
        this.libPath = libPath;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public HashMap<String, ComponentEntry> getComponents() {
        return components;
    }

    public void setComponents(HashMap<String, ComponentEntry> components) {
        this.components = components;
    }
}
