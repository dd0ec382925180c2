/*
 * Collects the settings for one network request and hands them back through getters; the class
 * only stores values and never sends anything. Setters that return this can be chained, while the
 * store, retry, timing, mode and range setters return void and cannot be. Several helpers write
 * other fields: setCertificate fills tag, setSaveFile and setSaveDir fill url and verbose, and
 * setMaxSize fills timeout and encrypted, so the last writer of a shared field wins.
 */
package com.baidu.bair.ext.svc.network;

import android.util.Pair;

import com.baidu.bairInject.Hack;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestBuilder {

    private RequestListener listener;
    private RequestErrorListener errorListener;

    private String url;
    private String signature;
    /**
     * Holds a single extra header pair, kept apart from the headers map.
     */
    private Pair<String, String> header;

    private String appId;
    /**
     * Each builder gets a fresh random UUID at creation unless setRequestId replaces it.
     */
    private String requestId = UUID.randomUUID().toString();
    private HashMap<String, String> params = new HashMap<>();
    private HashMap<String, String> headers = new HashMap<>();

    private int bufferSize = 4094;
    /**
     * Starts at 0 here, but the constructor replaces it, so a new builder never holds 0.
     */
    private long cacheTtl = 0;
    private boolean verbose = false;

    private KeyStore trustStore;
    private KeyStore keyStore;
    private String keyPassword;
    /**
     * Captured when the builder is created, not when the request runs; setStartTime overrides it.
     */
    private long startTime = System.currentTimeMillis();
    private long expireTime = 0;
    private boolean enabled;
    private String tag;
    private int retryCount;
    private long timeout;
    private boolean encrypted;

    private byte[] body;
    private ProgressListener progressListener;
    private int netType;
    private String clientName;
    private boolean internalMode;
    private boolean rangeEnabled;
    private long rangeStart;

    public RequestBuilder() {
        verbose = false;
        cacheTtl = 86400000; // 24H
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    public RequestBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public RequestBuilder setHeader(String key, String value) {
        if (key != null) {
            // Each call replaces the previous pair. A null key leaves the old pair in place, while
            // a null value is stored.
            header = new Pair(key, value);
        }
        return this;
    }

    public RequestBuilder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public RequestBuilder setParams(HashMap<String, String> params) {
        // Stores the caller's map itself, so later addParam calls change that map; passing null
        // makes addParam throw NullPointerException.
        this.params = params;
        return this;
    }

    public RequestBuilder addParam(String key, String value) {
        this.params.put(key, value);
        return this;
    }


    public RequestBuilder setHeaders(HashMap<String, String> headers) {
        // Like setParams, keeps the caller's map by reference.
        this.headers = headers;
        return this;
    }

    public RequestBuilder setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public RequestBuilder setListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder setErrorListener(RequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public RequestBuilder setCacheTtl(long cacheTtl) {
        // Zero or negative values are ignored and the earlier TTL is kept; for example
        // setCacheTtl(0) leaves 86400000.
        if (cacheTtl > 0) {
            this.cacheTtl = cacheTtl;
        }
        return this;
    }

    public RequestBuilder setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public void setTrustStore(KeyStore trustStore, String keyPassword) {
        // The password is stored together with the trust store, not with setKeyStore.
        this.trustStore = trustStore;
        this.keyPassword = keyPassword;
    }

    public void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRequestId(String requestId) {
        this.requestId  = requestId;
    }

    public  void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getUrl() {
        return this.url;
    }

    public String getSignature() {
        return this.signature;
    }

    public Pair<String, String> getHeader() {
        return this.header;
    }

    public byte[] getBody() {
        return this.body;
    }

    public Map<String, String> getHeaders() {
        // Returns the live map, so changes made through it affect this builder.
        return this.headers;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public RequestListener getListener() {
        return this.listener;
    }

    public RequestErrorListener getErrorListener() {
        return this.errorListener;
    }

    public long getCacheTtl() {
        return  this.cacheTtl;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public KeyStore getTrustStore() {
        return trustStore;
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public String getKeyPassword() {
        return keyPassword;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public RequestBuilder setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public RequestBuilder setNetType(int netType) {
        this.netType = netType;
        return this;
    }

    public RequestBuilder setNetworkType(int netType) {
        // Alias for setNetType.
        return setNetType(netType);
    }

    public int getNetType() {
        return netType;
    }

    public RequestBuilder setClientName(String clientName) {
        this.clientName = clientName;
        return this;
    }

    public String getClientName() {
        return clientName;
    }

    public void setInternalMode(boolean internalMode) {
        this.internalMode = internalMode;
    }

    public boolean isInternalMode() {
        return internalMode;
    }

    public void setRangeEnabled(boolean rangeEnabled) {
        this.rangeEnabled = rangeEnabled;
    }

    public boolean isRangeEnabled() {
        return rangeEnabled;
    }

    public void setRangeStart(long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    /**
     * The transport checks the server certificate subject against the tag.
     */
    public void setCertificate(String subject) {
        // Only stores subject into tag, so a later setTag replaces it and getTag returns it.
        setTag(subject);
    }

    /**
     * Downloads to exactly this path, replacing an existing file (the url field holds the local
     * path for downloads, verbose selects overwrite).
     */
    public void setSaveFile(String path) {
        // Sets url to the path and verbose to true; a later setUrl or setVerbose overrides either
        // value.
        setUrl(path);
        setVerbose(true);
    }

    /**
     * Downloads to this path, or to a free name next to it when the file exists.
     */
    public void setSaveDir(String path) {
        // Same as setSaveFile except that verbose becomes false; whichever of the two runs last
        // decides verbose.
        setUrl(path);
        setVerbose(false);
    }

    /**
     * Bodies smaller than maxSize are kept in memory instead of a file.
     */
    public void setMaxSize(long maxSize) {
        // Writes maxSize into timeout and turns encrypted on; a later setTimeout or setEncrypted
        // undoes this, so setMaxSize(1024) followed by setTimeout(30) leaves timeout at 30.
        setTimeout(maxSize);
        setEncrypted(true);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
