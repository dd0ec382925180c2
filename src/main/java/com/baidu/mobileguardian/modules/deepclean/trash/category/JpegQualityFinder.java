/*
 * Searches downward for a JPEG quality whose compressed size is at most 800 × 1024 bytes, and
 * returns the first quality that fits. It tries 80, 70 and so on down to 10, then 9 down to 2.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.graphics.Bitmap;

import com.baidu.mobileguardian.engine.garbagecollector.scan.ByteCounter;

/**
 * jpeg 质量压缩（图片压缩率）查找器
 */
public class JpegQualityFinder {
    /**
     * 找到一合适的jpeg压缩质量，使jpeg压缩后的大小不超过目标大小。
     * @param bmp 待压缩的图片
     * @return jpeg压缩质量
     */
    public static int findJpegQuality(Bitmap bmp) {
        final int max = 90;
        final int min = 1;
        final int step = 10;
        final long TARGET_FILESIZE = 800 * 1024;

        ByteCounter counter = new ByteCounter();
        int q = max;
        // Quality is lowered before each trial, so 90 itself is never tried. If quality 2 also
        // fails, the loop ends at 1 without compressing again.
        while (true) {
            if (q > step) {
                q -= step;
            } else if (q > min + 1) {
                q--;
            } else {
                q = min;
                break;
            }

            // The counter is reset before each trial, so its count reflects only the current
            // compression.
            counter.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, q, counter);
            long filesize = counter.getCount();
            if(filesize <= TARGET_FILESIZE){
                break;
            }
        }
        return q;
    }
}
