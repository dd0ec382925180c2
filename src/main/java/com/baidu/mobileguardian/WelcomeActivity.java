/*
 * First-launch guide screen. On the first start it shows a two-page ViewPager with a start-guide
 * button and a skip link, and records in preferences that the first start happened. Later starts
 * show an empty layout. Either way it runs StartupTask with the first-start flag. Page selections
 * and clicks are reported under command 12001, and any pause finishes the activity and sets
 * mIsBack, which stops the skip link from opening MainActivity.
 */
package com.baidu.mobileguardian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次安装引导栏
 */
public class WelcomeActivity extends BdBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mGuideViewPager;
    private Button mGuideStartBtn;
    private TextView mGuideEnterMainPageText;
    /**
     * Holds the two inflated pages. It stays null unless initView ran, which only happens on the
     * first start.
     */
    List<View> mViewList;
    /**
     * Set in onPause. Once true, the skip link no longer starts MainActivity.
     */
    boolean mIsBack = false;
    /**
     * Read once in onCreate, defaulting to true when the preference key is absent.
     */
    boolean mFirstStartUp = false;
    
    /**
     * Created with the activity, before mViewList exists, and attached to the pager only in
     * initView.
     */
    private PagerAdapter pagerAdapter = new WelcomePagerAdapter(this);

    public WelcomeActivity() {
        // 引用 Hack 类（bairInject 注入）
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read and then immediately stored as false, so only the first onCreate after
        // install sees true.
        mFirstStartUp = SharedPrefsManager.getInstance().getBoolean(getApplicationContext(), "open_premission_settings",
                "first_start_up", true);
        if (mFirstStartUp) {
            setContentView(R.layout.layout_welcome_view);
            SharedPrefsManager.getInstance().putBoolean(getApplicationContext(), "open_premission_settings",
                    "first_start_up", false);
        } else {
            setContentView(R.layout.layout_empty_view);
        }
        // StartupTask starts before initView and receives the same flag used to choose the layout.
        new StartupTask(this).execute(mFirstStartUp);
        if (mFirstStartUp) {
            initView();
        }
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void initView() {
        // Must run after setContentView with the welcome layout, because the empty layout would
        // make this lookup return null.
        mGuideViewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        LayoutInflater mLi = getLayoutInflater();
        // Both pages are inflated without a parent. The buttons come from the second page, and
        // this activity is both their click listener and the page-change listener.
        View view1 = mLi.inflate(R.layout.layout_welcome_screen_1, null);
        View view2 = mLi.inflate(R.layout.layout_welcome_screen_2, null);
        mGuideStartBtn = (Button) view2.findViewById(R.id.open_guide_action);
        mGuideEnterMainPageText = (TextView) view2.findViewById(R.id.enter_first_page);
        mGuideStartBtn.setOnClickListener(this);
        mGuideEnterMainPageText.setOnClickListener(this);
        mViewList = new ArrayList<View>();
        mViewList.add(view1);
        mViewList.add(view2);
        mGuideViewPager.setAdapter(pagerAdapter);
        mGuideViewPager.setOnPageChangeListener(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Any departure, including the one onClick starts, pauses and finishes the activity, so it
        // is not shown again on return.
        mIsBack = true;
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Indexes 0 and 1 are the two pages added in initView, and any other index reports
        // nothing.
        if (0 == index) {
            StatisticsReporter.reportCommand(12001, 1, "1", "1");
        } else if (1 == index) {
            StatisticsReporter.reportCommand(12001, 1, "2", "1");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_guide_action:
                StatisticsReporter.reportCommand(12001, 1, "3", "1");
                // Opens the guide through an implicit intent with this action string, then
                // finishes.
                startActivity(new Intent("com.baidu.mobileguardian.modules.installGuide.GuideStepActivity"));
                finish();
                break;
            case R.id.enter_first_page:
                StatisticsReporter.reportCommand(12001, 1, "3", "2");
                // A click that arrives after onPause has set mIsBack only finishes, without
                // opening MainActivity.
                if (!mIsBack) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // mViewList is null when initView never ran, hence the check.
        if(mViewList != null){
            mViewList.clear();
        }
        super.onDestroy();
    }
}
