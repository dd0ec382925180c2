/*
 * Pages through the photos of one scanned trash category, starting at the photo the intent names.
 * parseIntent flattens the category's entries into parallel lists of photos and ids and finds the
 * start index; initView then builds the pager at that index. As pages scroll, the current photo
 * and id are updated. The title bar fragment reads them back through getImageInfo, getTitleWord,
 * getCurImageSize and isCurImageSellected. A handled click shows or hides the title and bottom
 * bars together, and clicks are ignored while a dispose is in progress.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.ImageViewListener;
import com.baidu.mobileguardian.common.view.ProhibitViewPager;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

public class DCPhotoDetailActivity extends DCFragmentParentActivity
		implements ViewPager.OnPageChangeListener, View.OnClickListener, ImageViewListener,
		DeepCleanListener {

	private static final String TAG = "DCPhotoDetailActivity";

	private DCPhotoDetailTitleBarFragment mTitleBar;
	private DCModuleContentBtnFragment mBottomBtn;

	private PhotoPagerAdapter mAdapter;
	private ProhibitViewPager mViewPager;
	private FragmentManager mFragmentMng;
	/**
	 * True while both bars are hidden; onClick passes it to showFragment, so a click shows hidden
	 * bars and hides shown ones.
	 */
	private boolean mBeImmersion = false;
	/**
	 * Photos in pager order, index for index with mImageIdList.
	 */
	List<PhotoTrashItem> mImageList = new LinkedList<PhotoTrashItem>();
	/**
	 * Id for each pager position: the photo's own id for content type 8, otherwise the id of the
	 * entry holding it, so all photos of one entry share an id.
	 */
	private List<Long> mImageIdList = new LinkedList<Long>();
	private TrashCategory mTrashData;
	private PhotoTrashItem mImage;
	/**
	 * Starts as the id from the intent, then follows the current page through mImageIdList.
	 */
	private long mId;
	private String mFromAction;
	/**
	 * Pager position of the photo named by the intent; stays 0 when no id matches.
	 */
	private int mCurImageIndex;
	private DCModuleContentBtnFragment mBtnFragment;
	/**
	 * Cleared when a dispose reports progress 0 and set again at 1, so clicks do nothing in
	 * between.
	 */
	private boolean mDoWhenClick = true;
	/**
	 * Set in onDestroy so a late showFragment skips committing its transaction.
	 */
	private boolean mIsDestroyed = false;
	// 初始化数据相关
	Drawable mDefaultDrawable;
	/**
	 * Display size in pixels, filled by initSys.
	 */
	long mScreenWidth, mScreenHeight;

	BitmapFactory.Options mOptions = new BitmapFactory.Options();
	SparseArray<Bitmap> mBitmapCache = new SparseArray<Bitmap>();

	public DCPhotoDetailActivity() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dc_photo_detail_activity);

		// parseIntent must run before initView, which positions the pager at the index parseIntent
		// found; the listener added next is removed in onDestroy.
		parseIntent();
		initSys();
		initView();
		DeepCleanManager.getInstance().addListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Retries the category lookup if parseIntent found none, then refreshes the bottom button
		// with the category's selected count and size on every resume.
		if (mTrashData == null) {
			CategoryItem ci = DeepCleanManager.getScanPresenter(this)
					.getHandler(getModuleType());
			if (ci != null) {
				mTrashData = ci.findCategory(getContentType());
			}
		}
		if (mBottomBtn != null && mTrashData != null) {
			mBottomBtn.updateProgress(mTrashData.getSelectedCount(), mTrashData.getSelectedSize());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mIsDestroyed = true;
		// Releases the pager's views and unregisters the page listener and the manager listener
		// added at creation.
		mAdapter.releaseViews();
		mViewPager.removeOnPageChangeListener(this);
		DeepCleanManager.getInstance().removeListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Reports the back press with the same command as returnUp but a different argument.
		DeepCleanReporter.reportCommand(8015, "2");
	}

	/**
	 * Passes module type, content type and source action to the dispose result screen through an
	 * action intent limited to this app's package, then closes this screen.
	 */
	public void openDisposeResultActivity() {
		Intent intent = new Intent(
				"com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_DISPOSE_RESULT");
		intent.putExtra("deep_clean_module_type", getModuleType());
		intent.putExtra("deep_clean_content_type", getContentType());
		intent.putExtra("deep_clean_content_from", mFromAction);
		intent.setPackage(getPackageName());

		startActivity(intent);
		finish();
	}

	@Override
	public void returnUp() {
		// Pops the fragment back stack synchronously before finishing, then reports the exit.
		getFragmentManager().popBackStackImmediate();
		finish();
		
		DeepCleanReporter.reportCommand(8015, "1");
	}

	private void initView() {
		mDefaultDrawable = ContextCompat.getDrawable(this,
				R.drawable.deep_clean_icon_on);
		mAdapter = new PhotoPagerAdapter(this, null);
		mViewPager = (ProhibitViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(this);
		mViewPager.setCurrentItem(mCurImageIndex);
	}

	/**
	 * Missing int and long extras read as -1 and a missing source action as null; with no matching
	 * category the lists stay empty.
	 */
	private void parseIntent() {

		setModuleType(getIntent().getIntExtra(
				"deep_clean_module_type", -1));
		setContentType(getIntent().getIntExtra(
				"deep_clean_content_type", -1));
		mId = getIntent()
				.getLongExtra("deep_clean_index_type", -1);
		mFromAction = getIntent().getStringExtra(
				"deep_clean_content_from");

		CategoryItem ci = DeepCleanManager.getScanPresenter(this).getHandler(
				getModuleType());

		if (ci != null) {
			mTrashData = ci.findCategory(getContentType());
			if (mTrashData != null) {
				// 目的是为了找到和点击对应的图片相匹配的id
				int counter = 0;
				for (int i = 0; i < mTrashData.getCount(); i++) {
					long dudId = mTrashData.getKey(i);
					// Entries that cannot be found are skipped, and their photos get no pager
					// position.
					TrashItem ti = (TrashItem) mTrashData.getEntry(dudId);
					if (ti != null) {
						for (int j = 0; j < ti.getCount(); j++) {
							long id = ti.getKey(j);
							PhotoTrashItem pi = (PhotoTrashItem) ti.getEntry(id);
							// Every photo that matches overwrites the start index. Example with
							// content type not 8: entry A with 2 photos and entry B with 3 give
							// positions 0 to 4 with ids A,A,B,B,B. An intent id of B starts the
							// pager at 4, the last of B's photos.
							if (getContentType() == 8
									&& mId == id) {
								mCurImageIndex = counter;
							} else if (getContentType() != 8
									&& mId == dudId) {
								mCurImageIndex = counter;
							}
							if (getContentType() == 8) {
								mImageIdList.add(id);
							} else {
								mImageIdList.add(dudId);
							}
							mImageList.add(pi);
							counter++;
						}
					}
				}
			}
		}

		DeepCleanReporter.reportCategoryRemoved(getContentType());
	}

	/**
	 * Finds the two bar fragments declared in the layout, enables their show and hide animations
	 * and records the display size.
	 */
	private void initSys() {
		mFragmentMng = getFragmentManager();
		mTitleBar = (DCPhotoDetailTitleBarFragment) mFragmentMng
				.findFragmentById(R.id.dc_photo_detail_title);
		mBottomBtn = (DCModuleContentBtnFragment) mFragmentMng
				.findFragmentById(R.id.dc_module_content_botto_btn);

		mTitleBar.setAnimationEnabled(true);
		mBottomBtn.setAnimationEnabled(true);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		mScreenWidth = size.x;
		mScreenHeight = size.y;
	}

	/**
	 * Joins the two strings SizeFormatter returns with no separator; null while no current photo
	 * is set.
	 */
	public String getCurImageSize() {
		if (mImage != null) {
			String[] result = SizeFormatter.formatSize(mImage.getSize());
			return String.format("%s%s", result[0], result[1]);
		} else {
			return null;
		}
	}

	/**
	 * Returns the id of the current page as stored in mImageIdList, which for content types other
	 * than 8 is the entry's id rather than the photo's.
	 */
	public long getCurImageId() {
		return mId;
	}

	/**
	 * Asks the photo whether it is selected for this screen's content type; false with no current
	 * photo.
	 */
	public boolean isCurImageSellected() {
		return mImage != null ? mImage.isSelected(getContentType()) : false;
	}

	public PhotoTrashItem getCurImage() {
		return mImage;
	}

	@Override
	public String getTitleWord() {
		// Uses the first ten characters of the photo's last-modified string as the title; null
		// while no current photo is set.
		return mImage != null ? mImage.getLastModify().substring(0, 10) : null;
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
	public void chooseAllClicked(boolean choose) {

	}

	@Override
	public void previewClicked() {

	}

	@Override
	public void onClick(View v) {
		if (mDoWhenClick) {
			switch (v.getId()) {
			case 2131559200:
				// Toggles only when the title bar has no animation running and the bottom bar
				// reports its animation done, so a toggle cannot start mid-animation.
				if (mTitleBar.isAnimationIdle() && mBottomBtn.isAnimationDone()) {
					showFragment(mBeImmersion);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shows or hides both bars in one transaction. mBeImmersion flips only when the transaction is
	 * committed. Example: with the bars shown it is false, so a click calls showFragment(false),
	 * which hides them and sets it to true.
	 */
	private void showFragment(boolean isShow) {
		LogUtils2.logVerbose(TAG, String.format("show : %b", isShow));
		FragmentTransaction transaction = mFragmentMng.beginTransaction();

		if (isShow) {
			transaction.show(mTitleBar);
			transaction.show(mBottomBtn);
			DeepCleanReporter.reportItemCancel(TrashTypeUtils.getTrashStatId(getContentType()));
		} else {
			transaction.hide(mTitleBar);
			transaction.hide(mBottomBtn);
		}
		if (!mIsDestroyed) {
			transaction.commit();
			mBeImmersion = isShow ? false : true;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Skips positions past the end of either list. On a valid position the current photo and
		// id move together and the title bar is refreshed, on every scroll callback and not only
		// when a page settles.
		if (mImageList.size() > position && mImageIdList.size() > position) {
			mImage = mImageList.get(position);
			mId = mImageIdList.get(position);
			mTitleBar.updateInfo();
		}
	}

	@Override
	public void onPageSelected(int position) {

	}

	public PhotoTrashItem getImageInfo() {
		return mImage;
	}

	@Override
	public void onDataChange(int groupId, int childId) {

	}

	@Override
	public void onSelectChange(int groupId, long childId) {

	}

	@Override
	public void onProgressChange(int totalSize, double processedCount) {

	}

	@Override
	public void onDisposeProgressChange(double percent) {
		// Only the exact values 0 and 1 change the flag; progress in between leaves it as it is.
		if (percent == 0) {
			mDoWhenClick = false;
		} else if (percent == 1) {
			mDoWhenClick = true;
		}
	}

	@Override
	public void onDisposeFailed(int moduleId) {

	}

	@Override
	public void beInImmersion(View tv, boolean isImmersion) {
	}

	@Override
	public void onMoveImage(View tv, float offsetX, float offsetY) {

	}

	@Override
	public void zoomImage(View tv, double zoom) {

	}

	@Override
	public void isInSmallestSize(boolean smallest) {
		// The pager's setScanScroll receives whether the image is at its smallest size.
		if (mViewPager != null) {
			mViewPager.setScanScroll(smallest);
		}
	}

	@Override
	public String getFromAction() {
		return mFromAction;
	}

}
