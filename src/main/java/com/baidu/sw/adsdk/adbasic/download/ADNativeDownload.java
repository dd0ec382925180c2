/*
 * Wraps a native downloader library: it loads the library from the system library path or from a
 * file under the SDK data directory, then starts transfers through the native download method.
 * When init fails, ensureLoaded asks DownloadDispatcher to fetch the library file synchronously
 * and then retries loading. Asynchronous tasks keep their listener in the tasks map under the id
 * the native call returns. Completions come back through downloadCallback, which removes that
 * listener and turns the error code into status 2 or 3. Synchronous tasks finish inside the native
 * call, where a return of 0 means success.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderManager;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;
import com.baidu.sw.adutils.DataStorageUtils;
import com.baidu.sw.adutils.FileUtils;

import java.util.HashMap;
import java.util.Map;

public class ADNativeDownload {

    private Map<String, DownloadListener > tasks;
    /**
     * Fallback location for loadNativeLibrary when the library is not on the system library path.
     * It is computed once, when the class loads, from the SDK context, so AdSdkContextHolder must
     * already hold a context before this class is first used.
     */
    public static final String NATIVE_LIB_PATH = DataStorageUtils.getSDKDataBinaryPath(AdSdkContextHolder.getContext()) + DataStorageUtils.SLASH + "libadnative.so";

    /**
     * Calls initialize before tasks is created and ignores its boolean result. A failed load
     * therefore shows up only later, through ensureLoaded or downloadFile.
     */
    public ADNativeDownload() {
        // Load the native library.
        initialize();

        // Create task pool.
        tasks = new HashMap<String, DownloadListener>();
    }

    // Unload the native library.
    @Override
    protected void finalize() {
        // uninitialize swallows the UnsatisfiedLinkError from uninit, so finalization does not
        // throw when the library never loaded.
        uninitialize();
    }

    /**
     * Takes the listener out under the tasks lock, so each task id completes at most once. Unknown
     * ids return null.
     */
    private DownloadListener removeTask(String taskId) {
        synchronized (tasks) {
            return tasks.remove(taskId);
        }
    }

    /**
     * Tries the system library path first and then NATIVE_LIB_PATH. Every failure is swallowed, so
     * callers only learn that loading failed when a native method throws.
     */
    private void loadNativeLibrary() {
        try {
            System.loadLibrary("adnative");
        } catch (UnsatisfiedLinkError e) {
            try {
                System.load(NATIVE_LIB_PATH);
            } catch (UnsatisfiedLinkError e1) {
            } catch (Exception ex) {
            }
        }
    }

    public boolean initialize() {
        // Load the native library if necessary.
        loadNativeLibrary();
        try {
            // init is the first native call, so an UnsatisfiedLinkError here means neither load
            // succeeded. Both kinds of error map to false.
            init();
        } catch (UnsatisfiedLinkError e) {
            return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    // ensure the adnative lib has load
    public boolean ensureLoaded() {
        try {
            init();
        } catch (UnsatisfiedLinkError e) {
            // failed to prepare the native environment,
            // download it from network
            FileLoaderModule fileLoaderModule  = FileLoaderManager.getFileLoader("libadnative.so");
            if (null == fileLoaderModule){
                return false;
            }
            if (fileLoaderModule.isFileValid() == true) {
                if (initialize() == false) {

                    return false;
                }
                return true;
            }
            DownloadDispatcher.getInstance().downloadByFileInfo(fileLoaderModule,null);
            if (fileLoaderModule.isFileValid() == true) {
                return initialize();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    public void uninitialize() {
        // Unload the native library, if it is has been loaded successfully.
        try {
            uninit();
        } catch (UnsatisfiedLinkError e) {
        }
    }

    /**
     * Returns false for a null url, path or control, for an unloadable library, for a path that is
     * not readable and writable, or for an asynchronous request without a listener. The native
     * call and the listener registration share the tasks lock, so a completion arriving on another
     * thread cannot look up the new id before its listener is stored.
     */
    public boolean downloadFile(String url, String path, DownloadTaskControl control, DownloadListener listener) {
        boolean result = true;
        int taskId;

        if (url == null || path == null || control == null) {
            result = false;
        } else if (false == ensureLoaded()) {
            result = false;
        } else if (!FileUtils.isFilePathRW(path)) {
            result = false;
        } else if (false == control.isSync() && listener == null) {
            result = false;
        } else {
            synchronized (tasks) {
                try {
                    taskId = download(url, path, control);
                } catch (UnsatisfiedLinkError e) {
                    return false;
                }
                if (false == control.isSync()) {
                    // Asynchronous case: a positive id means the task started. The id is stored as
                    // its decimal string, so id 7 becomes "7", which matches the string id that
                    // downloadCallback looks up.
                    if (taskId > 0) {
                        tasks.put(String.valueOf(taskId), listener);
                    } else {
                        result = false;
                    }
                } else {
                    // Synchronous case: the native call returns 0 on success, and any other value
                    // counts as failure.
                    if (taskId != 0) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Error code 0 maps to status 2 and anything else to 3. Ids with no registered listener, such
     * as synchronous tasks or ones already completed, are ignored.
     */
    public void downloadCallback(DownloadTaskInfo taskInfo) {
        if (taskInfo != null) {
            DownloadListener listener = removeTask(taskInfo.getTaskId());
            if (null != listener) {
                DownloadTask task = new DownloadTask(false);
                task.info = taskInfo;
                if (taskInfo.getErrorCode() == 0) {
                    task.status = 2;
                } else {
                    task.status = 3;
                }
                listener.onComplete(task);
            }
        }
    }

    // Initialize and uninitialize the native downloader.
    private native int init();
    private native void uninit();

    // Start a new download task.
    private native int download(
            String url,
            String path,
            DownloadTaskControl control);
}
