/*
 * Gathers photo entries as PhotoTrash records and computes a 64-character bit-string hash per
 * photo. addTrash feeds the same all/pending batch lists as the other collectors.
 * loadThumbnailHash reads a MediaStore micro thumbnail, shrinks it to 8x8, grays it through
 * computeGrayscale and writes the hash and gray average back into the PhotoInfo, which also serves
 * as its cache.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PhotoCollector {
    /**
     * SimpleDateFormat is not thread-safe, so callers that get it through getDateFormat must not
     * use it from several threads at once.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss/SSS", Locale.CHINA);
    /**
     * Written with the % wildcard of SQL LIKE, so each entry matches any path containing that
     * folder.
     */
    private final String[] mediaPathPatterns = {
        "%/DCIM/%",
        "%/Camera/%",
        "%/Pictures/%",
        "%/Screenshots/%"};

    public PhotoCollector(Context context) {
        this.contentResolver = context.getContentResolver();
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    private ContentResolver contentResolver;
    private List<BaseTrashData> allTrashes = new LinkedList<BaseTrashData>();
    private List<BaseTrashData> pendingTrashes = new LinkedList<BaseTrashData>();
    private boolean snapshotTaken = false;

    /**
     * Same pending-list rule as the other collectors: the first add after a drain starts a new
     * batch. The info's tag is copied onto the trash. As in deep clean's PhotoScanThread, the date
     * goes in photoPath and the file in thumbnailPath: the similar groups read them so.
     */
    public void addTrash(PhotoInfo info) {
        PhotoTrash trash = new PhotoTrash(8, -1, info.size, "", info.id, info.date, info.path);
        trash.position = info.tag;
        if (snapshotTaken) {
            pendingTrashes.clear();
            snapshotTaken = false;
        }
        pendingTrashes.add(trash);
        allTrashes.add(trash);
    }

    public List<BaseTrashData> getTrashes() {
        return allTrashes;
    }

    public List<BaseTrashData> drainPendingTrashes() {
        snapshotTaken = true;
        return new LinkedList<BaseTrashData>(pendingTrashes);
    }
    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Returns info.hash when it is non-empty. Otherwise it computes the hash, stores it and the
     * gray average in info, and returns it. When MediaStore yields no thumbnail, it returns null
     * and info is left unchanged.
     */
    public String loadThumbnailHash(PhotoInfo info) {
        String hash = null;
        if (!info.hash.isEmpty()) {
            hash = info.hash;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, info.id,
                    MediaStore.Images.Thumbnails.MICRO_KIND, options);
            if (bitmap != null) {
                // Scaling to 8x8 gives 64 pixels, so a computed hash always has 64 characters. The
                // source bitmap is recycled as soon as the scaled copy exists.
                Bitmap bitmaptmp = Bitmap.createScaledBitmap(bitmap, 8, 8, false);
                bitmap.recycle();
                bitmap = bitmaptmp;
                int[] grayArray = new int[1];
                final int[] pixels = computeGrayscale(bitmap, grayArray);
                final int grayAverage = grayArray[0];
                bitmap.recycle();

                final char[] result = new char[pixels.length];
                int i = 0;
                for (int pixel : pixels) {
                    // Pixels are visited row by row: one at or above the average becomes '1' and
                    // one below becomes '0'. Example: a uniform picture has every pixel equal to
                    // the average, so its hash is 64 '1's.
                    if (pixel < grayAverage) {
                        result[i++] = '0';
                    } else {
                        result[i++] = '1';
                    }
                }
                // Pixel values keep the alpha byte on top, so an opaque average is negative and
                // the mask keeps only its low 24 bits. Example: every gray value 128 gives
                // 0xFF808080 per pixel and the same average, which is stored as 0x808080.
                info.grayAverage = 0xFFFFFF & grayAverage;
                info.hash = new String(result);
                hash = info.hash;
            }
        }
        return hash;
    }

    /**
     * Returns every pixel rebuilt with its gray value in all three color bytes and its alpha kept.
     * grayArray[0] receives the rounded mean of those whole int values, alpha included.
     */
    private int[] computeGrayscale(Bitmap bitmap, int[] grayArray) {
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        final int[] pixels = new int[height * width];
        int i = 0;
        int sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int alpha = pixel & 0xFF000000;
                int r = (pixel & 0x00FF0000) >> 16;
                int g = (pixel & 0x0000FF00) >> 8;
                int b = (pixel & 0x00000FF);

                // 0.3, 0.59 and 0.11 are the usual luminance weights for red, green and blue, and
                // the cast truncates. Example: pure red, with r=255, g=0 and b=0, gives 76.5,
                // which becomes 76.
                int gray = (int) (r * 0.3 + g * 0.59 + b * 0.11);
                pixel = alpha | (gray << 16) | (gray << 8) | gray;
                sum += pixel;
                pixels[i++] = pixel;
            }
        }
        float average = (float) sum / pixels.length;
        grayArray[0] = Math.round(average);
        return pixels;
    }


    /**
     * Empties both lists but leaves snapshotTaken as it is. level is not read.
     */
    public void clearAll(int level) {
        pendingTrashes.clear();
        allTrashes.clear();
    }
}
