/*
 * Lets the user pick what a double tap on the floating window does during the install guide: flash
 * light, lock or cut. init must run before initView, because initView uses the views that init
 * finds. initView fills in the three rows and preselects flash light. onClick keeps exactly one
 * checkbox ticked, with mChooseDoubleAction matching it. The confirm button saves the choice to
 * shared prefs under "CkFloatWndCfg"/"DoubleClickFloatMenu" and moves on to the finish screen,
 * while the back button leaves for MainActivity without saving.
 */
package com.baidu.mobileguardian.modules.installGuide;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.MainActivity;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class GuideStepActivity extends BdBaseActivity implements View.OnClickListener {

    /**
     * Selected action as onClick sets it: 2 for flash light, 1 for lock, 0 for cut. The value is
     * stored as-is in shared prefs.
     */
    private int mChooseDoubleAction;

    private View mFlashLightView;
    private ImageView mFlashLightImage;
    private TextView mFlashLightText;
    private LinearLayout mFlashLightCheckBox;
    private CheckBox mFlashLightRealCheck;

    private View mLockView;
    private ImageView mLockViewImage;
    private TextView mLockViewText;
    private LinearLayout mLockViewBox;
    private CheckBox mLockViewRealCheck;

    private View mCutView;
    private ImageView mCutViewImage;
    private TextView mCutViewText;
    private LinearLayout mCutViewBox;
    private CheckBox mCutViewRealCheck;

    private Button mMakeSureBtn;

    private TextView mBackBtn;

    public GuideStepActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umode_guide_step);

        init();
        initView();

        StatisticsReporter.reportCommand(12001, 1, "4", "1");
    }

    /**
     * The three rows use the same child ids, so each child is looked up inside its own row's view.
     * A lookup on the activity would only find the first row's match.
     */
    public void init() {
        mBackBtn = (TextView) findViewById(R.id.back_btn);
        mFlashLightView = findViewById(R.id.guide_step_flash_light_view);
        mFlashLightImage = (ImageView) mFlashLightView.findViewById(R.id.course_left_icon);
        mFlashLightText = (TextView) mFlashLightView.findViewById(R.id.course_center_txt);
        mFlashLightCheckBox = (LinearLayout) mFlashLightView.findViewById(R.id.course_right_checkbox);
        mFlashLightRealCheck = (CheckBox) mFlashLightView.findViewById(R.id.common_double_action_item_image);

        mLockView = findViewById(R.id.guide_step_lock_view);
        mLockViewImage = (ImageView) mLockView.findViewById(R.id.course_left_icon);
        mLockViewText = (TextView) mLockView.findViewById(R.id.course_center_txt);
        mLockViewBox = (LinearLayout) mLockView.findViewById(R.id.course_right_checkbox);
        mLockViewRealCheck = (CheckBox) mLockView.findViewById(R.id.common_double_action_item_image);

        mCutView = findViewById(R.id.guide_step_cut_view);
        mCutViewImage = (ImageView) mCutView.findViewById(R.id.course_left_icon);
        mCutViewText = (TextView) mCutView.findViewById(R.id.course_center_txt);
        mCutViewBox = (LinearLayout) mCutView.findViewById(R.id.course_right_checkbox);
        mCutViewRealCheck = (CheckBox) mCutView.findViewById(R.id.common_double_action_item_image);

        mMakeSureBtn = (Button) findViewById(R.id.guide_step_btn);

        // The cut row is shown only on API 21 or later. Below that it is GONE, so it can't be
        // clicked and the choice stays on flash light or lock.
        if(Build.VERSION.SDK_INT >= 21) {
            mCutView.setVisibility(View.VISIBLE);
        } else {
            mCutView.setVisibility(View.GONE);
        }
    }

    public void initView() {
        mBackBtn.setOnClickListener(this);

        mFlashLightImage.setImageResource(R.drawable.common_floatwindow_double_action_flash_light);
        mFlashLightText.setText(R.string.common_double_action_flash_light);
        mFlashLightView.setOnClickListener(this);
        mFlashLightRealCheck.setChecked(true);

        mLockViewImage.setImageResource(R.drawable.common_floatwindow_double_action_lock);
        mLockViewText.setText(R.string.common_double_action_lock);
        mLockView.setOnClickListener(this);
        mLockViewRealCheck.setChecked(false);

        mCutViewImage.setImageResource(R.drawable.common_floatwindow_double_action_cut);
        mCutViewText.setText(R.string.common_double_action_cut);
        mCutView.setOnClickListener(this);
        mCutViewRealCheck.setChecked(false);

        mMakeSureBtn.setOnClickListener(this);

        // Matches the flash light checkbox ticked above, so confirming without tapping any row
        // saves 2.
        mChooseDoubleAction = 2;
    }

    @Override
    public void onClick(View v) {

        // Leaving by back skips the prefs write, so any earlier saved choice stays as it was.
        if (v == mBackBtn) {
            StatisticsReporter.reportCommand(12001, 1, "5", "1");
            Intent intent = new Intent(GuideStepActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (v == mFlashLightView) {
            // Each row branch sets all three checkboxes, not just its own, so only one stays
            // ticked whatever the order of taps.
            mFlashLightRealCheck.setChecked(true);
            mLockViewRealCheck.setChecked(false);
            mCutViewRealCheck.setChecked(false);
            mChooseDoubleAction = 2;
        } else if (v == mLockView) {
            mFlashLightRealCheck.setChecked(false);
            mLockViewRealCheck.setChecked(true);
            mCutViewRealCheck.setChecked(false);
            mChooseDoubleAction = 1;
        } else if (v == mCutView) {
            mFlashLightRealCheck.setChecked(false);
            mLockViewRealCheck.setChecked(false);
            mCutViewRealCheck.setChecked(true);
            mChooseDoubleAction = 0;
        } else if (v == mMakeSureBtn) {
            // The reported value is the choice plus 2. For example, lock (1) reports "3", flash
            // light (2) reports "4" and cut (0) reports "2".
            StatisticsReporter.reportCommand(12001, 1, "5", String.valueOf(mChooseDoubleAction + 2));
            SharedPrefsManager.getInstance().putInt(getApplicationContext(), "CkFloatWndCfg", "DoubleClickFloatMenu", mChooseDoubleAction);
            // The finish screen is started by an implicit intent with this action string, not by
            // class.
            startActivity(new Intent("com.baidu.mobileguardian.modules.installGuide.GuideFinishActivity"));
            finish();
        }
    }
}
