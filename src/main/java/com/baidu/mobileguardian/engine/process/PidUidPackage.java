/*
 * Pairs a process id with its uid and the one package mapped to that uid.
 */
package com.baidu.mobileguardian.engine.process;

class PidUidPackage {
    int pid;
    int uid;
    String packageName;

    public PidUidPackage(int pid, int uid, String packageName){
        this.pid = pid;
        this.uid = uid;
        this.packageName = packageName;
    }
}
