package com.baidu.mobileguardian.modules.deepclean.trash.category;

import java.io.File;

/**
 * Deletes a file, or a directory with its content down to maxDepth levels.
 */
public class FileDeleter {

    public static boolean delete(File file, int depth, int maxDepth) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory() && depth < maxDepth) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, depth + 1, maxDepth);
                }
            }
        }
        return file.delete();
    }
}
