/*
 * Guides the user through enabling the accessibility service and reacts once it connects.
 * startAccessibilitySetting remembers the calling activity. When the service is off, it registers
 * this receiver for the close and connect actions, opens the system setting, starts
 * AppRunningDetector and shows a hint overlay. finishWindowManager removes the overlay and stops
 * the detector. On connect, the super acceleration pref is set and the remembered activity is
 * brought back; endAccessibility drops that activity.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.AppRunningDetector;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.floatpermission.OpenPermissionActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

/**
 * ACTION_ACCESSIBILITY_CONNECT接收者，相关操作事务
 * 而startAccessibilitySetting负责启动辅助功能
 */
public class AccessibilityConnectReceiver extends BroadcastReceiver {
    private View mFloatLayout;
    private Context mAppContext;
    /**
     * Activity to return to after connection; startAccessibilitySetting sets it and
     * endAccessibility clears it, and it stays referenced until then.
     */
    private Activity mActivity;
    private static AccessibilityConnectReceiver mInstance = null;

    private AccessibilityConnectReceiver(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static AccessibilityConnectReceiver getInstance(Context context) {
        if (null == mInstance) {
            synchronized (AccessibilityConnectReceiver.class) {
                if (null == mInstance) {
                    mInstance = new AccessibilityConnectReceiver(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 接收到关闭小插件的action
        if ("action.acc.accessibility.close.window".equals(intent.getAction())) {
            // The close action only reports a statistic and tears down the overlay; the pref and
            // the remembered activity are left as they are.
            startSuperAccActivity();
        } else if ("action.acc.accessibility.service.connect".equals(intent.getAction())) { // 接收到连接成功的通知
            // Any connect broadcast marks super acceleration as enabled, even when no activity is
            // waiting.
            SuperAccPrefs.setSuperAccEnabled(mAppContext, true);
            if (null != mActivity) {
                if (mActivity instanceof OpenPermissionActivity) {
                    OpenPermissionActivity homeMainActivity = (OpenPermissionActivity) mActivity;
                    homeMainActivity.isStrongBack = true;
                }

                // Starting the activity's own class with CLEAR_TOP and SINGLE_TOP returns to the
                // existing instance through onNewIntent instead of stacking a new one, and carries
                // srvconn = true.
                Intent intent1 = new Intent(mActivity, mActivity.getClass());
                intent1.putExtra("srvconn", true);
                intent1.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent1);
                // 连接成功，报点
                if (mActivity instanceof OpenPermissionActivity) {
                    // For OpenPermissionActivity the overlay is removed, the success statistic is
                    // reported and the activity is told to move on. Other activities keep the
                    // overlay until the close action or a later finishWindowManager.
                    finishWindowManager();
                    StatisticsReporter.reportCommand(11001, 1, "7", "1");
                    OpenPermissionActivity homeMainActivity = (OpenPermissionActivity) mActivity;
                    homeMainActivity.openSettingOrOtherActivity(true);
                }
            }
        }
    }

    /**
     * True for any status other than 0 and 2, so a status such as 1 counts as started.
     */
    public boolean isAccessibilityStart() {
        int status = MGAccessibilityService.getAccessibilitySettingStatus(mAppContext);
        return !(status == 0 || 2 == status);
    }

    /**
     * Returns false after starting the enable flow when the status is 0 or 2; otherwise it sets
     * the pref and returns true without touching the receiver or the overlay.
     */
    public boolean startAccessibilitySetting(Activity activity) {
        mActivity = activity;
        int status = MGAccessibilityService.getAccessibilitySettingStatus(mAppContext);
        if (status == 0 || 2 == status) {
            // Registered before the settings screen opens, so the connect broadcast is not missed.
            registerReceiver();
            MGAccessibilityService.openAccessibilitySetting(activity);
            AppRunningDetector.getInstance(mAppContext).start();
            initWindowManager(mAppContext);
            return false;
        }
        SuperAccPrefs.setSuperAccEnabled(mAppContext, true);
        return true;
    }

    public void endAccessibility() {
        mActivity = null;
    }

    private void startSuperAccActivity() {
        StatisticsReporter.reportCommand(2007, 1, "2", "4");
        finishWindowManager();
    }

    private void registerReceiver() {
        IntentFilter closeFilter = new IntentFilter("action.acc.accessibility.close.window");
        IntentFilter connectFilter = new IntentFilter("action.acc.accessibility.service.connect");
        BroadcastUtils.registerInternal(mAppContext, this, closeFilter);
        BroadcastUtils.registerInternal(mAppContext, this, connectFilter);
    }

    public void unRegisterReceiver() {
        // unregisterReceiver throws IllegalArgumentException when this receiver is not registered,
        // for example when the enable flow was never started; that case is ignored.
        try {
            mAppContext.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
        }
    }

    // 开启启辅助功能时的小提示插件
    private void initWindowManager(Context context) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Any overlay from an earlier call is removed first, so repeated calls leave a single hint
        // window.
        if (null != mWindowManager)
            mWindowManager.removeView(mFloatLayout);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // TYPE_TOAST places the window above other apps' activities, here the settings screen
        // opened just before.
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so key input and focus stay with the screen beneath; the
        // flags also keep the screen on and turn it on.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // In portrait the window takes the full display width and the fixed dimension as its
        // height at the bottom; otherwise the fixed dimension becomes the width and the window
        // sits at the left.
        if (height > width) {
            layoutParams.width = width;
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.float_dialog_height);
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.float_dialog_height);
            layoutParams.height = width;
            layoutParams.gravity = Gravity.LEFT;
        }

        // 新建悬浮窗控件
        LayoutInflater inflater = LayoutInflater.from(context);
        // 获取浮动窗口视图所在布局
        mFloatLayout = inflater.inflate(R.layout.float_dialog, null);
        // 设置好悬浮窗的参数
        AbsListView.LayoutParams linearLayoutParams = new AbsListView.LayoutParams(-1, -1);
        mFloatLayout.setLayoutParams(linearLayoutParams);
        // 将悬浮窗控件添加到WindowManager窗口中
        mWindowManager.addView(mFloatLayout, layoutParams);

        String text1 = mAppContext.getString(R.string.float_dialog_text_1);
        String text2 = mAppContext.getString(R.string.float_dialog_text_2);
        String text3 = mAppContext.getString(R.string.float_dialog_text_3);
        // The three strings form one text, and only the middle part gets the larger size and the
        // blue colour; for example, with lengths 5, 4 and 6 the spans cover characters 5 to 8.
        SpannableString spannableString = new SpannableString(text1 + text2 + text3);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mAppContext, R.color.blue_text_color));
        int textSize = (int) mAppContext.getResources().getDimension(R.dimen.float_dialog_text_size);
        spannableString.setSpan(new AbsoluteSizeSpan(textSize), text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(mForegroundColorSpan, text1.length(), text1.length() + text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) mFloatLayout.findViewById(R.id.float_dialog_text)).setText(spannableString);
        mFloatLayout.findViewById(R.id.float_dialog_close_bt).setOnClickListener(new FinishWindowClickListener(this));
    }

    /**
     * Non-null after initWindowManager until finishWindowManager, and used as the sign that an
     * overlay must be removed.
     */
    private WindowManager mWindowManager;

    /**
     * Calling this again after the overlay is gone only stops AppRunningDetector again, because
     * the removal is guarded by mWindowManager.
     */
    public void finishWindowManager() {
        if (null != mWindowManager)
            mWindowManager.removeView(mFloatLayout);
        mFloatLayout = null;
        mWindowManager = null;
        AppRunningDetector.getInstance(mAppContext).stop();
    }
}
