/*
 * Shows the list of trusted risks, lets the user swipe an entry out of it, and reports screen
 * statistics through ScanStatReporter. onCreate builds the views before initData, because initData
 * attaches the adapter and the menu and swipe listeners to the list found in intiView. Engine risk
 * changes trigger notifyChange on the main thread, except while mRemoveBtnClick is set. A menu
 * click sets that flag, and the end of the swipe-delete animation refreshes the list and clears
 * it. The exit mode strings change only when back is used, and they are reported on pause and on
 * destroy.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVCallback;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskChangeListener;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;
import com.baidu.mobileguardian.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AVTrustActivity extends BdBaseActivity implements View.OnClickListener {
    private long mStartTime;
    private RiskListAdapter2 mAdapter;
    private SwipeMenuListView mTrustList;
    // 1 点击返回按钮
    // 2 点击系统返回键
    // 3 默认值，代表用其他方式退出扫描界面
    private String activityDestroyMode = "3";
    private String activityOutMode = "3";
    /**
     * 风险项列表
     */
    List<RiskItem> mRisks = new ArrayList<RiskItem>();
    // 引擎
    private AVManagerClient mEngine;
    // 监听引擎风险发现回调
    private AVCallback mRiskChangeListener = new TrustRiskListener(this);
    /**
     * 风险类型
     */
    private int mRiskType;
    /**
     * Set by TrustMenuItemClickListener and cleared by TrustSwipeDeleteListener. While it is true,
     * TrustRefreshRunnable skips notifyChange, and the list is refreshed once the swipe-delete
     * animation finishes.
     */
    boolean mRemoveBtnClick = false;

    public AVTrustActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before anything else, so the time reported in onWindowFocusChanged covers view and
        // data setup.
        mStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(2130968679);
        // 初始化View
        intiView();
        // 初始化数据
        initData();
        ScanStatReporter.reportScanCancelled();
        ScanStatReporter.reportUpdateDone();
        // Set last so the first onResume after onCreate skips the reportUpdateDone already sent
        // above; every later resume sends it again.
        mIsFirstIn = true;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Risk type mask that every getRisks call passes to the engine.
        mRiskType = AvUtils.getDefaultMask(16);
        mEngine = AVManagerClient.getInstance(this);
        // Registered here and removed in onDestroy; TrustRiskListener posts each callback to the
        // main thread.
        mEngine.addListener(mRiskChangeListener);
        // mAdapter is still null on this first call, so the adapter is created and attached to the
        // list.
        notifyChange();
        mTrustList.setOnMenuItemClickListener(new TrustMenuItemClickListener(this));
        mTrustList.setOnSwipeDeleteListener(new TrustSwipeDeleteListener(this));

    }

    /**
     * 初始化View
     */
    private void intiView() {
        // 白名单列表
        mTrustList = (SwipeMenuListView)findViewById(R.id.trust_list);
        // 若列表为空，则显示emptyview
        mTrustList.setEmptyView(findViewById(R.id.trust_list_empty));
        // 返回按钮
        ((ImageButton)findViewById(R.id.header_back_btn)).setOnClickListener(this);
        // 创建菜单生成器
        TrustMenuCreator menuCreator = new TrustMenuCreator(this);
        // 设置菜单生成器
        mTrustList.setMenuCreator(menuCreator);
    }

    /**
     * The initializer runs at construction, before onCreate sets the flag to true, so it never
     * undoes that assignment.
     */
    private boolean mIsFirstIn = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFirstIn) {
            mIsFirstIn = false;
        }
        else {
            ScanStatReporter.reportUpdateDone();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every gain of focus, not only the first. Each time it reports the
            // milliseconds since onCreate and the current row count.
            ScanStatReporter.reportUpdateTime(System.currentTimeMillis() - mStartTime, mTrustList.getCount());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops the engine from posting further list refreshes to
        // this activity.
        mEngine.removeListener((RiskChangeListener) mRiskChangeListener);
        ScanStatReporter.reportUpdateSource(activityDestroyMode);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Holds "1" or "2" only if the back button or back key was used before this pause;
        // otherwise it holds the default "3".
        ScanStatReporter.reportUpdateError(activityOutMode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key sets the modes. The event is still passed on,
        // so the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            activityDestroyMode = "2";
            activityOutMode = "2";
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.header_back_btn:
            activityDestroyMode = "1";
            activityOutMode = "1";
            // Records mode "1", then goes through the same back handling as the system key.
            onBackPressed();
            break;
        }
    }

    final void showIsFileRemoved(RiskItem item) {
        // Only items of type 3 are checked. The toast appears when FileUtils2 reports their file
        // path missing.
        if (item.type == 3 && !FileUtils2.fileExists(item.filePath)) {
            Toast.makeText(getApplicationContext(), getString(2131230938), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更新列表
     */
    final void notifyChange() {
        // Later calls reuse the adapter: loadRisks reloads its data and notifyDataSetChanged
        // redraws the rows.
        if (mAdapter == null) {
            mAdapter = new RiskListAdapter2(this);
            mTrustList.setAdapter(mAdapter);
        }
        else {
            mAdapter.loadRisks();
            mAdapter.notifyDataSetChanged();
        }
    }

    final List<RiskItem> getRisks(int typeState) {
        List<RiskItem> ret = new ArrayList<RiskItem>();
        // Builds a new list on each call, wrapping every engine Risk of the stored mask and the
        // given state in a RiskItem.
        for (Risk risk: mEngine.getRisks(mRiskType, typeState)) {
            ret.add(new RiskItem(this, risk));
        }
        // Sorted with RiskScoreComparator, so callers get rows in that order rather than in the
        // engine's order.
        Collections.sort(ret, new RiskScoreComparator());
        return ret;
    }
}
