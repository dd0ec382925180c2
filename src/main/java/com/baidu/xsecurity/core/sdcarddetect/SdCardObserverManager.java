/*
 * Process-wide singleton that holds FileChangeListener callbacks and fans out the add and remove
 * notifications delivered by DownloadFileChangeReceiver. Creating the instance registers that
 * receiver for the internal download-file action, and init starts the SdCardMonitor. Listener
 * changes and notifications all lock the listener list, so each listener is called while that lock
 * is held.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import android.content.Context;
import android.content.IntentFilter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.LinkedList;
import java.util.List;

public class SdCardObserverManager {
    /**
     * Guarded by its own monitor in every method below; identity, not equals, decides duplicates
     * and removal.
     */
    protected List<FileChangeListener> listeners = new LinkedList<FileChangeListener>();
    private volatile static SdCardObserverManager instance = null;
    DownloadFileChangeReceiver receiver = new DownloadFileChangeReceiver();

    private SdCardObserverManager() {
        // Once per process; init() runs on every enable.
        registerReceiver(ApplicationUtils.getApplicationContext());
        Class<Hack> hackClass = Hack.class;
    }

    public static SdCardObserverManager getInstance() {
        // Double-checked locking on the volatile field ensures only one instance, and so only one
        // receiver registration, even under concurrent first calls.
        if (instance == null) {
            synchronized (SdCardObserverManager.class) {
                if (instance == null) {
                    instance = new SdCardObserverManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        SdCardMonitor.getInstance(ApplicationUtils.getApplicationContext()).start();
    }

    private void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter("com.baidu.mobileguardian.DOWNLOADFILE");
        InternalBroadcastManager.getInstance(context).registerInternalReceiver(receiver, filter);
    }

    public void addListener(FileChangeListener listener) {
        synchronized (listeners) {
            for (FileChangeListener temp : listeners) {
                if (temp == listener) {
                    return;
                }
            }
            listeners.add(listener);
        }
    }

    public void removeListener(FileChangeListener listener) {
        synchronized (listeners) {
            for (FileChangeListener temp : listeners) {
                if (listener == temp) {
                    // Breaking right after remove keeps the for-each iterator from advancing over
                    // the changed list.
                    listeners.remove(temp);
                    break;
                }
            }
        }
    }

    public void notifyFileAdded(String filePath) {
        synchronized (listeners) {
            // Listeners are called in registration order with the lock held, so a callback must
            // not add or remove listeners, since that would change the list during this iteration.
            for (FileChangeListener temp : listeners) {
                temp.onFileAdded(filePath);
            }
        }
    }

    public void notifyFileRemoved(String filePath) {
        synchronized (listeners) {
            int num = 1;
            for (FileChangeListener temp : listeners) {
                LogUtils2.logDebug("observer_mgr", "tell observer " + num++);
                temp.onFileRemoved(filePath);
            }
        }
    }
}
