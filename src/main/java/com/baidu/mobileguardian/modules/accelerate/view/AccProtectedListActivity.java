/*
 * Lists the apps the process manager reports, lets the user swipe one away to change its process
 * type, and sends screen events to StatisticsReporter. Each onResume starts a LoadDataTask that
 * refills mWhiteAppList, which WhiteAppAdapter draws. The on-screen back button sets mUp before
 * calling onBackPressed, so only the system back key sets mBack. onPause and onDestroy use the two
 * flags to report which exit was taken.
 */
package com.baidu.mobileguardian.modules.accelerate.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.engine.process.ProcessManager;
import com.baidu.mobileguardian.engine.process.ProcessSummary;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.OnSwipeDeleteListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;
import com.baidu.mobileguardian.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class AccProtectedListActivity extends BdBaseActivity implements View.OnClickListener, OnMenuItemClickListener,
        OnSwipeDeleteListener {

    /**
     * Shared with WhiteAppAdapter and LoadDataTask, and changed only in main-thread callbacks: the
     * activity's own callbacks and the task's onPreExecute, onProgressUpdate and onPostExecute.
     */
    List<ProcessSummary> mWhiteAppList = new ArrayList<ProcessSummary>();

    WhiteAppAdapter mListAdapter;

    ProcessManager mProcessManager;

    LayoutInflater mInflater;

    private ImageButton mBackbtn;

    private ImageView mEmptyImage;

    private SwipeMenuListView mListView;

    private AsyncTask<Void, ProcessSummary, Void> mLoadDataTask = null;

    private static final String TAG = "AccProtectedListActivity";

    /**
     * mUp marks an exit through the on-screen back button and mBack an exit through the system
     * back key. onBackPressed leaves mBack false when mUp is already set.
     */
    private boolean mUp = false;
    private boolean mBack = false;

    /**
     * Set in onCreate and cleared on the first focus gain, so the time from creation until the
     * window first has focus is reported once per creation.
     */
    private boolean mIsCreate = false;
    private long mCreateTime = 0;

    @Override
    public void onClick(View v) {
        LogUtils2.logDebug(TAG, "onClick");
        if (v == mBackbtn) {
            mUp = true;
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils2.logDebug(TAG, "onBackPressed");
        if (!mUp) {
            mBack = true;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils2.logDebug(TAG, "onWindowFocusChanged");
        if (mIsCreate && hasFocus) {
            mIsCreate = false;
            long time = System.currentTimeMillis() - mCreateTime;
            StatisticsReporter.reportCommand(2006, 1, "2", Long.valueOf(time)
                    .toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mIsCreate = true;
        mCreateTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acc_protected_list_layout);

        mInflater = LayoutInflater.from(this);
        mProcessManager = ProcessManager.getInstance(this);
        mBackbtn = (ImageButton) findViewById(R.id.acc_list_back);
        mBackbtn.setOnClickListener(this);
        mEmptyImage = (ImageView) findViewById(R.id.empty_list_layout);

        mListView = (SwipeMenuListView) findViewById(R.id.acc_list_view2);
        mListAdapter = new WhiteAppAdapter(this);
        mListView.setAdapter(mListAdapter);

        MenuCreator creator = new AccMenuCreator(this);
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(this);
        mListView.setOnSwipeDeleteListener(this);
        // Report statistic data
        StatisticsReporter.reportCommand(2006, 1, "1", "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUp) {
            mUp = false;
            StatisticsReporter.reportCommand(2006, 1, "4", "1");
        } else if (mBack) {
            mBack = false;
            StatisticsReporter.reportCommand(2006, 1, "4", "2");
        } else {
            StatisticsReporter.reportCommand(2006, 1, "4", "3");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh task is made on each resume because an AsyncTask instance can execute only once.
        // Its onPreExecute empties the list first, so returning to the screen reloads the list
        // instead of appending to it.
        mLoadDataTask = new LoadDataTask(this);
        mLoadDataTask.execute();
        StatisticsReporter.reportCommand(2006, 1, "5", "1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unlike onDestroy, this does not reset the flags, so a later onDestroy reports the same
        // exit path.
        if (mUp) {
            StatisticsReporter.reportCommand(2006, 1, "6", "1");
        } else if (mBack) {
            StatisticsReporter.reportCommand(2006, 1, "6", "2");
        } else {
            StatisticsReporter.reportCommand(2006, 1, "6", "3");
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index) {
        return false;
    }

    @Override
    public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu, int index) {
        View contentView = menu.getContentView();
        // The tag is the package name that WhiteAppAdapter.getView set on the row view.
        String pkgName = (String) contentView.getTag();
        LogUtils2.logDebug(TAG, "onMenuItemClick + pkgName = " + pkgName);
        // The process type is changed before the list is searched, so the manager is updated even
        // when no entry matches.
        mProcessManager.setProcessType(pkgName, -1);
        StatisticsReporter.reportCommand(2006, 1, "7", pkgName);
        // Only the first entry with this package name is removed before the loop stops. The empty
        // image is rechecked only when a removal happened.
        for (int i = 0; i < mWhiteAppList.size(); i++) {
            if (pkgName.equals(mWhiteAppList.get(i).packageName)) {
                mWhiteAppList.remove(i);
                mListAdapter.notifyDataSetChanged();
                checkShowEmpty();
                break;
            }
        }
    }

    /**
     * Called after each insertion and removal. INVISIBLE keeps the image's layout space while rows
     * exist.
     */
    final void checkShowEmpty() {
        if (mWhiteAppList.size() > 0) {
            mEmptyImage.setVisibility(View.INVISIBLE);
        } else {
            mEmptyImage.setVisibility(View.VISIBLE);
        }
    }

}
