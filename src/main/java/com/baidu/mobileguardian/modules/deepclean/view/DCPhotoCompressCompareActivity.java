/*
 * Shows an original photo and its compressed copy side by side, with sizes and a ratio, and lets
 * the user step to further images from one ImageTrashGroup. parseIntent takes the group's selected
 * image as the pending compressed one and its image list as those still to compress. Each
 * showOneCompare call first promotes the pending image to current, or else rotates among already
 * shown images, and then decodes both files. Pan and zoom on either view are mirrored onto the
 * other. onDestroy randomly keeps one previously shown image as the group's selection and deletes
 * the temp files of the rest and of any pending image.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.CompressCompareImageView;
import com.baidu.mobileguardian.common.view.ZoomImageListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.ImageTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ExifHelper;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DCPhotoCompressCompareActivity extends DCFragmentParentActivity implements ZoomImageListener {
    private static final String TAG = "DCPhotoCompressCompareActivity";

    private CompressCompareImageView mSrcView;

    private CompressCompareImageView mCompressView;

    private TextView mSrcSizeView;

    private TextView mCompressSizeView;

    private TextView mCompressRadio;

    private DCPhotoCompressCompareTitleBarFragment mTitleBar;

    private View mSrcPanel;

    private View mCompressPanel;

    private Drawable mDefaultDrawable;

    private boolean mBeImmersion = false;

    private FragmentManager mFragmentMng;

    /**
     * Screen size read in initSys; calcRightInSampleSize divides by it, so initSys must run before
     * any decode.
     */
    private int mScreenWidth;

    private int mScreenHeight;

    private Matrix mMatrix = new Matrix();

    private Random mRandom = new Random();

    /**
     * Shared decode options: each calcRightInSampleSize call configures it for the decodeFile that
     * follows, so the two calls must stay paired.
     */
    private BitmapFactory.Options mOptions = new BitmapFactory.Options();

    /**
     * Images already shown and compressed. The current mImageTrash is kept out of this list, so
     * deleteCompressFile neither picks nor deletes it.
     */
    private List<PhotoTrashItem> mCompressedImages;

    private PhotoTrashItem mImageTrash;

    private ImageTrashGroup mImageTypeData;

    /**
     * Images not yet compressed; compressNextOne removes one at a time and hands it to a
     * background CompressImageTask.
     */
    private List<PhotoTrashItem> mSubUnCompressed;

    /**
     * Package-private rather than private. chooseOneImage promotes it only when it is non-null.
     */
    PhotoTrashItem mNextCompressed = null;

    private RelativeSizeSpan mSizeSpan;

    public DCPhotoCompressCompareActivity() {
        mCompressedImages = new LinkedList<PhotoTrashItem>();
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean_photo_compress_compare);

        // parseIntent creates mSizeSpan and picks the images, and initSys measures the screen;
        // showOneCompare at the end needs both.
        parseIntent();
        initSys();

        mDefaultDrawable = ContextCompat.getDrawable(this, R.drawable.dc_default_bg);
        mSrcPanel = findViewById(R.id.panel_src);
        mSrcView = (CompressCompareImageView) findViewById(R.id.image_src);
        mSrcView.setOnPeraListener(this);

        mCompressPanel = findViewById(R.id.panel_compress);
        mCompressView = (CompressCompareImageView) findViewById(R.id.image_compress);
        mCompressView.setOnPeraListener(this);

        mSrcSizeView = (TextView) findViewById(R.id.text_size);
        mCompressSizeView = (TextView) findViewById(R.id.text_compress_size);

        mCompressRadio = (TextView) findViewById(R.id.text_compress_radio);
        mSrcView.setDefaultDrawable(mDefaultDrawable);
        mCompressView.setDefaultDrawable(mDefaultDrawable);

        showOneCompare();
        DeepCleanReporter.reportCompressCompareShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleans up temp files before the bitmaps are released.
        deleteCompressFile();
        if (mSrcView != null) {
            mSrcView.releaseBitmap();
        }
        if (mCompressView != null) {
            mCompressView.releaseBitmap();
        }
    }

    /**
     * Returns the original width, or -1 when an exception occurs. Sets inSampleSize to the larger
     * of the width and height ratios to the screen, then adds one if the result is still at least
     * screen size. Example: a 4000x3000 image on a 1080x1920 screen gives ratios 3 and 1, so 3;
     * 3000/3=1000 is under 1920, but 4000/3=1333 is at least 1080, so 4. An image smaller than the
     * screen both ways gives 0, the division throws, and the catch resets the size to 1.
     */
    private int calcRightInSampleSize(String path) {
        int width = -1;
        int height;
        try {
            mOptions.inSampleSize = 1;
            // A bounds-only decode fills outWidth and outHeight without loading pixels.
            mOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, mOptions);
            width = mOptions.outWidth;
            height = mOptions.outHeight;
            int widthRadio = width / mScreenWidth;
            int heightRadio = height / mScreenHeight;
            mOptions.inSampleSize = widthRadio > heightRadio ? widthRadio : heightRadio;
            if (height / mOptions.inSampleSize >= mScreenHeight) {
                mOptions.inSampleSize++;
            } else if (width / mOptions.inSampleSize >= mScreenWidth) {
                mOptions.inSampleSize++;
            }
            // Must be cleared, or the next decodeFile would return only bounds and no bitmap.
            mOptions.inJustDecodeBounds = false;
        } catch (Exception e) {
            LogUtils2.logVerbose(TAG, "decodeFile fail");
            width = -1;
            mOptions.inSampleSize = 1;
            mOptions.inJustDecodeBounds = false;
        }

        return width;
    }

    public void showOneCompare() {
        LogUtils2.logVerbose(TAG, "showOneCompare");
        chooseOneImage();
        updataInfo();
    }

    private void updataInfo() {
        if (mImageTrash != null) {
            // The value returned here is passed to setImage as its second argument.
            int showBitmapOldOption = calcRightInSampleSize(mImageTrash.getPath());
            updateSize(mSrcSizeView, mImageTrash.getSize());
            Bitmap showBitmapOld = null;
            try {
                showBitmapOld = BitmapFactory.decodeFile(mImageTrash.getPath(), mOptions);
                // Applies the EXIF rotation through mMatrix so the preview is upright. The rotated
                // copy replaces the decoded bitmap.
                int rotation = ExifHelper.getRotation(mImageTrash.getPath());
                if (rotation != 0) {
                    mMatrix.setRotate(rotation);
                    showBitmapOld = Bitmap.createBitmap(showBitmapOld, 0, 0, showBitmapOld.getWidth(),
                            showBitmapOld.getHeight(), mMatrix, true);
                }
            } catch (Exception e) {
                LogUtils2.logVerbose(TAG, "decodeFile fail");
                showBitmapOld = null;
            }
            if (showBitmapOld != null) {
                LogUtils2.logVerbose(TAG, "show src image");
                mSrcPanel.setVisibility(View.VISIBLE);
                mSrcView.setImage(showBitmapOld, showBitmapOldOption, false);
            } else {
                // Without the original there is nothing to compare, so both panels are hidden and
                // the compressed file is not decoded.
                mSrcPanel.setVisibility(View.GONE);
                mCompressPanel.setVisibility(View.GONE);
                return;
            }
            int showBitmapOption = calcRightInSampleSize(mImageTrash.getTempPath());
            Bitmap showBitmap = null;
            try {
                showBitmap = BitmapFactory.decodeFile(mImageTrash.getTempPath(), mOptions);
                int rotation = ExifHelper.getRotation(mImageTrash.getTempPath());
                if (rotation != 0) {
                    mMatrix.setRotate(rotation);
                    showBitmap = Bitmap.createBitmap(showBitmap, 0, 0, showBitmap.getWidth(),
                            showBitmap.getHeight(), mMatrix, true);
                }
            } catch (Exception e) {
                LogUtils2.logVerbose(TAG, "decodeFile fail");
                showBitmap = null;
            }
            if (showBitmap != null) {
                File compressFile = new File(mImageTrash.getTempPath());
                // The compressed size is the temp file's length on disk, while the original size
                // comes from the trash item.
                updateSize(mCompressSizeView, compressFile.length());
                updateCompressRadio(mImageTrash.getSize(), compressFile.length());
                LogUtils2.logVerbose(TAG, "show compress image");
                mCompressPanel.setVisibility(View.VISIBLE);
                mCompressView.setImage(showBitmap, showBitmapOption, true);
            } else {
                mCompressPanel.setVisibility(View.GONE);
            }
        } else {
            mSrcPanel.setVisibility(View.GONE);
            mCompressPanel.setVisibility(View.GONE);
        }
    }

    /**
     * SizeFormatter returns a value and a unit; getSizeString renders the unit smaller.
     */
    private void updateSize(TextView sizeView, long size) {
        String[] sizeStrs = SizeFormatter.formatSize(size);
        sizeView.setText(getSizeString(sizeStrs[0], sizeStrs[1]), TextView.BufferType.SPANNABLE);
    }

    private void updateCompressRadio(float totalSize, float compressSize) {
        // Truncated percentage of compressed over original size. For example, 300 KB out of 1200
        // KB gives 25.
        int radio = (int) ((compressSize / totalSize) * 100);
        mCompressRadio.setText(getString(R.string.dc_compress_radio_notice, radio, "%"));
    }

    private void deleteCompressFile() {
        if (mCompressedImages.size() > 0) {
            // Keeps one random previously shown image as the group's selected image and deletes
            // every other one's temp file.
            int choosed = mRandom.nextInt(mCompressedImages.size());
            PhotoTrashItem trashImage = mCompressedImages.get(choosed);
            mImageTypeData.setSelectedImage(trashImage);
            for (int i = 0; i < mCompressedImages.size(); ++i) {
                if (i != choosed) {
                    trashImage = mCompressedImages.get(i);
                    LogUtils2.logVerbose(TAG, String.format("delete compressed image %d, %s", trashImage.getImageId(), trashImage.getPath()));
                    trashImage.deleteTempFile();
                }
            }
        }
        // A pending compressed image was never shown, so its temp file is deleted too.
        if (mNextCompressed != null) {
            LogUtils2.logVerbose(TAG, String.format("delete compressed image %d, %s", mNextCompressed.getImageId(), mNextCompressed.getPath()));
            mNextCompressed.deleteTempFile();
        }
    }

    /**
     * 生成显示大小的字符串
     */
    private SpannableStringBuilder getSizeString(String value, String unit) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(value).append(unit);
        // The 0.7 relative span covers only the unit, from the end of the value to the end of the
        // text.
        sb.setSpan(mSizeSpan, value.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void chooseOneImage() {
        // When a pending compressed image exists it becomes current, the old current goes into the
        // shown list, and compression of a random remaining image starts.
        if (mNextCompressed != null) {
            if (mImageTrash != null) {
                mCompressedImages.add(mImageTrash);
            }
            mImageTrash = mNextCompressed;
            mNextCompressed = null;
            if (mSubUnCompressed.size() > 0) {
                int chooseIndex = mRandom.nextInt(mSubUnCompressed.size());
                compressNextOne(chooseIndex);
            }
        } else if (mCompressedImages.size() > 0) {
            int index = mRandom.nextInt(mCompressedImages.size());
            PhotoTrashItem replace = mImageTrash;
            mImageTrash = mCompressedImages.get(index);
            mCompressedImages.remove(index);
            mCompressedImages.add(replace);
        }
    }

    private void compressNextOne(int choosed) {
        PhotoTrashItem chooseImage = mSubUnCompressed.get(choosed);
        // Removing the image before posting the task ensures no image is picked twice.
        mSubUnCompressed.remove(choosed);
        ThreadPools.getInstance().postBkg(new CompressImageTask(this, chooseImage));
    }

    private void parseIntent() {
        setModuleType(getIntent().getIntExtra("deep_clean_module_type", -1));
        setContentType(getIntent().getIntExtra("deep_clean_content_type", -1));
        CategoryItem category = DeepCleanManager.getScanPresenter((Context) this).getHandler(getModuleType());
        if (category != null) {
            // The cast assumes the content type names an image group in this module.
            mImageTypeData = (ImageTrashGroup) category.findCategory(getContentType());
            if (mImageTypeData != null) {
                mNextCompressed = mImageTypeData.getSelectedImage();
                mSubUnCompressed = mImageTypeData.selectedImageList();
            }
        }

        // One span instance is shared by both size labels.
        mSizeSpan = new RelativeSizeSpan(0.7f);
    }

    private void initSys() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        mScreenWidth = point.x;
        mScreenHeight = point.y;

        mFragmentMng = getFragmentManager();
        // The title bar comes from the layout. Enabling its animation lets onCreateAnimator return
        // animators, and those drive its idle flag.
        mTitleBar = (DCPhotoCompressCompareTitleBarFragment) mFragmentMng.findFragmentById(R.id.dc_photocompresscompare_titlebar_fragment);
        mTitleBar.setAnimEnabled(true);
    }

    @Override
    public void onMoveImage(View view, float x, float y) {
        // Each gesture is mirrored onto the other view so both images stay aligned for comparison.
        if (view == mSrcView) {
            mCompressView.panBy(x, y);
        } else {
            mSrcView.panBy(x, y);
        }
    }

    @Override
    public void zoomImage(View view, double factor) {
        if (view == mSrcView) {
            mCompressView.scaleBy(factor);
        } else {
            mSrcView.scaleBy(factor);
        }
    }

    @Override
    public void isInSmallestSize(View view, boolean isS) {
    }

    @Override
    public void onZoomBiggest(View view) {
        if (view == mSrcView) {
            mCompressView.zoomToBiggest(false);
        } else {
            mSrcView.zoomToBiggest(false);
        }
    }

    @Override
    public void onZoomSmallest(View view) {
        if (view == mSrcView) {
            mCompressView.zoomToSmallest(false);
        } else {
            mSrcView.zoomToSmallest(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the title bar is animating, so a show and a hide do not overlap.
        if (mTitleBar.getAnimIdle()) {
            showFragment(mBeImmersion);
        }
    }

    private void showFragment(boolean before) {
        FragmentTransaction transaction = mFragmentMng.beginTransaction();
        if (before) {
            transaction.show(mTitleBar);
        } else {
            transaction.hide(mTitleBar);
        }
        transaction.commit();
        // The first call hides the bar and sets mBeImmersion, so the next call shows it again; the
        // two calls alternate.
        mBeImmersion = !before;
    }

    public PhotoTrashItem getImageInfo() {
        return mImageTrash;
    }

    @Override
    public String getTitleWord() {
        return null;
    }

    @Override
    public boolean showPreviewBtn() {
        return false;
    }

    @Override
    public boolean showChooseAllBtn() {
        return false;
    }

    @Override
    public void chooseAllClicked(boolean flag) {
    }

    @Override
    public void previewClicked() {
    }

    @Override
    public void returnUp() {
        onBackPressed();
    }

    @Override
    public String getFromAction() {
        return "";
    }
}
