/*
 * Watches one directory with FileObserver and turns events on its direct children into add and
 * delete calls on the owning SDCardFileObserverService. Only names ending in .apk, compared
 * case-insensitively, are forwarded: a finished write or a move into the directory counts as an
 * add, and a move out or a delete counts as a removal. Other event types are only logged. Events
 * arrive on the FileObserver thread, so the service callbacks run on that thread too.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import android.os.FileObserver;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;

public class PathFileObserver extends FileObserver {
    private SDCardFileObserverService mService;
    /**
     * Directory this observer was started on; event names are relative to it, and the service
     * matches observers by this value.
     */
    private String path;

    public PathFileObserver(String path, SDCardFileObserverService service) {
        super(path);
        mService = service;
        this.path = path;
        Class<Hack> hackClass = Hack.class;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void onEvent(int event, String tmpPath) {
        // Only events that name a child entry get past this check.
        if (tmpPath == null || tmpPath.isEmpty()) {
            return;
        }
        // Example: path /sdcard/Download and name a.apk give /sdcard/Download/a.apk.
        final String newPath = path + "/" + tmpPath;
        // The mask keeps the event-type bits and drops flags in the high bits, such as the one
        // marking a directory, so the cases below match either way.
        int action = event & 0xFFF;
        switch (action) {
            case FileObserver.CLOSE_NOWRITE:
                LogUtils2.logDebug("ServiceSdCardListener", "CLOSE_NOWRITE:" + newPath);
                break;
            case FileObserver.CLOSE_WRITE:
                // only monitor apk files
                if (tmpPath.toLowerCase().endsWith(".apk")) {
                    File file = new File(newPath);
                    // A missing or zero-length file is not reported, so a close that left no
                    // content does not count as a new apk.
                    if (file != null && file.exists() && file.length() != 0) {
                        // Files under a path containing .downloadTemp, and a file named
                        // mtptemp.apk, are only logged and not reported as added.
                        if (!path.contains(".downloadTemp") && !tmpPath.equals("mtptemp.apk")) {
                            LogUtils2.logDebug("ServiceSdCardListener", "CLOSE_WRITE: path:" + newPath);
                            mService.onNewFilesPath(newPath);
                        } else {
                            LogUtils2.logDebug("ServiceSdCardListener", "CLOSE_WRITE: downloadTemp:" + newPath);
                        }
                    } else {
                        LogUtils2.logDebug("ServiceSdCardListener", "CLOSE_WRITE: file=null:" + newPath);
                    }
                }
                break;
            case FileObserver.OPEN:
                LogUtils2.logDebug("ServiceSdCardListener", "OPEN:" + newPath);
                break;
            case FileObserver.MOVED_FROM:
                LogUtils2.logDebug("ServiceSdCardListener", "MOVED_FROM:" + newPath);
                // There is no existence check here because after a move out the file is already
                // gone from this path, so only the name is tested; DELETE below works the same
                // way.
                if (tmpPath.toLowerCase().endsWith(".apk")) {
                    mService.onDeleteFilePath(newPath);
                }
                break;
            case FileObserver.MOVED_TO:
                LogUtils2.logDebug("ServiceSdCardListener", "MOVED_TO:" + newPath);
                if (tmpPath.toLowerCase().endsWith(".apk")) {
                    File file = new File(newPath);
                    // A move into the directory is reported when the target exists, without the
                    // non-empty check that CLOSE_WRITE applies.
                    if (file != null && file.exists()) {
                        mService.onNewFilesPath(newPath);
                    }
                }
                break;
            case FileObserver.MOVE_SELF:
                LogUtils2.logDebug("ServiceSdCardListener", "MOVE_SELF:" + newPath);
                break;
            case FileObserver.CREATE:
                LogUtils2.logDebug("ServiceSdCardListener", "CREATE:" + newPath);
                break;
            //文件或目录被删除
            case FileObserver.DELETE:
                LogUtils2.logDebug("ServiceSdCardListener", "DELETE:" + newPath);
                if (tmpPath.toLowerCase().endsWith(".apk")) {
                    mService.onDeleteFilePath(newPath);
                }
                break;
            case FileObserver.DELETE_SELF:
                LogUtils2.logDebug("ServiceSdCardListener", "DELETE_SELF:" + newPath);
                break;
            default:
                break;
        }
    }
}
