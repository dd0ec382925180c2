package com.baidu.xsecurity.common.util;

import com.baidu.xsecurity.common.util.io.IoUtils;
import com.baidu.xsecurity.common.util.io.StreamUtils;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * APK签名块摘要
 */
public class ZipSignatureUtils {

    /**
     * MD5, in lower-case hex, of the first META-INF signature block (.RSA, .DSA or .EC) of the
     * APK. The block signs the APK's manifest, so it changes with the APK's content. Returns null
     * when the file cannot be read or has no signature block.
     */
    public static String computeSignatureMd5(String apkPath) {
        ZipFile zip = null;
        InputStream in = null;
        try {
            zip = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName().toUpperCase();
                if (name.startsWith("META-INF/") && (name.endsWith(".RSA")
                        || name.endsWith(".DSA") || name.endsWith(".EC"))) {
                    in = zip.getInputStream(entry);
                    byte[] digest = MessageDigest.getInstance("MD5")
                            .digest(StreamUtils.readAllBytes(in));
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        sb.append(String.format("%02x", b & 0xff));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(zip);
        }
        return null;
    }
}
