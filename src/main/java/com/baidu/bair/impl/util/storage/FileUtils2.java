/*
 * Static helpers for hashing strings, choosing a file name that does not clash, copying and moving
 * files, and locating app cache and files directories. getUniquePath checks the parent directory
 * and then hands the name to the recursive resolveUniquePath, and moveFile reuses copyFile before
 * deleting the source. Both directory lookups prefer the external app directory when storage is
 * mounted and the internal one when it is not. If neither gives a result they build a folder under
 * the external storage root, and on any exception they use internal storage.
 */
package com.baidu.bair.impl.util.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils2 {

    /**
     * Returns the MD5 digest as lowercase hex, built one byte at a time; if the MD5 algorithm is
     * unavailable, the input string is returned unchanged.
     */
    public static String md5(String string){
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : hash){
                // Masking with 0xff turns the signed byte into 0..255 before conversion, so byte
                // -1 gives "ff" rather than "ffffffff".
                hex.append(Integer.toHexString(b & 0xff));
            }
            string = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return string;
    }

    /**
     * Returns the absolute path of fileName inside path when no such file exists; otherwise it
     * inserts "(count)" before the extension and retries with count + 1. For example, an existing
     * "a.txt" yields "a(1).txt", and "data" with no dot yields "data(1)".
     */
    public static String resolveUniquePath(String path,String fileName,int count){
        File file = new File(path + File.separator + fileName);
        String uniqueName;
        if(file.exists()){
            // lastIndexOf treats only the final suffix as the extension, so "a.tar.gz" becomes
            // "a.tar(1).gz".
            int index = fileName.lastIndexOf(".");
            String extension = "";
            if(index > -1){
                extension = fileName.substring(index);
                fileName = fileName.substring(0,index);
            }
            uniqueName =  resolveUniquePath(path,fileName + "(" + count + ")" + extension,count+1);
        }else{
            uniqueName = file.getAbsolutePath();
        }

        return uniqueName;
    }

    /**
     * Rejects a path that ends in the separator or whose parent directory does not exist, then
     * starts numbering at 1 inside that parent.
     */
    public static  String getUniquePath(String originPath) throws IOException{
        File file = new File(originPath);
        if(originPath.endsWith(File.separator)){
            throw new IOException(originPath + " is a directory!");
        }
        File targetDir = file.getParentFile();
        if(!targetDir.exists()){
            throw new IOException("Directory " + targetDir.getAbsolutePath() + " is not exist!");
        }

        return resolveUniquePath(targetDir.getAbsolutePath(),file.getName(),1);
    }

    /**
     * Runs the same two checks as getUniquePath without choosing a name, throwing IOException when
     * either fails.
     */
    public static void checkParentDirectory(String targetPath)  throws IOException{
        File file = new File(targetPath);
        if(targetPath.endsWith(File.separator)){
            throw new IOException(targetPath + " is a directory!");
        }
        File targetDir = file.getParentFile();
        if(!targetDir.exists()){
            throw new IOException("Directory " + targetDir.getAbsolutePath() + " is not exist!");
        }
    }

    /**
     * Copies the whole source in one channel transfer from offset 0 to the source size;
     * FileOutputStream creates the target or overwrites it.
     */
    public static void copyFile(File sourceFile, File targetFile) throws IOException {
        try {
            FileInputStream input = new FileInputStream(sourceFile);
            FileOutputStream output = new FileOutputStream(targetFile);
            FileChannel inputChannel = input.getChannel();
            FileChannel outputChannel = output.getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            input.close();
            inputChannel.close();
            output.close();
            outputChannel.close();
        } catch (IOException e) {
            // Any IOException from opening, transferring or closing is replaced by a new one that
            // names both absolute paths; the original message is not carried over.
            throw new IOException("Fail to Copy file " + sourceFile.getAbsolutePath() + " to " + targetFile.getAbsolutePath());
        }

    }

    /**
     * Copies first and deletes src afterwards, so if copyFile throws, the delete is never reached
     * and the source stays in place.
     */
    public static void moveFile(File src,String targetPath) throws IOException{
        FileUtils2.copyFile(src,new File(targetPath));
        if(!src.delete()){
        }
    }

    /**
     * 获取缓存目录
     */
    public static File getCacheDirectory(Context context){
        // Chooses the external app cache when storage is mounted and the internal cache when it is
        // not.
        File appCacheDir = null;
        try{
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                //SD卡已安装
                if(Build.VERSION.SDK_INT > 7){
                    appCacheDir = context.getExternalCacheDir();
                }
            } else {
                appCacheDir = context.getCacheDir();
            }
            // Fallback when no directory was obtained: a "cache" folder under a folder named after
            // the package at the external storage root, created if missing.
            if(appCacheDir == null){
                appCacheDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
                appCacheDir = new File(appCacheDir, "cache");
                if(!appCacheDir.exists()){
                    appCacheDir.mkdirs();
                }
            }
        }catch (Exception e){
            // Any exception thrown in the block falls back to the internal cache directory, so a
            // directory is still returned.
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir;
    }

    /**
     * 获取文件目录
     */
    public static File getFilesDirectory(Context context){
        // Uses the same selection order as getCacheDirectory, but for the files directory and with
        // a "files" subfolder in the fallback.
        File filesDir = null;
        try{
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                //SD卡已安装
                if(Build.VERSION.SDK_INT > 7){
                    // Passing null asks for the root of the app's external files directory rather
                    // than a typed subfolder.
                    filesDir = context.getExternalFilesDir(null);
                }
            } else {
                filesDir = context.getFilesDir();
            }
            if(filesDir == null){
                filesDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
                filesDir = new File(filesDir, "files");
                if(filesDir != null){
                    filesDir.mkdirs();
                }
            }
        }catch (Exception e){
            filesDir = context.getFilesDir();
        }

        return filesDir;
    }

}
