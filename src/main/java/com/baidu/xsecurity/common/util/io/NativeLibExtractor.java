/*
 * Copies one native library out of the app's own package archive into the app's private files
 * directory. extractSo scans the archive entries in order, reduces each path to its last segment
 * with getFileName, and stops at the first non-directory entry whose name ends in "so" and whose
 * last segment equals the requested name. It then streams that entry's bytes into a file of the
 * same name, replacing any earlier copy. Errors are logged and swallowed, so the only result a
 * caller can check is whether the file exists afterwards.
 */
package com.baidu.xsecurity.common.util.io;

import android.content.Context;

import com.baidu.xsecurity.common.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Library工具类
 */
public class NativeLibExtractor {

    /**
     * 提取so文件
     */
    public static void extractSo(Context context, String inStorageName) {
        // Both streams start as null so the finally block closes only what was actually opened.
        ZipInputStream inZip = null;
        FileOutputStream backFile = null;
        String backFilePath = null;
        try {
            String apk = context.getPackageResourcePath();
            File inFile = new File(apk);
            if (inFile.exists()) {
                inZip = new ZipInputStream(new FileInputStream(inFile));
                ZipEntry entry = inZip.getNextEntry();
                // Entry stays non-null only when the loop breaks on a match; passing the last
                // entry makes getNextEntry return null, which is how "not found" is detected
                // below. For example, "libfoo.so" matches the entry "lib/arm64-v8a/libfoo.so".
                while (entry != null) {
                    if (!entry.isDirectory()) {
                        String entryName = entry.getName();
                        LogUtil.info("FileTool", "UnZip ===entry.getName()：  " + entry.getName() + "");
                        if (entryName.endsWith("so")) {
                            String fileName = getFileName(entryName);
                            if (fileName != null && fileName.equals(inStorageName)) {
                                break;
                            }
                        }
                    }
                    entry = inZip.getNextEntry();
                }
                if (entry == null) {
                    LogUtil.info("FileTool", "so entry not found in apk : " + inStorageName);
                    return;
                }
                // inZip 此时停在匹配的条目上，下面读取的就是该条目的内容
                backFilePath = context.getFilesDir().getAbsolutePath() + File.separator + inStorageName;
                File oldFile = new File(backFilePath);
                if (oldFile.exists()) {
                    oldFile.delete();
                    LogUtil.info("FileTool", "copyFileFromAPK ---delete old so : " + backFilePath);
                }
                LogUtil.info("FileTool", "backFilePath ===" + backFilePath);
                backFile = new FileOutputStream(backFilePath);
                byte[] bytes = new byte[1024];
                int length = -1;
                // Read returns -1 at the end of the current zip entry, not the whole archive, so
                // only the matched library is copied, 1024 bytes at a time.
                while ((length = inZip.read(bytes)) != -1) {
                    backFile.write(bytes, 0, length);
                }
                backFile.flush();
            } else {
                LogUtil.info("FileTool", "FILE !EXIST");
            }

        } catch (IOException e) {
            LogUtil.info("FileTool", "Copy .So File From .APK is fail");
            e.printStackTrace();
        } finally {
            // The output file is closed before the zip stream; an IOException from the first close
            // skips the second close.
            try {
                if (backFile != null) {
                    backFile.close();
                }
                if (inZip != null) {
                    inZip.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 获取文件名
     */
    public static String getFileName(String pathandname) {
        // Split takes a regular expression; with "/" as the separator, "lib/x86/libfoo.so" gives
        // [lib, x86, libfoo.so] and the last element is returned. A name with no separator comes
        // back unchanged, and a string made only of separators splits to an empty array and yields
        // null.
        String[] split = pathandname.split(File.separator);
        if (split == null || split.length <= 0) {
            return null;
        }
        return split[split.length - 1];
    }
}
