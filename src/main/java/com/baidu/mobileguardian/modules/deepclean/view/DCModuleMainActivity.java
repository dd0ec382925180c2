/*
 * Shows the trash categories for one deep-clean module and opens a content screen when a category
 * is tapped. The module type comes from the launching intent. Through getHandler, that type
 * selects the CategoryItem whose categories fill the list and whose description fills the title.
 * Each stage reports to DeepCleanReporter, keyed on the module type or category type: screen shown
 * when the type is parsed, a click when content opens, and an exit in onDestroy that records
 * whether the title back button was used.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;

public class DCModuleMainActivity extends DCFragmentParentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "ModuleMainActivity";

    private ListView mListView;

    private CardListAdapter mAdapter;

    /**
     * Stays null when the scan presenter has no handler for the module type; then no adapter is
     * built and the list stays empty.
     */
    private CategoryItem mTrashGroup = null;

    /**
     * Only the title back button sets this. onDestroy reports "1" when it is true and "2" for
     * every other way of leaving, including returnUp and the system back key.
     */
    private boolean mBackBtnClick = false;

    public DCModuleMainActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean_module_main);

        // Order matters: initData and initView both look up the handler by getModuleType(), so the
        // type must be parsed first.
        parseDataByIntent();
        initData();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the cards when this screen returns to the front, for example after the content
        // screen closes. mAdapter is null when no trash group was found.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Maps module type to report id: 528 gives 8004, 7168 gives 8003, 131340 gives 8002. Any
        // other type, including the -1 default, leaves -1, so nothing is reported.
        int actID = -1;
        switch (getModuleType()) {
            case 528:
                actID = 8004;
                break;
            case 7168:
                actID = 8003;
                break;
            case 131340:
                actID = 8002;
                break;
        }
        if (actID != -1) {
            DeepCleanReporter.reportCommand(actID, mBackBtnClick ? "1" : "2");
        }
        // Releases the adapter and drops the group reference after the exit report has been sent.
        unInitData();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so both back paths end the same way.
        finish();
    }

    private void parseDataByIntent() {
        Intent it = getIntent();
        // A missing extra gives -1, which matches no case below, so no "shown" event is reported.
        setModuleType(it.getIntExtra("deep_clean_module_type", -1));
        switch (getModuleType()) {
            case 528:
                DeepCleanReporter.reportHomeShown();
                break;
            case 7168:
                DeepCleanReporter.reportSettingShown();
                break;
            case 131340:
                DeepCleanReporter.reportResultShown();
                break;
        }
    }

    private void initView() {
        ImageButton mIbBack = (ImageButton) findViewById(R.id.deep_clean_back_ib);
        mIbBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.dc_module_title_id);
        // Repeats the lookup from initData. When no handler exists, the title is set to an empty
        // string.
        CategoryItem titleCategory = DeepCleanManager.getScanPresenter((Context) this).getHandler(getModuleType());
        if (titleCategory != null) {
            tvTitle.setText(titleCategory.getDescription(getApplicationContext()));
        } else {
            LogUtils2.logVerbose(TAG, "没有这种垃圾存储");
            tvTitle.setText("");
        }

        mListView = (ListView) findViewById(R.id.lv_content);
        // The click listener is installed only together with the adapter, so onItemClick can rely
        // on mAdapter being non-null.
        if (mTrashGroup != null) {
            mAdapter = new CardListAdapter(getApplicationContext(), mTrashGroup.getCategories());
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
        }
    }

    private void initData() {
        mTrashGroup = DeepCleanManager.getScanPresenter((Context) this).getHandler(getModuleType());
    }

    private void unInitData() {
        if (mAdapter != null) {
            mAdapter.release();
        }
        mTrashGroup = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a non-null category with a size above zero opens the content screen; empty ones
        // just log. The intent carries the module type, the category type and this screen's action
        // as origin, and setPackage keeps it inside this app.
        TrashCategory cItem = (TrashCategory) mAdapter.getItem(position);
        if (cItem != null && cItem.getSize() > 0) {
            Intent it = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE_CONTENT");
            it.putExtra("deep_clean_module_type", getModuleType());
            it.putExtra("deep_clean_content_type", cItem.getType());
            it.putExtra("deep_clean_content_from", "com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE");
            it.setPackage(getPackageName());
            startActivity(it);
            // Reports the click per category type after the activity starts; types not listed
            // report nothing.
            switch (cItem.getType()) {
                case 2048:
                    DeepCleanReporter.reportSettingClicked();
                    break;
                case 4096:
                    DeepCleanReporter.reportSettingExit();
                    break;
                case 128:
                    DeepCleanReporter.reportHomeClicked();
                    break;
                case 256:
                    DeepCleanReporter.reportDetailBack();
                    break;
                case 512:
                    DeepCleanReporter.reportHomeExit();
                    break;
                case 16:
                    DeepCleanReporter.reportHomeBack();
                    break;
                case 1024:
                    DeepCleanReporter.reportSettingBack();
                    break;
                case 8:
                    DeepCleanReporter.reportDetailShown();
                    break;
                case 131072:
                    DeepCleanReporter.reportDetailExit();
                    break;
                case 4:
                    DeepCleanReporter.reportDetailClicked();
                    break;
            }
        } else {
            LogUtils2.logVerbose(TAG, "start content activity failed");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deep_clean_back_ib:
                // The flag is set before onBackPressed so that onDestroy sees it when the activity
                // finishes.
                mBackBtnClick = true;
                onBackPressed();
                break;
        }
    }

    @Override
    public String getTitleWord() {
        // Returns an empty string rather than null when no group was found.
        return mTrashGroup != null ? mTrashGroup.getDescription(getApplicationContext()) : "";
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
        // Goes through onBackPressed without setting mBackBtnClick, so this exit is reported as
        // "2".
        onBackPressed();
    }

    @Override
    public String getFromAction() {
        return "com.baidu.mobileguardian.action.STATE_DEEP_CLEAN";
    }

}
