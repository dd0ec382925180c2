/*
 * Fills the user center's install-days label from this app's own install time. It looks up the
 * current package through AppManager and counts calendar days from install to now with
 * UserCenterFragment.daysBetween. It then writes either a day count or an unknown message into the
 * fragment's installDaysText. It touches views directly, so it must run on the UI thread, which
 * refreshInstallDays arranges with runOnUiThread.
 */
package com.baidu.mobileguardian.modules.usercenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class LoadInstallDaysRunnable implements Runnable{
    
    final UserCenterFragment fragment;
    
    LoadInstallDaysRunnable(UserCenterFragment fragment) {
        this.fragment = fragment;
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void run() {
        AppManager appMgr = AppManager.getInstance(fragment.getActivity());
        String curPackageName = fragment.getActivity().getPackageName();
        AppInfo2 appInfo = appMgr.getEnabledApp(curPackageName);
        if(appInfo != null) {
            long installTime = appInfo.getInstallTime();
            long currTime = System.currentTimeMillis();
            LogUtils2.logDebug("usercenter", 
                String.format("instal time %d curr time %d", installTime, currTime));
            int daysBetween = UserCenterFragment.daysBetween(installTime, currTime);
            // daysBetween never returns a negative value, so this catches only 0, an install
            // earlier today, which shows the unknown text instead of a zero count.
            if (daysBetween < 1) {
                fragment.installDaysText.setText(fragment.getString(R.string.install_time_unkown));
            } else {
                String format = fragment.getString(R.string.install_time_days);
                String text = String.format(format, daysBetween);
                fragment.installDaysText.setText(text);
            }
        } else {
            LogUtils2.logDebug(UserCenterFragment.userCenterTag, "fatal error fail to get self app info");
            fragment.installDaysText.setText(fragment.getString(R.string.install_time_unkown));
        }
    }
}
