/*
 * Implements the floating window settings by reading keys from the "CkFloatWndCfg" preferences
 * file through SharedPrefsManager, each read passing a fixed default. showTip creates a shortcut
 * via TapAccHelper and then shows a colored Snackbar tip.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;

/**
 * 浮动窗各项设置的实现类
 *
 */

public class FloatWndSettingsImpl implements FloatWndSettings
{
    /**
     * Context taken once from ApplicationUtils at construction and reused by the preference reads
     * and resource lookups below.
     */
    Context context;

    public FloatWndSettingsImpl()
    {
        this.context = ApplicationUtils.getApplicationContext();
    }

    /**
     * 获取悬浮窗总开关
     */
    @Override
    public boolean isFloatWndEnabled()
    {
        return SharedPrefsManager.getInstance().getBoolean(
                context, "CkFloatWndCfg", "FloatWndEnalbed", true);
    }

    @Override
    public boolean isOnlyOnDesktop()
    {
        return SharedPrefsManager.getInstance().getBoolean(
                context, "CkFloatWndCfg", "OnlyOnDesktop", true);
    }

    @Override
    public int getFloatMenuStyle()
    {
        // The default of 1 matches MenuStyle.STYLE_ICON and is what callers get when this key was
        // never written.
        return SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "FloatMenuStyle", 1);
    }

    @Override
    public void showTip(View view)
    {
        // The shortcut is created on every call, before the tip is built or shown.
        TapAccHelper.createShortcut(context);
        String strTip = context.getResources().getString(R.string.float_icon_style_tip);

        Snackbar snackbar = Snackbar.make(view, strTip,
                Snackbar.LENGTH_SHORT);
        // The cast assumes Snackbar's view is a SnackbarLayout; the background and message text
        // colors are overridden on that layout before show().
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setBackgroundColor(context.getResources().getColor(R.color.colorLightBlue));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }

    @Override
    public int getDoubleClickFloatMenu()
    {
        // The default of 3 is passed for when the setting has never been saved.
        return SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "DoubleClickFloatMenu", 3);
    }
}
