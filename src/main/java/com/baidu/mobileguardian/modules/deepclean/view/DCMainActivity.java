/*
 * Hosts the deep-clean main screen and brackets the lifetime of the DeepCleanManager singleton:
 * onCreate calls init, and onDestroy calls uninit. Before uninit, onDestroy calls
 * DeepCleanUtils.sendMediaMounted when the manager reports a non-zero file count. Back and up both
 * set mReturnBack and finish, so the next focus change calls uninit before onDestroy does.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;

public class DCMainActivity extends DCFragmentParentActivity {
    private static final String TAG = "DCMainActivity";
    /**
     * Set only by onBackPressed; once true, every later focus change calls uninit.
     */
    private boolean mReturnBack = false;

    public DCMainActivity() {
        // Keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_deep_clean_main_activity);

        LogUtils2.logVerbose(TAG, "onCreate");

        DeepCleanManager.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtils2.logVerbose(TAG, "onDestroy");
        if (DeepCleanManager.getInstance().getFileCount() != 0) {
            LogUtils2.logVerbose(TAG, "该次操作存在数据变更，刷新媒体库");
            DeepCleanUtils.sendMediaMounted(this);
        }

        // Runs even when onWindowFocusChanged has already called uninit after a back press, so
        // uninit can be reached twice.
        DeepCleanManager.getInstance().uninit();
    }

    @Override
    public void onBackPressed() {
        mReturnBack = true;
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mReturnBack) {
            DeepCleanManager.getInstance().uninit();
        }
    }

    @Override
    public String getTitleWord() {
        return getString(R.string.deep_clean_header_title);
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
    public void chooseAllClicked(boolean selected) {

    }

    @Override
    public void previewClicked() {

    }

    @Override
    public void returnUp() {
        // Up behaves exactly like back.
        onBackPressed();
    }

    @Override
    public String getFromAction() {
        return "";
    }
}
