/*
 * Holds the single AppEnvironment, created when this class is first loaded.
 */
package com.baidu.bair.impl.svc.knrlspace;

class InstanceHolder {
    static final AppEnvironment INSTANCE = new AppEnvironment();
}
