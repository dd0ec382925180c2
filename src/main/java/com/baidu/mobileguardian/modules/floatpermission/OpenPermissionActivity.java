package com.baidu.mobileguardian.modules.floatpermission;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;

/**
 * 悬浮窗权限引导页：一键开启时先开启辅助功能，服务连接后打开悬浮窗权限设置页，
 * 由辅助服务点开开关，再返回。
 */
public class OpenPermissionActivity extends Activity implements View.OnClickListener {

    /** 辅助服务连接后由AccessibilityConnectReceiver置位：开关点开后自动返回 */
    public boolean isStrongBack = false;

    /** 设置页已由本页打开，辅助服务正在等待点开开关 */
    private static boolean sAutoOpening = false;
    private static boolean sStrongBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_permission);
        findViewById(R.id.open_permission_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 权限已有：引导结束
        if (hasFloatPermission(this)) {
            sAutoOpening = false;
            Toast.makeText(this, R.string.permission_open_success, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AccessibilityConnectReceiver.getInstance(this).endAccessibility();
        AccessibilityConnectReceiver.getInstance(this).unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // 辅助功能已开启时直接打开设置页，否则先去开启，连接后由接收者回调openSettingOrOtherActivity(true)
        if (AccessibilityConnectReceiver.getInstance(this).startAccessibilitySetting(this)) {
            openSettingOrOtherActivity(true);
        }
    }

    /**
     * 打开本应用的悬浮窗权限设置页，没有时打开应用详情页。auto为true时辅助服务在设置页中点开开关。
     */
    public void openSettingOrOtherActivity(boolean auto) {
        sAutoOpening = auto;
        sStrongBack = isStrongBack;
        Uri uri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
            } catch (ActivityNotFoundException e1) {
                sAutoOpening = false;
            }
        }
    }

    public static boolean hasFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** 首页悬浮窗权限按钮是否显示 */
    public static boolean isNeedGuidence(Context context) {
        return !hasFloatPermission(context);
    }

    /** 设置中心的悬浮窗引导栏是否显示 */
    public static boolean isNeedGuidenceForSetting(Context context) {
        return !hasFloatPermission(context);
    }

    /**
     * MGAccessibilityService把每个事件交给这里。一键开启进行中时点开设置页里未打开的开关；
     * 权限已有时结束，isStrongBack时按返回键回到本应用。
     */
    @TargetApi(16)
    public static void getAccessibilityEvent(AccessibilityEvent event, Context context,
                                             AccessibilityService service) {
        if (!sAutoOpening || event == null) {
            return;
        }
        if (hasFloatPermission(context)) {
            sAutoOpening = false;
            if (sStrongBack) {
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            }
            return;
        }
        AccessibilityNodeInfo root = event.getSource();
        if (root == null) {
            return;
        }
        clickFirstUnchecked(root);
    }

    private static boolean clickFirstUnchecked(AccessibilityNodeInfo node) {
        if (node.isCheckable() && !node.isChecked()) {
            AccessibilityNodeInfo target = node;
            while (target != null && !target.isClickable()) {
                target = target.getParent();
            }
            if (target != null) {
                return target.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
            return false;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null && clickFirstUnchecked(child)) {
                return true;
            }
        }
        return false;
    }
}
