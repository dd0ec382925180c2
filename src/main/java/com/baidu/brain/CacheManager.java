/*
 * Keeps one process-wide manager that starts the card system once, then lets callers request cards
 * by type or subscribe to cards pushed per topic. init stores the application context, loads
 * configuration into Credentials and installs the platform service. It then wires CacheController,
 * CardStrategy and the CardDispatcher, in that order, before it sets the initialized flag.
 * loadCards and addCardListener rely on that setup: loadCards gives CardStrategy a
 * CardLoadCallback that converts raw cards for the caller, and addCardListener adds to the
 * dispatcher that receives topic updates.
 */
package com.baidu.brain;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.PlatformService;
import com.baidu.brain.cachecontroller.CacheController;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.Credentials;
import com.baidu.brain.strategy.CardStrategy;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheManager {
    /**
     * getInstance uses double-checked locking, which needs this field to be volatile so another
     * thread never sees a partly built instance.
     */
    private static volatile CacheManager instance = null;
    private Context context;
    /**
     * Created together with the manager, so addCardListener works before init; the hub only starts
     * receiving topics once init registers it.
     */
    private CardDispatcher listenerHub;
    /**
     * Set only after every init step has run, so any later init call does nothing and returns
     * true.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private CacheManager() {
        listenerHub = new CardDispatcher();
        Class<Hack> hack = Hack.class;
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Asks StorageManager for all volume paths through reflection and keeps the paths whose state
     * is mounted. If any reflective lookup or call throws, the partial list is dropped and only
     * the primary external storage path is returned, when it is mounted; otherwise the list is
     * empty. Uses context, so it only works after init has set it.
     */
    private List<String> getMountedVolumePaths() {
        List<String> storageDirs = new ArrayList<>();
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            Method getVolumeStateMethod = StorageManager.class.getMethod("getVolumeState", String.class);
            String[] paths = (String[]) getVolumePathsMethod.invoke(mStorageManager);

            for (String path : paths) {
                String state = (String) getVolumeStateMethod.invoke(mStorageManager, path);
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    storageDirs.add(path);
                }
            }
        } catch (Exception e) {
            storageDirs.clear();
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                String extFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
                storageDirs.add(extFolder);

            }
        }
        return storageDirs;
    }

    /**
     * Prefers the primary external storage directory when it exists and is writable; otherwise
     * returns the first mounted volume that is writable, or null when none is.
     */
    private String findWritableStorageDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(path);
        if (dir.exists() && dir.canWrite()) {
            return path;
        } else {
            List<String> foldernames = getMountedVolumePaths();
            for (String foldername : foldernames) {
                File pluginFolder = new File(foldername);
                if (pluginFolder.exists() && pluginFolder.canWrite()) {
                    return foldername;
                }
            }
        }
        return null;
    }

    public boolean init(Context context) {
        if (!initialized.get()) {
            // Keeps the application context rather than the caller's, because the singleton lives
            // as long as the process.
            this.context = context.getApplicationContext();
            CommonConfig.instance.setContext(this.context);
            // CardData.extractValue looks up card variants by this access key, so it must be set
            // before any card is parsed.
            Credentials.instance.setAccessKey(CommonConfig.instance.getChannel());

            // Falls back from the app cache directory to the system download cache, then to a
            // writable external volume; when all three give nothing, the key below is not set.
            File cacheDir = FileUtils2.getCacheDirectory(this.context);
            if (cacheDir == null) {
                cacheDir = Environment.getDownloadCacheDirectory();
            }
            if (cacheDir == null) {
                String ext = findWritableStorageDir();
                if (ext != null) {
                    cacheDir = new File(ext);
                }
            }
            if (cacheDir != null) {
                Credentials.instance.setSecretKey(cacheDir.getAbsolutePath());
            }

            // initialize core platform
            AppInfo2 appInfo = new AppInfo2(CommonConfig.instance.getAppId(),
                    CommonConfig.instance.getAppKey(),
                    CommonConfig.instance.getChannel(),
                    CommonConfig.instance.getDeviceId());
            AppContextProvider ext = new AppContextProvider(this.context);
            ext.setDebug(false);
            ext.setLogLevel(2);
            ext.setMode(2);
            PlatformService.getInstance().installWithRetry(appInfo, ext, 1);

            // initialize card controller
            CacheController.getInstance(this.context).registerCardListener(CommonConfig.instance);

            // initialize card loader
            CardStrategy.getInstance(this.context).init();

            // initialize card dispatcher
            listenerHub.register(this.context);

            // now loadCards can be called
            initialized.set(true);
        }
        return true;
    }

    /**
     * Needs init to have run, because context is passed to CardStrategy.getInstance. Each call
     * registers a new CardLoadCallback that wraps the listener. The returned boolean is always
     * false and says nothing about the load; cards reach the listener through the callback.
     */
    public boolean loadCards(String type, CardsListener listener) {
        CardStrategy.getInstance(this.context).register(type, new CardLoadCallback(this, listener));
        return false;
    }

    /**
     * CardDispatcher.addListener ignores null and listeners that are already added.
     */
    public void addCardListener(CardArrivedListener listener) {
        listenerHub.addListener(listener);
    }
}
