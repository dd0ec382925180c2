/*
 * Collects installed-app entries as trash records in two lists. allTrashes keeps every entry since
 * the last clearAll, while pendingTrashes holds the batch added since the last drain.
 * drainPendingTrashes only marks the batch as taken, and the next addTrash empties it before
 * adding, so later entries start a fresh batch.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.ApplicationTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ApplicationCollector {
    private final String packageName;

    public ApplicationCollector(Context context) {
        this.packageName = context.getPackageName();
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public String getPackageName() {
        return packageName;
    }

    private List<BaseTrashData> allTrashes = new ArrayList<BaseTrashData>();
    private List<BaseTrashData> pendingTrashes = new LinkedList<BaseTrashData>();
    private boolean snapshotTaken = false;

    /**
     * level is not read. pendingTrashes and snapshotTaken are left as they are.
     */
    public void clearAll(int level) {
        allTrashes.clear();
    }

    /**
     * Example: add A, add B, then drain gives [A, B], and another drain still gives [A, B]; add C,
     * then drain gives [C]. Always returns true, as ArrayList.add does.
     */
    public boolean addTrash(AppInfo2 info) {
        ApplicationTrashData trash = new ApplicationTrashData(512, -1, info.size, info.appName, info.packageName);
        if (snapshotTaken) {
            pendingTrashes.clear();
            snapshotTaken = false;
        }
        pendingTrashes.add(trash);
        return allTrashes.add(trash);
    }

    /**
     * Returns a copy, so later adds or resets do not change a list already handed out.
     */
    public List<BaseTrashData> drainPendingTrashes() {
        snapshotTaken = true;
        return new LinkedList<BaseTrashData>(pendingTrashes);
    }

    public List<BaseTrashData> getTrashes() {
        return allTrashes;
    }
}
