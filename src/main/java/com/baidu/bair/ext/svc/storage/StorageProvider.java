package com.baidu.bair.ext.svc.storage;

public interface StorageProvider {

    String save(String src, byte[] key, int rule, MimeType mimeType, long expire);

    /**
     * Callers should read DataChunk.length for the data size, not bytes.length.
     */
    DataChunk load(String url, byte[] key, int rule, long expire);

    boolean exists(String path);
}
