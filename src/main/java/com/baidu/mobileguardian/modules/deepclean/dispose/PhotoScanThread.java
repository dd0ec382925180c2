/*
 * Walks every image row in the external MediaStore on its own thread and reports each existing
 * non-GIF file as type 131072, plus type 4 when its folder is writable and it passes the JPEG size
 * checks, plus type 256 when its path lies in a known screenshot folder. Each item goes out
 * through onTrashFound as it is found, and each type's full list goes to onTrashItemsFound after
 * the cursor is read. Progress for all three types advances together per row and is set to 1 at
 * the end, unless cancel() stopped the loop, in which case neither lists nor final progress are
 * sent.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.provider.MediaStore;

import com.baidu.mobileguardian.common.utils.CameraUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoScanThread extends Thread {


    /**
     * Extensions accepted for compression, compared case-insensitively with the text from the last
     * dot of the path.
     */
    private String[] imageExtensions;
    private RemoteGarbageScanListener listener;
    private Context context;
    private boolean stopped = false;
    /**
     * 1048576 bytes (1 MiB); smaller files are not offered for compression.
     */
    private long minFileSize = 1048576L;
    /**
     * Largest pixel count allowed for compression; when it is 0 the byte limit maxLoadBytes
     * applies instead.
     */
    private int maxPixels;
    private long maxLoadBytes;

    private String[] screenshotDirs;

    public PhotoScanThread(RemoteGarbageScanListener listener, Context context) {
        imageExtensions = new String[] {".jpg", ".jpeg"};
        // Matched as plain substrings anywhere in the path, so
        // "/sdcard/Pictures/Screenshots/a.png" matches the first entry.
        screenshotDirs = new String[] {"/Pictures/Screenshots", "/DCIM/Screenshots/", "/Photo/Screenshots", "/截屏"};
        this.listener = listener;
        this.context = context;
        maxPixels = CameraUtils.getMaxPictureResolution(false);
        // A quarter of the heap currently allocated, rounded; e.g. 200 MB total gives a 50 MB
        // limit.
        maxLoadBytes = Math.round(Runtime.getRuntime().totalMemory() / 4.0);
    }

    /**
     * Only sets a flag that the loop checks before each row, so a row already being processed
     * finishes.
     */
    public void cancel() {
        stopped = true;
    }

    @Override
    public void run() {

        // Last-modified times are formatted with this pattern as the date text of each item.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss/SSS", Locale.CHINA);
        PhotoTrash baseTrashItem;
        // list1 gathers every item of type 131072, list2 type 4 and list3 type 256; mPhotoPathList
        // caches parent folders already found writable.
        List<BaseTrashData> list1 = new ArrayList<>();
        ArrayList<String> mPhotoPathList = new ArrayList<>();
        List<BaseTrashData> list2 = new ArrayList<>();
        List<BaseTrashData> list3 = new ArrayList<>();

        final String[] mPROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};

        // Bounds-only decoding fills outWidth and outHeight without loading pixels; the same
        // options object is reused for every file.
        BitmapFactory.Options boundOptions = new BitmapFactory.Options();
        boundOptions.inJustDecodeBounds = true;
        String dateStr;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mPROJECTION, null, null, null);
            if (null != cursor) {
                // i counts processed rows and is incremented only on the third progress call, so
                // all three types get the same fraction; e.g. the fourth of 10 rows reports 0.3.
                double i = 0;
                double total = cursor.getCount();
                LogUtils2.logVerbose("DeepCleanPhotoScanThread", String.format("total photo：%f", total));
                while (cursor.moveToNext()) {
                    if (stopped) {
                        LogUtils2.logVerbose("DeepCleanPhotoScanThread", "cancel");
                        // 取消时不再上报结果和最终进度
                        return;
                    }
                    // Column 3 is DATA in mPROJECTION, the file path; column 0 is the image ID.
                    File mPhoto = new File(cursor.getString(3));
                    LogUtils2.logVerbose("DeepCleanPhotoScanThread", String.format("发现照片：%s", mPhoto.getAbsolutePath()));
                    if (mPhoto.exists()) {
                        listener.onProgress(131072, mPhoto.getName(), i / total);
                        listener.onProgress(4, mPhoto.getName(), i / total);
                        listener.onProgress(256, mPhoto.getName(), i++ / total);
                        if (mPhoto.getName().endsWith(".gif")) {
                            LogUtils2.logVerbose("DeepCleanPhotoScanThread", "gif 过滤");
                            continue;
                        }
                        dateStr = df.format(mPhoto.lastModified());
                        PhotoTrash baseTrashData = new PhotoTrash(131072, -1
                                , mPhoto.length(), mPhoto.getName(), cursor.getLong(0), dateStr, cursor.getString(3));
                        listener.onTrashFound(baseTrashData);
                        list1.add(baseTrashData);
                        // Decodes only the dimensions so the pixel count can be compared with
                        // maxPixels.
                        BitmapFactory.decodeFile(baseTrashData.thumbnailPath, boundOptions);
                        boolean judgeImageDir = isParentWritable(baseTrashData.thumbnailPath, mPhotoPathList);
                        boolean judgeImageCompressible = isCompressible(baseTrashData.size, baseTrashData.thumbnailPath, boundOptions.outWidth * boundOptions.outHeight);
                        LogUtils2.logVerbose("DeepCleanPhotoScanThread", String.format("isParentWritable:%b, cannotCOmpress:%b", judgeImageDir, judgeImageCompressible));
                        // isCompressible returns false for an acceptable file, so a false result
                        // together with a writable folder puts the photo in type 4.
                        if (judgeImageDir && !judgeImageCompressible) {
                            //图片可压缩的分类
                            LogUtils2.logVerbose("DeepCleanScanPresent", "可压缩照片");
                            baseTrashItem = new PhotoTrash(4, -1
                                    , baseTrashData.size, baseTrashData.showWording, baseTrashData.imageId
                                    , baseTrashData.photoPath, baseTrashData.thumbnailPath);
                            listener.onTrashFound(baseTrashItem);
                            list2.add(baseTrashItem);
                        }
                        // The screenshot test is independent of the compression test, so one photo
                        // can appear in all three types.
                        if ((isScreenshot(baseTrashData.thumbnailPath))) {
                            //屏幕截图的分类
                            LogUtils2.logVerbose("DeepCleanScanPresent", "屏幕截图");
                            baseTrashItem = new PhotoTrash(256, -1
                                    , baseTrashData.size, baseTrashData.showWording, baseTrashData.imageId
                                    , baseTrashData.photoPath, baseTrashData.thumbnailPath);
                            listener.onTrashFound(baseTrashItem);
                            list3.add(baseTrashItem);
                        }

                    } else {
                        // Missing files still advance progress so the fraction keeps pace with the
                        // row count.
                        listener.onProgress(131072, mPhoto.getName(), i / total);
                        listener.onProgress(4, mPhoto.getName(), i / total);
                        listener.onProgress(256, mPhoto.getName(), i++ / total);
                        LogUtils2.logVerbose("DeepCleanPhotoScanThread", "file doesn't exist");
                    }
                }
            }
            // Lists are sent only when non-empty and only after the cursor is fully read; an
            // exception in the loop skips them but not the final progress below.
            if (list1.size() > 0) {

                listener.onTrashItemsFound(131072, -1, list1);

            }
            if (list2.size() > 0) {

                listener.onTrashItemsFound(4, -1, list2);

            }
            if (list3.size() > 0) {
                listener.onTrashItemsFound(256, -1, list3);
            }

        } catch (Exception e) {

        } finally {
            // Also runs on cancel, since the early return passes through finally.
            if (null != cursor) {
                cursor.close();
            }
        }
        try {
            // Final progress of 1 for each type is sent after normal completion or an exception,
            // but never after cancel.
            listener.onProgress(131072, "", 1);
            listener.onProgress(4, "", 1);
            listener.onProgress(256, "", 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        LogUtils2.logVerbose("DeepCleanScanPresent", "All photo scan finish");
    }

    /**
     * Returns true to reject: files under 1 MiB, over the pixel limit (or over maxLoadBytes when
     * no pixel limit is known), with an empty path, with no dot, or with an extension other than
     * .jpg or .jpeg. E.g. a 3 MB "a.JPG" of 12,000,000 pixels with maxPixels 16,000,000 returns
     * false.
     */
    private boolean isCompressible(long size, String imagePath, int imageSize) {
        if (size < minFileSize || (maxPixels != 0 && imageSize > maxPixels) ||
                (maxPixels == 0 && size > maxLoadBytes) || imagePath.isEmpty()) {
            return true;
        }
        int pos = imagePath.lastIndexOf(".");
        if (pos == -1) {
            return true;
        }
        String subStr = imagePath.substring(pos, imagePath.length());
        for (String imageExtension : imageExtensions) {
            if (imageExtension.equalsIgnoreCase(subStr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes the folder up to the last separator, e.g. "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM"
     * and "/a.jpg" gives "/"; writable folders are added to imagedirs so later photos there skip
     * the file system check, while unwritable ones are checked again each time.
     */
    private boolean isParentWritable(String thumbnailPath, ArrayList<String> imagedirs) {
        int pos = thumbnailPath.lastIndexOf(File.separator);
        if (pos == -1) {
            return false;
        }
        String parentPath = pos == 0 ? File.separator : thumbnailPath.substring(0, pos);
        if (imagedirs.contains(parentPath)) {
            return true;
        } else {
            File file = new File(parentPath);
            if (file.canWrite()) {
                imagedirs.add(parentPath);
                return true;
            }
        }
        return false;
    }

    /**
     * True when any screenshot folder string occurs in the path.
     */
    public boolean isScreenshot(String thumbnailPath) {
        boolean result = false;
        for (String screenshotDir : screenshotDirs) {
            if (thumbnailPath.contains(screenshotDir)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
