/*
 * Manages hotfix patches on the device. Patch archives live in a BairHotfixPatch folder on
 * external storage, or in internal files when external storage is unavailable; extracted dex files
 * go to internal BairHotfix, and optimized output to bairHotfixopt. The first getInstance call
 * needs a real Context, because later getInstance(null) calls reuse the singleton. load walks the
 * patches in the order PatchLoader returns them. It injects each patch whose package, version
 * range, channel and dependencies match, and deletes the files of the rest. Each applied patch
 * advances currentVersion, so later patches are checked against the patched version.
 */
package com.baidu.bair.impl.hotfix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.impl.hotfix.util.AssetUtil;
import com.baidu.bair.impl.hotfix.util.DexInjector;
import com.baidu.bair.impl.hotfix.util.PatchLoader;
import com.baidu.bair.impl.hotfix.util.PatchFile;
import com.baidu.bair.impl.hotfix.util.VersionUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class HotfixManager {
    private static HotfixManager instance;
    private static Context appContext;

    private String patchDir;
    private String hotfixDir;
    private AppInfo2 appInfo;
    private String currentVersion;
    private List<PatchFile> patches;
    private List<PatchFile> appliedPatches;
    private PatchLoader patchUtil;

    private HotfixManager(Context context) {
        if (context != null)
            appContext = context;
        patchUtil = new PatchLoader(context);

        File patchDir = new File(getStorageDir(context).getAbsolutePath(), "BairHotfixPatch");
        if (!patchDir.exists()) {
            patchDir.mkdir();
        }
        this.patchDir = patchDir.getAbsolutePath();

        File optDir = new File(context.getFilesDir(), "BairHotfix");
        if (!optDir.exists()) {
            optDir.mkdir();
        }
        hotfixDir = optDir.getAbsolutePath();
        appliedPatches = new LinkedList<PatchFile>();
    }

    public static HotfixManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HotfixManager.class) {
                if (instance == null) {
                    instance = new HotfixManager(context);
                }
            }
        }
        return instance;
    }


    public void injectHackDex() {
        String hackDexPath = null;
        File hackDir = new File(hotfixDir);
        try {
            // Copies the hack.dex asset into hotfixDir. On failure the path stays null, and inject
            // then logs and returns without loading anything.
            hackDexPath = AssetUtil.extractAsset(appContext, "hack.dex", hackDir);
        } catch (IOException e) {
            Log.e("bairHotfix", "copy hack.dex failed");
            e.printStackTrace();
        }
        inject(hackDexPath);
    }


    public void initAndLoad() {
        // Builds the identity from this package and its installed version name, passing "*" for
        // the last two fields.
        AppInfo2 appInfo2 = new AppInfo2(appContext.getPackageName(), getVersionName(appContext), "*", "*");
        load(appInfo2);
    }

    public void load(AppInfo2 appInfo) {
        this.appInfo = appInfo;
        this.currentVersion = appInfo.getVersion();
        patches = patchUtil.scanPatches(patchDir);
        // scanPatches may return null, in which case nothing is applied or deleted.
        if (patches != null) {
            for (PatchFile pf : patches) {
                if (matches(pf)) {
                    // A null extraction path leaves the patch unapplied, so any later patch that
                    // depends on it fails its own check.
                    String path = patchUtil.extractDex(patchDir, pf, hotfixDir);
                    if (path != null) {
                        inject(path);
                        appliedPatches.add(pf);
                        currentVersion = pf.versionName;
                    }
                } else {
                    // Derives the dex name by replacing the last dot-separated segment of the
                    // package name with .dex; for example, a.b.c has its last dot at index 3,
                    // giving a.b.dex.
                    int index = pf.packageName.lastIndexOf(".");
                    String dexName = pf.packageName.substring(0, index) + ".dex";

                    File apkFile = new File(patchDir, pf.fileName);
                    File dexFile = new File(hotfixDir, dexName);
                    if (apkFile.exists())
                        apkFile.delete();
                    if (dexFile.exists())
                        dexFile.delete();
                }
            }
        }
    }

    private boolean matches(PatchFile pf) {
        // currentVersion becomes the last applied patch's version, not the installed one, once any
        // patch in this load has been applied.
        if (!appInfo.getPackageName().equals(pf.metadata.packageName)
                || !isVersionInRange(currentVersion, pf.metadata.minVersion, pf.metadata.maxVersion))
            return false;

        // "*" in the patch metadata matches any channel.
        if (!pf.metadata.channel.equals("*") &&
                !pf.metadata.channel.equals(appInfo.getChannel()))
            return false;

        // A non-wildcard subChannel is compared against the app's getChannel value.
        if (!pf.metadata.subChannel.equals("*") &&
                !pf.metadata.subChannel.equals(appInfo.getChannel()))
            return false;

        // every dependency must already have been applied
        for (String dependency : pf.dependencies) {
            // appliedPatches grows in scan order, so a dependency that comes later in the scan is
            // not yet applied and the patch is rejected.
            if (!isApplied(dependency))
                return false;
        }
        return true;
    }

    private boolean isApplied(String packageName) {
        for (PatchFile pf : appliedPatches) {
            if (pf.packageName.equals(packageName))
                return true;
        }
        return false;
    }


    /**
     * Needs the static context set by the constructor; a null or nonexistent path is logged and
     * skipped. Exceptions from DexInjector are logged rather than propagated, so load records the
     * patch as applied even when loading threw.
     */
    public void inject(String patchPath) {
        if (appContext == null) {
            Log.e("bairHotfix", "context is null");
            return;
        }
        if (patchPath == null || !new File(patchPath).exists()) {
            Log.e("bairHotfix", patchPath + " is null");
            return;
        }
        File optDir = new File(appContext.getFilesDir(), "bairHotfixopt");
        optDir.mkdir();
        try {
            DexInjector.loadDex(patchPath, optDir.getAbsolutePath());
        } catch (Exception e) {
            Log.e("bairHotfix", "inject " + patchPath + " failed");
            e.printStackTrace();
        }
    }

    public String getPatchDir() {
        return patchDir;
    }


    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Uses the app-specific external files directory when storage is mounted. On API 7 and lower
     * it builds the external root, then the package name, then files, by hand. It falls back to
     * internal files when storage is not mounted or getExternalFilesDir returns null.
     */
    private File getStorageDir(Context context) {
        File externalSdCard = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (Build.VERSION.SDK_INT > 7) {
                externalSdCard = context.getExternalFilesDir(null);
            } else {
                File sdcardDir = Environment.getExternalStorageDirectory();
                File folder = new File(sdcardDir, context.getPackageName());
                externalSdCard = new File(folder, "files");
            }
            if (externalSdCard == null) {
                externalSdCard = context.getFilesDir();
            }
        } else {
            externalSdCard = context.getFilesDir();
        }
        return externalSdCard;
    }

    private boolean isVersionInRange(String hostVersion, String minVersion, String maxVersion) {
        int minRet = VersionUtil.compareVersions(hostVersion, minVersion);
        int maxRet = VersionUtil.compareVersions(maxVersion, hostVersion);
        // A -1 from either comparison rejects the patch, so when compareVersions(a, b) gives -1
        // for a lower a, the range is inclusive at both ends: host 2.0 with min 1.5 and max 2.0
        // passes.
        return minRet != -1 && maxRet != -1;
    }

    /**
     * get app version name
     * @return version name
     */
    private static String getVersionName(Context context) {
        // Returns an empty string when the version name is null or empty, and also when the lookup
        // throws, which is logged.
        String verName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = pi.versionName;
            if (verName == null || verName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return verName;
    }
}
