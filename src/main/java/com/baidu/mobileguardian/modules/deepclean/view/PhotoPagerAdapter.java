/*
 * Pager adapter for the full-size photo viewer of DCPhotoDetailActivity. It reads the activity's
 * image list, bitmap cache, decode options and screen size. Each page is a ZoomImageView that
 * shows the cached bitmap, or else a freshly decoded one. The decode is downsampled so the image
 * fits the screen and rotated by its EXIF angle. Missing files show the default drawable. Pages
 * removed by destroyItem are kept in a list, reused by instantiateItem, and their bitmaps are
 * freed by releaseViews.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.ZoomImageView;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ExifHelper;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 大图显示适配器
 */
class PhotoPagerAdapter extends PagerAdapter {

    /**
     * 对应的Activity
     */
    final DCPhotoDetailActivity activity;

    /**
     * 旋转矩阵
     */
    private Matrix rotateMatrix = new Matrix();

    /**
     * 回收的图片视图
     */
    private List<View> recycledViews = new LinkedList<View>();

    /**
     * 构造函数
     */
    private PhotoPagerAdapter(DCPhotoDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 构造函数
     */
    PhotoPagerAdapter(DCPhotoDetailActivity activity, PhotoPagerMarker marker) {
        this(activity);
    }

    /**
     * 清理资源
     */
    public void releaseViews() {

        // Only pages that have been destroyed are cleaned here. Pages still attached to the pager
        // are not touched.
        for (View recycled : recycledViews) {
            ZoomImageView image = (ZoomImageView) recycled.findViewById(R.id.photo_detail_content);
            image.setOnClickListener(null);
            image.setOnImmersionLinstener(null);
            image.recycleBitmap();
        }

        recycledViews.clear();
    }

    @Override
    public int getCount() {
        return activity.mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        View v = (View) object;
        container.removeView(v);
        recycledViews.add(v);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 找到回收对象
        View v = null;
        ZoomImageView image;

        // Listeners are set only on a newly inflated page; a reused page keeps the ones it already
        // has.
        if (recycledViews.size() == 0) {

            v = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.layout_image_pager_item, null);
            image = (ZoomImageView) v.findViewById(R.id.photo_detail_content);
            image.setOnImmersionLinstener(activity);
            image.setOnClickListener(activity);
        } else {

            v = recycledViews.remove(0);
            image = (ZoomImageView) v.findViewById(R.id.photo_detail_content);
        }

        // 设置图片
        PhotoTrashItem item = activity.mImageList.get(position);
        Bitmap bitmap = null;

        File file = new File(item.getPath());
        if (file.exists()) {
            LogUtils2.logVerbose("DCPhotoDetailActivity", String.format("show id(%d) path(%s)", item.getImageId(), item.getPath()));

            bitmap = activity.mBitmapCache.get(position);

            // Must run before decodeFile below, even when a cached bitmap exists. It sets
            // mOptions.inSampleSize, turns inJustDecodeBounds back off, and returns the width
            // passed to setBitmap.
            int viewWidth = decodeBoundsWidth(item.getPath());

            if (null == bitmap) {
                try {
                    bitmap = BitmapFactory.decodeFile(item.getPath(), activity.mOptions);
                    int exifRotate = ExifHelper.getRotation(item.getPath());
                    if (exifRotate != 0) {
                        rotateMatrix.setRotate(exifRotate);
                        // Rotates with the shared matrix and filtering. The rotated copy replaces
                        // the decoded bitmap.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
                    }
                } catch (Exception e) {
                    // A failed decode or rotation leaves bitmap null or unrotated. With null, the
                    // page shows nothing new.
                    LogUtils2.logVerbose("DCPhotoDetailActivity", "decodeFile fail");
                }
            }
            if (null != bitmap) {
                image.setBitmap(bitmap, viewWidth, false);
            }
        } else {
            LogUtils2.logVerbose("DCPhotoDetailActivity", "图片已经不存在，显示默认图片");
            image.setDrawable(activity.mDefaultDrawable);
        }
        // 添加视图
        container.addView(v);

        return v;
    }

    /**
     * 读取图片的宽度并计算缩放大小，失败时返回-1
     */
    private int decodeBoundsWidth(String path) {

        // Returns the file's full pixel width, not a scaled one, and -1 on failure.
        int width = -1;

        try {

            // 读取图片长宽
            activity.mOptions.inSampleSize = 1;
            activity.mOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, activity.mOptions);

            // 计算开始的缩放大小
            width = activity.mOptions.outWidth;
            int height = activity.mOptions.outHeight;

            int byWidth = (int) (width / activity.mScreenWidth);
            int byHeight = (int) (height / activity.mScreenHeight);

            // Example: a 4000x3000 photo on a 1080x1920 screen gives byWidth 3 and byHeight 1, so
            // the sample size starts at 3.
            activity.mOptions.inSampleSize = byWidth > byHeight ? byWidth : byHeight;

            // Continuing the example: 3000/3 = 1000 is below 1920, but 4000/3 = 1333 is at least
            // 1080, so the sample size becomes 4. At most one step is added.
            if (height / activity.mOptions.inSampleSize >= activity.mScreenHeight) {

                activity.mOptions.inSampleSize = activity.mOptions.inSampleSize + 1;
            } else if (width / activity.mOptions.inSampleSize >= activity.mScreenWidth) {

                activity.mOptions.inSampleSize = activity.mOptions.inSampleSize + 1;
            }
            // Restored so the caller's decodeFile returns pixels and not just bounds.
            activity.mOptions.inJustDecodeBounds = false;
        } catch (Exception e) {
            LogUtils2.logVerbose("DCPhotoDetailActivity", "decodeFile fail");
            // On any failure the options go back to full-size pixel decoding.
            width = -1;
            activity.mOptions.inSampleSize = 1;
            activity.mOptions.inJustDecodeBounds = false;
        }

        return width;
    }
}
