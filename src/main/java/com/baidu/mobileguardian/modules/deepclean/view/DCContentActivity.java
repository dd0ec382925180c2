/*
 * Shows the trash entries of one deep-clean category, chosen by the module and content types in
 * the launching Intent, and lets the user select and dispose of them. onCreate reads the Intent
 * and resolves the TrashCategory through the scan presenter. It then builds the content fragment,
 * may show a preview dialog gated by a preference, and registers with the DeepCleanManager
 * singleton; onDestroy unregisters. Each onResume rebuilds a result from the category and binds it
 * to the content, button and title fragments. Manager callbacks keep mIsDisposing, editability and
 * the title's selected size in step, and both back paths stop disposal and relaunch the activity
 * named by the from-action.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.ToastUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;
import com.baidu.mobileguardian.modules.garbagecollector.view.GarbageDetailActivity;

import java.io.File;

/**
 * Serves as click listener for every dialog button it inflates, as dismiss listener for the
 * Qiangxiao dialog, and as DeepCleanManager listener for selection and dispose progress.
 */
public class DCContentActivity extends DCFragmentParentActivity implements DialogInterface.OnDismissListener, View.OnClickListener, DeepCleanListener {
    private static final String TAG = "DCContentActivity";

    /**
     * Back stack entry name for the content-fragment transaction made in initView.
     */
    private static final String FRAGMENT_STACK_NAME = "dc_content_activity";

    /**
     *  清理垃圾的大类实例
     */
    private TrashCategory mTypeData  = null;

    /**
     * 存放模块内容的Fragment
     */
    private DCContentFragment mFragment = null;

    /**
     * Declared in the layout and looked up by id in initView, unlike mFragment, which is created
     * in code.
     */
    private DCModuleContentBtnFragment mBtnFragment = null;

    private DCTitleFragment mTitleFragment = null;

    private FragmentManager mFragmentMng = null;

    /**
     * Intent action of the screen to return to; null when the launching Intent lacks the extra. It
     * is reused by openFromActivity and forwarded to the dispose result screen.
     */
    private String mFrom;

    /**
     * Copied from the launching Intent; DCDisposePanelFragment sets it to true when it relaunches
     * this screen.
     */
    boolean mUseLastAnchor = false;

    /**
     * Built lazily on first need and reused on later calls.
     */
    private Dialog mCompressPreview = null;

    /**
     * 是否需要在resume中访问pm卸载应用，默认为false
     */
    private boolean mNeedUninstallAppsInResume = false;

    /**
     * 是否点击了强效服务
     */
    private boolean mQiangxiaoClicked = false;

    /**
     * 是否点击了不用
     */
    private boolean mClickedNonUse = false;

    /**
     * 弹出强效服务
     */
    private Dialog mQiangxiao;

    /**
     * 是否显示了强效服务
     */
    private boolean mIsQiangxiaoShow;

    /**
     * DataCache View Holder
     */
    private ItemViewHolder mDataCacheViewHolder;

    /**
     * 是否正在清理中
     */
    private boolean mIsDisposing = false;

    /**
     * Built lazily together with mDataCacheViewHolder, whose views are refilled on each
     * popupDataCacheDialog call.
     */
    private Dialog mDataCache;

    public DCContentActivity() {
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dc_content);

        // Must run before initView and popupCompressPreviewDialog, because both branch on the
        // content type set here.
        parseDataByIntent();
        initView();
        popupCompressPreviewDialog();

        // 注册manager的监听器
        DeepCleanManager.getInstance().pause();
        // The matching removeListener is in onDestroy, so the manager stops calling into this
        // activity after it is destroyed.
        DeepCleanManager.getInstance().addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        reloadData();

        // The flag is set when the user was sent to accessibility settings. It is cleared before
        // use so that later resumes do not trigger a second dispose.
        if (mNeedUninstallAppsInResume) {
            mNeedUninstallAppsInResume = false;
            if (null != mBtnFragment) {
                mBtnFragment.triggerDispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After mFragment is null, the manager callbacks skip their fragment updates.
        cleanCache();
        DeepCleanManager.getInstance().removeListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back key reports action "2"; returnUp reports "1" and otherwise follows the same
        // steps.
        reportReturn("2");

        DeepCleanManager manager = DeepCleanManager.getInstance();
        manager.stopDispose();
        // The toast appears only when exactly 3 items are selected and the trash count is not 512.
        // Its text comes from the subtitle resource for that count, filled with the file count.
        if (manager.getSelectedCount() == 3
                && manager.getTrashCount() != 512) {
            ToastUtils.showSmallToast(this,
                    String.format(getString(
                            TrashTypeUtils.getTrashSubtitleRes(manager.getTrashCount()),
                            manager.getFileCount())));
        }

        openFromActivity();
        finish();
    }

    public boolean isUseLastAnchor() {
        return mUseLastAnchor;
    }

    private void reloadData() {
        // By operator precedence this reads (not disposing and category known) or (content type
        // 512 and category known). A null mTypeData therefore never reloads, and type 512 reloads
        // even while a dispose runs.
        if (!mIsDisposing && mTypeData != null || getContentType() == 512
                && mTypeData != null) {
            CleanResultBase result = mTypeData.buildResult();
            // mBtnFragment and mTitleFragment are expected to be present whenever mFragment is,
            // since only mFragment is checked.
            if (mFragment != null) {
                mFragment.bindModule(result);
                mBtnFragment.bindModule(result);
                mTitleFragment.showSelectedSize(mTypeData.getSelectedSize());
            }
        }
    }

    private void parseDataByIntent() {
        Intent intent = getIntent();
        // Both types default to -1 when the extras are missing; -1 then takes the default branches
        // below.
        int position = intent.getIntExtra("deep_clean_module_type", -1);
        setModuleType(position);
        position = intent.getIntExtra("deep_clean_content_type", -1);
        setContentType(position);

        mFrom = intent.getStringExtra("deep_clean_content_from");

        mUseLastAnchor = intent.getBooleanExtra("deep_clean_use_last_anchor", false);

        CategoryItem item = DeepCleanManager.getScanPresenter(getApplicationContext()).getHandler(
                getModuleType());
        if (item != null) {
            // mTypeData stays null when no handler or category matches, and getTitleWord then
            // shows its fallback text.
            mTypeData = item.findCategory(getContentType());
        }

        // Each listed content type fires its own report event; any other type reports nothing.
        switch (getContentType()) {
            case 256:
                DeepCleanReporter.reportCleanResume();
                break;
            case 131072:
                DeepCleanReporter.reportFileClicked();
                break;
            case 1024:
                DeepCleanReporter.reportFileBack();
                break;
            case 2048:
                DeepCleanReporter.reportFileExit();
                break;
            case 4096:
                DeepCleanReporter.reportFileOpen();
                break;
            case 16:
                DeepCleanReporter.reportFileClose();
                break;
            case 512:
                DeepCleanReporter.reportPathShown();
                break;
            case 128:
                DeepCleanReporter.reportTipDone();
                break;
            case 8:
                DeepCleanReporter.reportStartShown();
                break;
            case 4:
                // 压缩图片
                DeepCleanReporter.reportFileShown();
                break;
            default:
                break;
        }
    }

    private void initView() {
        mFragmentMng = getFragmentManager();
        FragmentTransaction transaction = mFragmentMng.beginTransaction();
        mBtnFragment = (DCModuleContentBtnFragment) mFragmentMng
                .findFragmentById(R.id.dc_content_btn_fragment);
        mTitleFragment = (DCTitleFragment) mFragmentMng
                .findFragmentById(R.id.dc_title_fragment);

        mFragment = initFragment();
        // The content fragment goes into the container through a transaction. commit only
        // schedules it, so mFragment exists as an object at once but gets its view later.
        transaction.replace(R.id.dc_content_content_fragment, mFragment);
        transaction.addToBackStack(FRAGMENT_STACK_NAME);
        transaction.commit();
    }

    private void cleanCache() {
        mFragment = null;
    }

    private DCContentFragment initFragment() {
        // Content types 4, 131072 and 256 use the grid, 16 the expandable list and 8 the
        // similar-photo view. Every other value, including -1, falls to the plain list.
        if (getContentType() == 4
                || getContentType() == 131072
                || getContentType() == 256) {
            return new GridContentFragment();
        } else if (getContentType() == 16) {
            return new ExpandListFragment();
        } else if (getContentType() == 8) {
            return new SimilarPhotoFragment();
        } else {
            return new ListContentFragment();
        }
    }

    public boolean popupCompressPreviewDialog() {
        if (getContentType() == 4) {
            // Shown only for content type 4 and only when the preference allows. It is marked
            // shown right after showing, so the preference can stop it next time.
            if (DeepCleanPrefs.shouldShowCompressPreview(DCContentActivity.this.getApplicationContext())) {
                if (mCompressPreview == null) {
                    mCompressPreview = new Dialog(this, R.style.DeepCleanDialog);
                    View v = getLayoutInflater().inflate(
                            R.layout.dc_compress_preview_dialog, null);
                    mCompressPreview.setContentView(v);
                    v.findViewById(R.id.cp_ignore).setOnClickListener(this);
                    v.findViewById(R.id.cp_preview).setOnClickListener(
                            this);
                }

                mCompressPreview.show();
                DeepCleanReporter.reportRangeStart();
                DeepCleanPrefs.markCompressPreviewShown(DCContentActivity.this
                        .getApplicationContext());
            }
        }
        // Returns true whether or not a dialog was shown.
        return true;
    }

    public void popupDataCacheDialog(FileTrash item) {
        if (mDataCache == null) {
            mDataCache = new Dialog(this, R.style.DeepCleanDialog);
            View v = getLayoutInflater().inflate(
                    R.layout.dc_data_cache_dialog, null);
            mDataCache.setContentView(v);

            // The holder is built with a null argument and its views are wired by hand from the
            // dialog layout. Path and count clicks both come back to onClick.
            mDataCacheViewHolder = new ItemViewHolder(null);
            mDataCacheViewHolder.nameView = (TextView) v.findViewById(R.id.item_name);
            mDataCacheViewHolder.sizeView = (TextView) v.findViewById(R.id.item_size);
            mDataCacheViewHolder.dateView = (TextView) v.findViewById(R.id.item_date);
            mDataCacheViewHolder.pathView = (TextView) v.findViewById(R.id.item_path);
            mDataCacheViewHolder.pathView.setOnClickListener(this);
            mDataCacheViewHolder.countView = (TextView) v.findViewById(R.id.item_count);
            mDataCacheViewHolder.countView.setOnClickListener(this);
        }

        // The name view gets the two parts of the formatted size, the size view gets the path and
        // the date view gets the delete effect. The item is stored as the count view's tag for
        // onClick. A null item reshows the dialog with the previous texts.
        if (item != null) {
            String[] ss = SizeFormatter.formatSize(item.getSize());
            mDataCacheViewHolder.nameView.setText(getString(R.string.deep_clean_data_cache_name, ss[0], ss[1]));
            mDataCacheViewHolder.sizeView.setText(getString(R.string.deep_clean_data_cache_size, item
                    .getPath()));
            mDataCacheViewHolder.dateView.setText(item.getDeleteEffect());
            mDataCacheViewHolder.countView.setTag(item);
        }
        mDataCache.show();
    }

    public boolean isQiangxiaoShow() {
        return mIsQiangxiaoShow;
    }

    public boolean tryCheckQiangxiaoServie() {

        boolean show = false;
        // Returns false for any content type other than 512. For 512 it also returns false when
        // the manager reports the service not ready or the user already pressed
        // open_qiangxiao_service.
        boolean isCleanApk = getContentType() == 512;
        boolean needHint = DeepCleanManager.getInstance().isSuperAccReady();

        if (!isCleanApk) {
            return show;
        }

        if (!needHint) {
            show = false;
        } else if (mClickedNonUse) {
            show = false;
        } else {

            if (mQiangxiao == null) {
                mQiangxiao = new Dialog(this, R.style.DeepCleanDialog);
                View v = getLayoutInflater().inflate(R.layout.dc_qiangxiao_service_dialog, null);
                mQiangxiao.setContentView(v);
                v.findViewById(R.id.open_qiangxiao_service).setOnClickListener(this);
                v.findViewById(R.id.dismiss).setOnClickListener(this);
                v.findViewById(R.id.qiangxiao_no_indicate).setOnClickListener(this);

                //针对对话框外部点击的监听
                mQiangxiao.setOnDismissListener(this);
            }

            // A true return tells the caller that the dialog is up; the dispose then starts from
            // one of its button or dismiss paths.
            show = true;
            mQiangxiao.show();
            mIsQiangxiaoShow = true;
            DeepCleanReporter.reportTipClose("1");
        }

        return show;
    }

    @Override
    public String getFromAction() {
        return mFrom;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /** The three click event belongs to Qiangxiao Service dialog **/
            case R.id.open_qiangxiao_service:
                // This button disposes without opening settings. mClickedNonUse stops
                // tryCheckQiangxiaoServie from showing the dialog again.
                mClickedNonUse = true;
                // Set before dismiss because dismiss fires onDismiss, which checks this flag to
                // avoid a second dispose and report.
                mQiangxiaoClicked = true;
                boolean hasCheckedNoHint = recordNoHintPrefs();
                mQiangxiao.dismiss();
                LogUtils2.logVerbose(TAG, "不开启强效服务");
                if (null != mBtnFragment) {
                    mBtnFragment.triggerDispose();
                }
                DeepCleanReporter.reportTipToggle("1",
                        hasCheckedNoHint);
                break;
            case R.id.dismiss:
                mQiangxiaoClicked = true;
                boolean checked = recordNoHintPrefs();
                mQiangxiao.dismiss();

                // A true result disposes at once. A false one defers the dispose to onResume
                // through mNeedUninstallAppsInResume.
                if (DeepCleanManager.getInstance().openAccessibilitySettings(this)) {
                    LogUtils2.logVerbose(TAG, "直接开启强效服务，进行卸载任务");
                    if (null != mBtnFragment) {
                        mBtnFragment.triggerDispose();
                    }
                } else {
                    LogUtils2.logVerbose(TAG, "跳转开启强效服务，等待resume处理");
                    mNeedUninstallAppsInResume = true;
                }
                DeepCleanReporter.reportTipShare("1",
                        checked);
                break;
            case R.id.qiangxiao_no_indicate:
                CheckBox qiangxiaocb = (CheckBox)mQiangxiao.findViewById(R.id.never_indicate_me_check_box);
                // Lets the label row toggle the check box as well as the box itself.
                qiangxiaocb.setChecked(!qiangxiaocb.isChecked());
                break;
            case R.id.cp_ignore:
                mCompressPreview.dismiss();
                DeepCleanReporter.reportPathOpen("1");
                break;
            case R.id.cp_preview:
                DeepCleanReporter.reportPathOpen("2");
                mCompressPreview.dismiss();
                // Dismisses first, then opens the compare screen through previewClicked, which
                // does nothing while a dispose runs.
                previewClicked();
                break;
            case R.id.item_path:
                mDataCache.dismiss();
                break;
            case R.id.item_count:
                mDataCache.dismiss();
                // The tag was set in popupDataCacheDialog. The detail screen opens only when the
                // item's path still exists on disk.
                FileTrash data = (FileTrash)v.getTag();
                if (data != null) {
                    File file = new File(data.getPath());
                    if (file.exists()) {
                        Intent intent = new Intent(this, GarbageDetailActivity.class);
                        Bundle b = new Bundle();
                        b.putString("path", data.getPath());
                        b.putString("name", data.getName());
                        b.putInt("invalid_day", data.getInvalidDays());
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Saves the "never indicate me" choice of the Qiangxiao Service dialog.
     *
     * @return whether the check box is checked
     */
    private boolean recordNoHintPrefs() {
        // Only a checked box marks the access guide shown; an unchecked box leaves the preference
        // untouched.
        CheckBox qiangxiaocb = (CheckBox)mQiangxiao.findViewById(R.id.never_indicate_me_check_box);
        if (qiangxiaocb.isChecked()) {
            DeepCleanManager.getInstance().markAccessGuideShown();
        }
        return qiangxiaocb.isChecked();
    }

    @Override
    public String getTitleWord() {
        return mTypeData != null ? mTypeData.getName(getApplicationContext()) : "未知";
    }

    @Override
    public boolean showPreviewBtn() {
        return getContentType() == 4;
    }
    
    @Override
    public boolean showChooseAllBtn() {
        // Only module type 131340 gets the choose-all button.
        return getModuleType() == 131340;
    }

    @Override
    public void chooseAllClicked(boolean all) {
        // Ignored while disposing or before the content fragment exists. Otherwise the manager
        // marks the whole category selected or cleared, and the list is redrawn.
        if (!mIsDisposing && mFragment != null) {
            DeepCleanManager.getInstance().setSelected(getModuleType(), getContentType(), all);
            mFragment.refreshContent();
        }
    }

    @Override
    public void previewClicked() {
        if (!mIsDisposing) {
            // Always targets module 131340 and content type 4, whatever this screen shows.
            // setPackage keeps the implicit Intent inside this app.
            Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_COMPRESS_COMPARE");
            intent.putExtra("deep_clean_module_type",
                    131340);
            intent.putExtra("deep_clean_content_type",
                    4);
            intent.setPackage(getPackageName());
            startActivity(intent);
        }
    }

    @Override
    public void returnUp() {
        reportReturn("1");
        
        DeepCleanManager manager = DeepCleanManager.getInstance();
        manager.stopDispose();
        if (manager.getSelectedCount() == 3
                && manager.getTrashCount() != 512) {
            ToastUtils.showSmallToast(this,
                    String.format(getString(
                            TrashTypeUtils.getTrashSubtitleRes(manager.getTrashCount()),
                            manager.getFileCount())));
        }

        openFromActivity();
        finish();
    }

    private void reportReturn(String action) {
        // The stat id is derived from the content type, paired with "1" for the up button or "2"
        // for the back key.
        DeepCleanReporter.reportCommand(TrashTypeUtils.getTrashStatId(getContentType()),
                action);
    }

    private void openFromActivity() {
        // Uses mFrom as the Intent action and passes both types back, so the origin screen can
        // restore its state.
        Intent intent = new Intent(mFrom);
        intent.putExtra("deep_clean_module_type", getModuleType());
        intent.putExtra("deep_clean_content_type", getContentType());
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    public void onDataChange(int moduleType, int contentType) {
    }

    @Override
    public void onSelectChange(int moduleType, long selectedSize) {
        // The arguments are not used; the size shown is read again from mTypeData.
        if (mFragment != null) {
            mFragment.onContentChanged();
        }
        if (mTypeData != null && mTitleFragment != null) {
            mTitleFragment.showSelectedSize(mTypeData.getSelectedSize());
        }
    }

    @Override
    public void onProgressChange(int formerDisposeProgress, double
                                         disposeProgress) {
    }

    @Override
    public void onDisposeProgressChange(double disposeProgress) {
        // A progress of exactly 1 means finished. For example, 0.5 sets mIsDisposing true, calls
        // setEditable(true) and disables preview, while 1.0 sets mIsDisposing false, calls
        // setEditable(false) and enables preview.
        mIsDisposing = disposeProgress != 1;

        // For content type 512 the fragment's editability is left unchanged.
        if (mFragment != null && getContentType() != 512) {
            mFragment.setEditable(disposeProgress != 1);
        }

        if (mTitleFragment != null) {
            mTitleFragment.setPreviewEnabled(disposeProgress == 1);
        }
    }

    @Override
    public void onDisposeFailed(int moduleType) {
        // Clearing the flag lets reloadData, chooseAllClicked and previewClicked act again.
        mIsDisposing = false;

        if (mFragment != null) {
            mFragment.setEditable(false);
        }
    }

    public void openDisposeResultActivity() {
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_DISPOSE_RESULT");
        // Forwards both types and mFrom so the result screen can route back, then finishes so this
        // screen leaves the stack.
        intent.putExtra("deep_clean_module_type", getModuleType());
        intent.putExtra("deep_clean_content_type", getContentType());
        intent.putExtra("deep_clean_content_from", mFrom);
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, including outside touches and the dismiss() calls in onClick.
        // mQiangxiaoClicked limits the dispose and report here to dismissals not caused by a
        // dialog button.
        if (dialog == mQiangxiao) {
            boolean checked = recordNoHintPrefs();
            mQiangxiao.dismiss();
            LogUtils2.logVerbose(TAG, "不开启强效服务");
            if (!mQiangxiaoClicked) //如果点击了效服务相关按钮就不再报！
            {
                if (null != mBtnFragment) {
                    mBtnFragment.triggerDispose();
                }
                DeepCleanReporter.reportTipToggle("1",
                        checked);
            }
        }
    }
}
