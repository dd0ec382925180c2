/*
 * Static helpers that read and write whole text files as UTF-8, printing IO errors instead of
 * throwing them.
 */
package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adutils.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileStorage {

    /**
     * Line breaks are dropped from the result, since readLine strips them and lines are appended
     * back to back. A missing path or a directory gives an empty string, while an IO error gives
     * null, which JsonFileStore uses to tell a failed read from an empty file.
     */
    public static String readFile(String path) {
        StringBuffer bf = new StringBuffer();
        BufferedReader reader = null;
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    bf.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bf.toString();
    }
    
    public static void writeFile(String path, String content) {
        BufferedWriter writer = null;
        try {
            // FileUtils.touch supplies the File, and the output stream then replaces any old
            // content. Failures are only printed, so callers cannot tell that a write failed.
            File file = FileUtils.touch(path);
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
    }

}
