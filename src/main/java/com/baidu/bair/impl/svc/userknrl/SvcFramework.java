/*
 * Holds a framework's runtime, configuration, app id and a list of named service handles, and
 * hands out storage paths. registerService appends handles, and getService finds them by name, but
 * only when initCount is positive and the runtime supplies an application context. getCacheDirPath
 * and getFilesDirPath each make sure a "bair" subdirectory exists under the app's cache or files
 * directory, and they fall back to the parent path when it cannot be created.
 */
package com.baidu.bair.impl.svc.userknrl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.ServiceHandle;
import com.baidu.bair.ext.svc.ServiceInfo;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.LinkedList;
import java.util.List;

/**
 * manage global services
 */

public class SvcFramework {

    /**
     * 提供运行环境，包括app的Context
     */
    protected AppContextProvider runtime;

    protected AppInfo2 config;

    /**
     * Searched in insertion order, and duplicates are not rejected, so the first entry registered
     * under a name wins.
     */
    protected List<ServiceInfo> services = new LinkedList<ServiceInfo>();

    protected int appId;
    /**
     * framework initialized count
     */
    protected int initCount = 0;

    public SvcFramework() {
        // loads the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public Context getContext() {
        return getRuntime().getApplicationContext();
    }

    /**
     * registerService
     *
     * @param name service name
     * @param handle service handle
     */
    protected void registerService(String name, ServiceHandle handle) {
        ServiceInfo info = new ServiceInfo(name, handle);
        services.add(info);
    }

    public AppContextProvider getRuntime() {
        return runtime;
    }

    public AppInfo2 getConfig() {
        return config;
    }

    public int getAppId() {
        return appId;
    }

    protected ServiceHandle getService(String serviceName) {
        // An uninitialized framework, or a runtime without an application context, throws
        // InvalidParameterException here instead of returning null.
        if (initCount <= 0 || runtime == null || runtime.getApplicationContext() == null) {
            throw new InvalidParameterException("SvcFramework not initialized or runtime == null or applicationcontext==null");
        }

        // Null entries are skipped. TextUtils.equals treats two nulls as equal, so a null lookup
        // matches a service registered under a null name.
        for (ServiceInfo serviceInfo : services) {
            // Names are compared by content, so any equal String matches.
            if (serviceInfo != null && TextUtils.equals(serviceInfo.name, serviceName)) {
                return serviceInfo.info;
            }
        }

        throw new InvalidParameterException("Invalid service get(" + serviceName + ")");
    }

    /**
     * synchronized so that two callers on one instance do not race on the delete and mkdir.
     * Example: a cache directory of /x/cache yields /x/cache/bair; if that path is a plain file it
     * is replaced by a directory, and if this fails /x/cache is returned.
     */
    public synchronized String getCacheDirPath() {
        String cachePath = FileUtils2.getCacheDirectory(getContext()).getAbsolutePath();
        String cacheBairPath = cachePath + "/bair";
        File cacheBairDir = new File(cacheBairPath);
        if (cacheBairDir.exists()) {
            if (!cacheBairDir.isDirectory()) {
                if (!cacheBairDir.delete() || !cacheBairDir.mkdir()) {
                    cacheBairPath = cachePath;
                }
            }
        } else {
            if (!cacheBairDir.mkdir()) {
                cacheBairPath = cachePath;
            }
        }
        return cacheBairPath;
    }

    /**
     * Uses the same steps on the files directory. It calls mkdir, not mkdirs, so the files
     * directory itself must already exist.
     */
    public synchronized String getFilesDirPath() {
        String filesPath = FileUtils2.getFilesDirectory(getContext()).getAbsolutePath();
        String filesBairPath = filesPath + "/bair";
        File filesBairDir = new File(filesBairPath);
        if (filesBairDir.exists()) {
            if (!filesBairDir.isDirectory()) {
                if (!filesBairDir.delete() || !filesBairDir.mkdir()) {
                    filesBairPath = filesPath;
                }
            }
        } else {
            if (!filesBairDir.mkdir()) {
                filesBairPath = filesPath;
            }
        }

        return filesBairPath;
    }

}
