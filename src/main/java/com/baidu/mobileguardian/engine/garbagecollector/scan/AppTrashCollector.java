/*
 * Collects application trash entries into a full list and a pending list, so a caller can take
 * only the entries added since its last take. addApplicationTrash appends each entry to both
 * lists. takePendingTrash returns a copy of the pending list and sets a flag that makes the next
 * add clear the pending list first. The storage checks are separate helpers that read Environment
 * state.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.ApplicationTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 收集应用垃圾数据，并可取出新加入的部分
 *
 */
public class AppTrashCollector {
    private List<BaseTrashData> trashList = new ArrayList<BaseTrashData>();

    private List<BaseTrashData> pendingTrashList = new LinkedList<BaseTrashData>();
    /**
     * Set by takePendingTrash and cleared by the next add, so the pending list is emptied lazily
     * on the first add after a take rather than at the take itself.
     */
    private boolean snapshotTaken = false;
    private final String packageName;

    public AppTrashCollector(Context context) {
        packageName = context.getPackageName();
        Class<Hack> hackClass = Hack.class;
    }

    public boolean hasPhysicalExternalStorage() {
        // isExternalStorageEmulated exists only from API 11, so older devices are assumed to have
        // physical storage.
        if (Build.VERSION.SDK_INT >= 11) {
            return !Environment.isExternalStorageEmulated();
        }
        return true;
    }

    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * 外部存储是否不可用
     *
     * @return true if external storage is emulated or not mounted.
     */
    public boolean isExternalStorageUnavailable() {
        return !hasPhysicalExternalStorage() || !isExternalStorageMounted();
    }

    public boolean addApplicationTrash(AppInfo2 appInfo) {
        ApplicationTrashData data = new ApplicationTrashData(128, -1, appInfo.size, appInfo.appName, appInfo.packageName);
        // For example, add A and B, then take returns [A, B]; add C clears pending first, so the
        // next take returns [C]. Taking twice with no add between returns the same entries again.
        if (snapshotTaken) {
            pendingTrashList.clear();
            snapshotTaken = false;
        }
        pendingTrashList.add(data);
        return trashList.add(data);
    }

    // 返回上次取出后新加入的垃圾
    public List<BaseTrashData> takePendingTrash() {
        snapshotTaken = true;
        return new LinkedList<BaseTrashData>(pendingTrashList);
    }

    // 返回全部垃圾，参数未使用
    public List<BaseTrashData> getTrashList(int type_mask) {
        // Returns the live list, not a copy, so a caller's changes show up here.
        return trashList;
    }

    // 清空
    public void clearTrashList(int type_mask) {
        // Leaves pendingTrashList as is, so a later take can still return entries cleared here.
        trashList.clear();
    }
}
