/*
 * Keeps a process-wide cache of installed package info, keyed by package name and indexed by uid.
 * The cache is filled lazily by the first query or broadcast, and after startListening it is kept
 * current from package and external-storage broadcasts. A broadcast flows from
 * PackageChangeReceiver2 into handleBroadcast, then into one of the onX handlers, which update the
 * cache while holding the appInfos lock. The handler then calls dispatchEvent, which posts an
 * EventDispatchTask, and notifyListeners runs on the worker thread. Listeners are held weakly
 * through ListenerRef. The optional PackageStateCallback is called synchronously inside the lock.
 */
package com.baidu.mobileguardian.common.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.system.IntentExtras;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton; obtain it only through getInstance.
 */
public final class AppManager {
    final static String TAG = "AppManager";
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private static volatile AppManager instance = null;
    
    private String selfPackageName;
    /**
     * Set by loadAllPackages the first time it runs, then kept.
     */
    private String locale;
    // Context，不要引用Activity，以防内存泄露
    private Context context;
    private PackageManager packageManager;
    /**
     * Default icon, loaded and cached on the first getDefaultIcon call.
     */
    private Drawable icon;
    /**
     * Optional callback for removals and replacements; it may be null, and each use in this class
     * checks for that.
     */
    private PackageStateCallback listener;
    /**
     * Makes startListening register its receivers at most once per instance.
     */
    private final AtomicBoolean listening;
    private BroadcastReceiver receiver = new PackageChangeReceiver2(this);
    
    /**
     * Maps package name to info, and is also the lock for itself and the three indexes below.
     * While it is empty it counts as not yet loaded, so loadAllPackages fills it.
     */
    private final HashMap<String, AppInfo2> appInfos;
    /**
     * Maps a uid to the package names that share it, since several packages can share one uid.
     */
    private final SparseArray<HashSet<String>> pkgNamesByUid;
    private final HashMap<String, Integer> uidByPackage;
    /**
     * Holds only uids of apps that were system apps during the initial full load; later additions
     * do not add to it.
     */
    private final HashSet<Integer> systemUids;
    
    /**
     * Guarded by synchronizing on the list itself.
     */
    private final ArrayList<ListenerRef> listeners;
    /**
     * Bound to the AppManagerWorker thread; each event is posted here, so listeners receive events
     * one at a time in posting order.
     */
    private Handler handler;
    
    /**
     * Stores the application context so the singleton does not hold an Activity; once an instance
     * exists, later context arguments are ignored.
     */
    public static AppManager getInstance(Context context) {
    	if (instance == null) {
    		synchronized (AppManager.class) {
    			if (instance == null) {
    				instance = new AppManager(context.getApplicationContext());
    			}
    		}
    	}
    	return instance;
    }

    /**
     * Starts a dedicated worker thread for event dispatch; the cache stays empty until the first
     * query or event.
     */
    private AppManager(Context context) {
        this.context = context;
        this.packageManager = SystemServiceUtils.getPackageManager(this.context);
        this.selfPackageName = this.context.getPackageName();
        this.listening = new AtomicBoolean(false);
        this.appInfos = new HashMap<String, AppInfo2>();
        this.pkgNamesByUid = new SparseArray<HashSet<String>>();
        this.uidByPackage = new HashMap<String, Integer>();
        this.systemUids = new HashSet<Integer>();
        
        this.listeners = new ArrayList<ListenerRef>();
        HandlerThread thread = new HandlerThread("AppManagerWorker");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        // reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }
    
    /**
     * 开启包变化监听
     */
    public void startListening() {
        if (listening.compareAndSet(false,true)) {
            LogUtils2.logDebug(TAG, "listen system broadcasts");
            // Storage broadcasts carry no package data URI while package broadcasts use the
            // package scheme, so each needs its own filter.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
            filter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);            
            BroadcastUtils.registerPublic(context, receiver, filter);

            IntentFilter filter2 = new IntentFilter();
            filter2.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter2.addAction(Intent.ACTION_PACKAGE_REPLACED);
            filter2.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter2.addAction(Intent.ACTION_PACKAGE_CHANGED);
            filter2.addDataScheme("package");
            BroadcastUtils.registerPublic(context, receiver, filter2);
        }
    }

    /**
     * Entry point for every broadcast PackageChangeReceiver2 receives.
     */
    void handleBroadcast(Context context, Intent intent) {
    	String action = intent.getAction();
		if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action)
				|| Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(action)) {
			AppManager.this.onExternalAppsChanged(context, intent);
			return;
		}

		// Example: for the data string package:com.example.app, the scheme-specific part is
		// com.example.app.
		String pkgName = URI.create(intent.getDataString()).getSchemeSpecificPart();
		boolean replacing = IntentExtras.getBooleanExtraSafe(intent, Intent.EXTRA_REPLACING, false);
		// The uid is -1 when the intent has none, and it is passed on unchanged into the event.
		int uid = IntentExtras.getIntExtraSafe(intent, Intent.EXTRA_UID, -1);
		// During an update Android also sends REMOVED and ADDED with EXTRA_REPLACING set; skipping
		// that pair means an update produces a single replace event.
		if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
			AppManager.this.onPackageAdded(pkgName, uid);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
			AppManager.this.onPackageRemoved(pkgName, uid);
		} else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			AppManager.this.onPackageReplaced(pkgName, uid);
		} else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
			AppManager.this.onPackageChanged(pkgName, uid);
		}
    }
    
    /**
     * 返回默认的应用图标
     */
    public Drawable getDefaultIcon() {
        if (null == icon) {
            icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return icon;
    }
    
    /**
     * 加载所有应用信息（含系统应用）
     */
    private void loadAllPackages() {
        if (appInfos.size() == 0 && packageManager != null) {
            if (locale == null) {
            	locale = context.getResources().getConfiguration().locale.toString();
            }
            
            // The first pass uses flags 0. The second pass, with flag 8192, adds only the packages
            // the first pass missed, so entries from the first pass are kept.
            for (PackageInfo pkgInfo : SystemServiceUtils.getInstalledPackages(packageManager, 0)) {
                AppInfo2 appInfo = new AppInfo2(context, pkgInfo);
                appInfos.put(pkgInfo.packageName, appInfo);
                indexApp(pkgInfo.packageName, appInfo, true);
            }

            for (PackageInfo pkgInfo : SystemServiceUtils.getInstalledPackages(packageManager, 8192)) {
                if (!appInfos.containsKey(pkgInfo.packageName)) {
                    AppInfo2 appInfo = new AppInfo2(context, pkgInfo);
                    appInfos.put(pkgInfo.packageName, appInfo);
                    indexApp(pkgInfo.packageName, appInfo, true);
                }
            }
        }
    }
    
    /**
     * Apps that report uid -1 are cached but not indexed. With init true, system apps also add
     * their uid to systemUids.
     */
    private void indexApp(String pkgName, AppInfo2 appInfo, boolean init) {
    	int uid = appInfo.getUid();
    	
    	if (uid != -1) {
    		HashSet<String> pkgNames = pkgNamesByUid.get(uid);
    		if (pkgNames == null) {
    			pkgNames = new HashSet<String>();
    			pkgNamesByUid.append(uid, pkgNames);
    		}
    		pkgNames.add(pkgName);
    		
    		uidByPackage.put(pkgName, uid);
    		
    		if (init && appInfo.isSystemApp()) {
    			systemUids.add(uid);
    		}
        }
        
    }
    
    /**
     * Removes the name from the given uid's set only; uidByPackage, systemUids and any set left
     * empty are not changed. A uid with no set, such as -1, is ignored.
     */
    private void unindexApp(String pkgName, int uid) {
    	HashSet<String> pkgNames = pkgNamesByUid.get(uid);
    	if (pkgNames != null) {
    		pkgNames.remove(pkgName);
    	}
    }
    
    /**
     * 按选择条件返回应用列表
     */
    public ArrayList<AppInfo2> filterApps(boolean showSystem, boolean sdEnable) {
        ArrayList<AppInfo2> qualifiedApps = new ArrayList<AppInfo2>();

        // Loading and iterating inside the lock keeps broadcast handlers from changing the map
        // during iteration.
        synchronized (appInfos) {
            loadAllPackages();
            
            Iterator<AppInfo2> iterator = appInfos.values().iterator();
            while (iterator.hasNext()) {
                AppInfo2 appInfo = iterator.next();
                if (showSystem && !appInfo.available) {
                    continue;
                }
                if (sdEnable && !appInfo.isEnabled()) {
                    continue;
                }
                qualifiedApps.add(appInfo);
            }
        }

        return qualifiedApps;
    }
    
    /**
     * 过滤应用
     */
    public ArrayList<AppInfo2> getApps(boolean showSystem) {
        // Always filters on availability; the argument only switches the isEnabled() check.
        // Example: getApps(false) returns every available app, enabled or not.
        return filterApps(true, showSystem);
    }
    
    /**
     * 获得所有应用
     */
    public ArrayList<AppInfo2> getAllApps() {
        // Equivalent to filterApps(true, false), so it returns available apps only.
        return getApps(false);
    }

    /**
     * 获得应用信息
     * @param pkgName 应用包名
     */
    public AppInfo2 getApp(String pkgName, boolean showSystem, boolean sdEnable) {
        // Applies the same filters as filterApps to one package, and returns null when the package
        // is not cached or is filtered out.
        synchronized (appInfos) {
            loadAllPackages();
            
            AppInfo2 appInfo = appInfos.get(pkgName);
            if ((null != appInfo)) {
                if (showSystem && !appInfo.available) {
                    appInfo = null;
                } else if (sdEnable && !appInfo.isEnabled()) {
                    appInfo = null;
                }
            }
            return appInfo;
        }
    }
    
    /**
     * 获得应用信息
     * @param pkgName 应用包名
     */
    public AppInfo2 getApp(String pkgName) {
        // Applies no filter, so the cached entry is returned even if it is unavailable or
        // disabled.
        return getApp(pkgName, false, false);
    }
    
    /**
     * 获得可用的安装在手机中的应用信息
     * @param pkgName 应用包名
     */
    public AppInfo2 getEnabledApp(String pkgName) {
        // Filters on availability only, not on isEnabled().
        return getApp(pkgName, true, false);
    }
    
    public void addListener(AppChangeListener listener) {
		if (listener == null) {
			LogUtils2.logWarning(TAG, "null listener not allowed");
			return;
		}

    	// Duplicates are found by identity among live references; entries whose listener has been
    	// collected are left here for notifyListeners to drop.
    	synchronized (this.listeners) {
	    	// 1. check dup
	    	for (ListenerRef ref : this.listeners) {
	    		if (ref.listenerRef.get() == listener) {
	    			return;
	    		}
	    	}
	    	
	    	// 2. add
	    	this.listeners.add(new ListenerRef(listener));
    	} 	
    }
    
    /**
     * Only the first matching entry is removed, which is enough because addListener rejects
     * duplicates.
     */
    public void removeListener(AppChangeListener listener) {
		if (listener == null) {
			LogUtils2.logWarning(TAG, "null listener not allowed");
			return;
		}

    	synchronized (this.listeners) {
        	for (int i = 0, len = this.listeners.size(); i < len; i++) {
        		ListenerRef ref = this.listeners.get(i);
        		if (ref.listenerRef.get() == listener) {
        			// Marking the entry before unlinking it stops a dispatch that already copied
        			// this entry from calling the listener.
        			ref.removed = true;
        			this.listeners.remove(i);
        			return;
        		}
        	}
    	}
    }
    
    /**
     * Posts instead of calling directly, so listeners run on the worker thread after the cache
     * lock has been released.
     */
    private void dispatchEvent(AppEvent event) {
    	handler.post(new EventDispatchTask(this, event));
    }
    
    /**
     * Runs on the worker thread through EventDispatchTask.
     */
    void notifyListeners(AppEvent event) {
    	// 1. remove invalid listeners
    	ArrayList<ListenerRef> tempList = new ArrayList<ListenerRef>();
    	// The snapshot is taken inside the lock, but callbacks run outside it, so a listener can
    	// add or remove listeners during onChanged without a ConcurrentModificationException.
    	synchronized (this.listeners) {
    		// The index advances only when an entry is kept, because remove shifts the next entry
    		// into slot i.
    		for (int i = 0; i < this.listeners.size();) {
    			ListenerRef ref = this.listeners.get(i);
    			AppChangeListener listener = ref.listenerRef.get();
    			if (listener == null) {
    				this.listeners.remove(i);
    			} else {
    				tempList.add(ref);
    				i++;
    			}
    		}
    	}
    	
    	// 2. dispatch events
    	for (ListenerRef ref : tempList) {
    		if (!ref.removed) {
    			// Reads the reference again, because it can be cleared between the snapshot and
    			// the call.
    			AppChangeListener listener = ref.listenerRef.get();
    			if (listener != null) {
    				listener.onChanged(event);
    			}
    		}
    	}
    }

    /**
     * 读取单个应用的信息
     * @param pkgName 应用包名
     */
    private AppInfo2 loadApp(String pkgName) {
        // Does not touch the cache. It tries flags 0 first, then flag 8192 if the package is not
        // found, and returns null if both fail or if packageManager is null.
        AppInfo2 app = null;
        try {
            if (packageManager != null) {
                PackageInfo pi = packageManager.getPackageInfo(pkgName, 0);
                app = new AppInfo2(context, pi);
            }
        } catch (NameNotFoundException e) {
            try {
                PackageInfo pi = packageManager.getPackageInfo(pkgName, 8192);
                app = new AppInfo2(context, pi);
            } catch (NameNotFoundException e1) {
            }
        }
        return app;
    }
    
    private void onPackageAdded(String pkgName, int uid) {
        // The package query runs before the lock is taken, so it does not hold up cache readers.
        AppInfo2 app = loadApp(pkgName);
        if (app==null) {
            LogUtils2.logError(TAG, "Cannot get package info when added: " + pkgName);
            return;
        }
        
        synchronized (appInfos) {
            // The full load must happen before the put; otherwise the cache would hold just this
            // one app and never load the rest.
            loadAllPackages();
            appInfos.put(pkgName, app);
            indexApp(pkgName, app, false);
        }

        dispatchEvent(PackageEvent.create(AppEvent.PKG_ADDED, pkgName, uid));
    }
    
    private void onPackageRemoved(String pkgName, int uid) {
        synchronized (appInfos) {
            loadAllPackages();
            // The uid comes from the broadcast rather than the cache, so a uid of -1 leaves the
            // uid index sets unchanged.
            appInfos.remove(pkgName);
            unindexApp(pkgName, uid);
            if (listener != null) {
                listener.onPackageRemoved(pkgName);
            }
        }

        dispatchEvent(PackageEvent.create(AppEvent.PKG_REMOVED, pkgName, uid));
    }
    
    private void onPackageReplaced(String pkgName, int uid) {
        AppInfo2 app = loadApp(pkgName);
        if (app==null) {
            LogUtils2.logError(TAG, "Cannot get package info when replaced: " + pkgName);
            return;
        }
        
        // Swaps in freshly loaded info but does not re-index it, so the uid maps keep the values
        // recorded when the package was first indexed.
        synchronized (appInfos) {
        	
            loadAllPackages();
            appInfos.put(pkgName, app);
            if (listener != null) {
                listener.onPackageUpdated(pkgName);
                listener.onPackageDataChanged(pkgName);
            }
        }
        dispatchEvent(PackageEvent.create(AppEvent.PKG_REPLACED, pkgName, uid));
    }

     
    /**
     * Refreshes the cached object in place, outside the lock. A package that is not cached,
     * including every package while the cache is still empty, is only logged and sends no event.
     */
    private void onPackageChanged(String pkgName, int uid) {
        AppInfo2 app;
        synchronized (appInfos) {
            app = appInfos.get(pkgName);
        }
        if (app == null) {
            LogUtils2.logError(TAG, "Cannot get package info when changed: " + pkgName);
            return;
        }
        
        app.refresh();
        dispatchEvent(PackageEvent.create(AppEvent.PKG_CHANGED, pkgName, uid));
    }
    
    private void onExternalAppsChanged(Context context, Intent intent) {
        // A broadcast missing either list, or with either list empty, is logged and dropped
        // without an event.
        String[] pkgNames = IntentExtras.getStringArrayExtraSafe(intent, Intent.EXTRA_CHANGED_PACKAGE_LIST);
        int[] uids = IntentExtras.getIntArrayExtraSafe(intent, Intent.EXTRA_CHANGED_UID_LIST);
        if (null == pkgNames || 0 == pkgNames.length || null == uids || 0 == uids.length) {
            LogUtils2.logWarning(TAG, "external apps changed, but no apps: " + Arrays.toString(pkgNames) + ", uids: " + Arrays.toString(uids));            
            return;
        }
        
        String action = intent.getAction();
        boolean available = Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(action);
        
        synchronized (appInfos) {
            loadAllPackages();

            // When storage becomes available, each package is reloaded and re-indexed, and one
            // that fails to load keeps its old entry. When it becomes unavailable, entries are
            // only flagged, so unfiltered lookups still return them.
            for (String pkgName : pkgNames) {
                if (available) {
                    AppInfo2 app = loadApp(pkgName);
                    if (app != null) {
                        appInfos.put(pkgName, app);
                        indexApp(pkgName, app, false);
                    }
                } else {
                    AppInfo2 appInfo = appInfos.get(pkgName);
                    if (null != appInfo) {
                        appInfo.available = false;
                    }
                }
            }
        }

        // The event carries the full lists from the broadcast, including packages that failed to
        // load or were not cached.
        ExternalAppsEvent event = new ExternalAppsEvent();
        event.type = AppEvent.EXTERNAL_APPS_CHANGED;
        event.available = available;
        event.pkgNames = pkgNames;
        event.uids = uids;
        dispatchEvent(event);
    }
    
    public PackageStateCallback getListener() {
        return listener;
    }
}
