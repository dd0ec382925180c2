/*
 * Background service that, when created, places a FileObserver on the Download directory of each
 * writable storage root and tears them down when destroyed. Observer lists are kept in mSDMap,
 * keyed by Download directory path. The map keeps the observers reachable and lets callers add or
 * drop observers for subfolders beneath a watched root. PathFileObserver reports apk additions and
 * removals back through onNewFilesPath and onDeleteFilePath. Those methods publish an internal
 * broadcast, which DownloadFileChangeReceiver turns into SdCardObserverManager listener calls.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.xsecurity.storage.SdCardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDCardFileObserverService extends Service {
    private static final String TAG = "SDCardFileObserverService";
    private static final String DOWNLOAD = "/Download";
    /**
     * Each key is a watched Download directory; its list holds that directory's observer plus any
     * added by addFolderPathObserver. Keeping the observers here matters because a FileObserver
     * that is garbage collected stops delivering events.
     */
    private Map<String, List<PathFileObserver>> mSDMap = new HashMap<String, List<PathFileObserver>>();

    public SDCardFileObserverService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder wrapping this service instance.
        return new ObserverBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then sets up the observers again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every observer so none keep reporting after the service is gone.
        stopWatching();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startWatching();
    }

    private void stopWatching() {
        for (String key : mSDMap.keySet()) {
            cancleFileObserver(key);
        }
        // cancleFileObserver only empties each list, so the map is cleared afterwards to drop the
        // keys as well.
        mSDMap.clear();
    }

    private void cancleFileObserver(String key) {
        List<PathFileObserver> folderDownloadObservers = mSDMap.get(key);
        if (folderDownloadObservers != null) {
            for (int i = 0; i < folderDownloadObservers.size(); i++) {
                PathFileObserver observer = folderDownloadObservers.get(i);
                observer.stopWatching();
            }
            folderDownloadObservers.clear();
        }
    }

    private void startWatching() {
        // 给存在的/Download目录设置监听，所有外部存储路径都进行设置。
        List<String> extPaths = SdCardUtils.listWritableStorage();
        LogUtils2.logDebug(TAG, "startWatching extPaths size: " + extPaths.size());
        for (String path : extPaths) {
            String tmpPath = path + DOWNLOAD;
            File file = new File(tmpPath);
            // The mount check uses the primary external storage state for every root, so when that
            // storage is not mounted, no root is watched.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && file.exists() && file.isDirectory()) {
                LogUtils2.logDebug(TAG, "startWatching download: " + tmpPath);
                setFileObserver(tmpPath);
            } else {
                LogUtils2.logDebug(TAG, "startWatching download: null");
            }
        }
    }

    /**
     * 给指定目录设置监听
     *
     * @param path
     */
    private void setFileObserver(String path) {
        List<PathFileObserver> observers = new ArrayList<PathFileObserver>();
        PathFileObserver observer = null;
        observer = new PathFileObserver(path, SDCardFileObserverService.this);
        observers.add(observer);
        for (PathFileObserver osserver : observers) {
            osserver.startWatching();
        }
        // Stored under the directory path so addFolderPathObserver and deleteFolderPathObserver
        // can find this list by substring match.
        mSDMap.put(path, observers);
    }

    private void deleteFileObserver(String path) {
        // Stops and forgets every observer under one root key; an unknown key leaves the map
        // unchanged.
        if (mSDMap.containsKey(path)) {
            cancleFileObserver(path);
            mSDMap.remove(path);
        }
    }

    public void deleteFolderPathObserver(String path) {
        // Stops and removes the first observer whose path equals the argument, searching only
        // roots whose path occurs inside it. The labeled break leaves both loops right after
        // observers.remove, so neither iterator is advanced after its collection has changed.
        keys:
        for (String key : mSDMap.keySet()) {
            if (path.contains(key)) {
                List<PathFileObserver> observers = mSDMap.get(key);
                for (PathFileObserver observer : observers) {
                    if (observer.getPath().equals(path)) {
                        observer.stopWatching();
                        observers.remove(observer);
                        break keys;
                    }
                }
            }
        }
    }

    public void addFolderPathObserver(String path) {
        // Adds and starts an observer under the first root whose path occurs in the argument; if
        // no root matches, the path is not watched. Example: with key /sdcard/Download, the path
        // /sdcard/Download/sub joins that key's list.
        for (String key : mSDMap.keySet()) {
            if (path.contains(key)) {
                List<PathFileObserver> observers = mSDMap.get(key);
                PathFileObserver observer = new PathFileObserver(path, SDCardFileObserverService.this);
                observer.startWatching();
                observers.add(observer);
                break;
            }
        }
    }

    /**
     * send adding broadcast
     *
     * @param newPath
     */
    public void onNewFilesPath(String newPath) {
        // file_op_type 1 marks an added file; DownloadFileChangeReceiver maps it to
        // notifyFileAdded.
        Intent intent = new Intent("com.baidu.mobileguardian.DOWNLOADFILE");
        intent.putExtra("file_op_type", 1);
        intent.putExtra("apk_path", newPath);
        InternalBroadcastManager
                .getInstance(ApplicationUtils.getApplicationContext())
                .sendInternalBroadcast(intent);
    }

    public void onDeleteFilePath(String newPath) {
        LogUtils2.logDebug(TAG, "sd card dele file " + newPath);
        Intent intent = new Intent("com.baidu.mobileguardian.DOWNLOADFILE");
        // Type 2 marks a removal, which DownloadFileChangeReceiver maps to notifyFileRemoved.
        intent.putExtra("file_op_type", 2);
        intent.putExtra("apk_path", newPath);
        InternalBroadcastManager
                .getInstance(ApplicationUtils.getApplicationContext())
                .sendInternalBroadcast(intent);
    }
}
