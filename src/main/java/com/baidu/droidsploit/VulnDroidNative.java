/*
 * Loads the native library libcork and exposes one native method that takes a path string and
 * returns a string. load() first makes sure libcork.so is in the app's files directory, extracting
 * it with NativeLibExtractor when it is absent. It then calls loadLibrary, which prefers that file
 * and falls back to the packaged library named cork if the file is still missing. load() must
 * succeed before vulnScanApk is called, otherwise the native call throws UnsatisfiedLinkError.
 */
package com.baidu.droidsploit;

import android.content.Context;

import com.baidu.xsecurity.common.util.io.NativeLibExtractor;
import com.baidu.xsecurity.common.util.log.LogUtil;

import java.io.File;

public class VulnDroidNative {
    private Context appContext;

    public VulnDroidNative(Context context) {
        // Keeps the application context, so this object never holds on to an Activity passed in.
        appContext = context.getApplicationContext();
    }

    /**
     * load VulnDroid library.
     * 
     * @return true if the library was loaded, false otherwise
     */
    public boolean load() {
    	    if (new File(appContext.getFilesDir(), "libcork.so").exists()) {
    	        LogUtil.info("VulnDroidNative", "libcork so exist in files , do not unzip so ");
    	    } else {
    	        LogUtil.info("VulnDroidNative", " manual unzip so to files");
    	        NativeLibExtractor.extractSo(appContext, "libcork.so");
    	    }
        // Checks the file again, because the extraction may not have produced it; the result is
        // true unless loading threw UnsatisfiedLinkError.
        return loadLibrary(appContext);
    }

    /**
     * Loads libcork.so from the files directory if present, otherwise from the app's native libraries.
     * 
     * @return true if the library was loaded, false otherwise
     */
    private boolean loadLibrary(Context context) {
        boolean isLoadSuccess = true;
        File file = new File(context.getFilesDir(), "libcork.so");
        String libraryPath = file.getAbsolutePath();
        try {
            if(file.exists()){
                LogUtil.info("VulnDroidNative", "cork in files, load library from files");
                System.load(libraryPath);
                LogUtil.info("VulnDroidNative", "cork in files, load library from files success");
            }else{
                LogUtil.info("VulnDroidNative", "cork so not in files, load so from lib");
                System.loadLibrary("cork");
                LogUtil.info("VulnDroidNative", "cork in files, load library from files success");
            }
        } catch (UnsatisfiedLinkError e) {
            LogUtil.info("VulnDroidNative", " load library from file or lib fail");
            isLoadSuccess = false;
            e.printStackTrace();
        }
        return isLoadSuccess;
    }

    public native String vulnScanApk(String path);
}
