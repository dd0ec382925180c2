/*
 * Detects, once per data directory, whether the app was installed on this device before, and sends
 * a reinstall report if so. A marker in the data directory records that the check has run, and a
 * flag in Android's Settings.System records that an install happened. The flag is read before it
 * is written, so only an earlier install can be seen.
 */
package com.baidu.bair.impl.quality;

import android.content.Context;
import android.provider.Settings;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.InsertRecord;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

import java.io.File;

/**
 * 重装用户上报
 */
public class ReinstallReporter {
    /**
     * 存放打点状态的文件的文件名
     */
    private static String wakeupFileName = "wakeupuser";
    /**
     * Settings Provider 记录重复安装应用的键
     */
    private static String installedFlagKey = "bd_bair_installed_before";
    /**
     * 打点中间状态文件只产生一个，这里表示是否需要打点记录重装用户的数据
     */
    public static void  reportReinstall(Context context)
    {
        ServiceFramework.getInstance().getLog().info("Bair_Report_ReinstallUserReport","chargeReportWakeUpUserInfo");
        // The marker sits in the framework data directory; once it exists, later calls return
        // right after the first log line.
        String name = ServiceFramework.getInstance().getDataDir()+File.separator+wakeupFileName;
        File filestate = new File(name);
        // 如果文件存在，退出。之前检查过
        if(filestate.exists()){
            ServiceFramework.getInstance().getLog().info("Bair_Report_ReinstallUserReport","checked before,quit");
            return;
        }
        // Stays false if reading the setting throws, so a failed read counts as a first install.
        boolean  isReinstall = false;

        try {
            // The setting name is the flag key followed by the settings key, so each settings key
            // is tracked separately.
            String installed_before = Settings.System.getString(context.getContentResolver(),
                    installedFlagKey + BairFacade.getInstance().getSettings().getKey());
            //如果是重装，Settings.System中必然有之前的安装痕迹
            if(installed_before!=null){
                // Any stored value counts; its content is not checked.
                isReinstall = true;
            }
        }catch (Exception e){
        }

        ServiceFramework.getInstance().getLog().info("Bair_Report_ReinstallUserReport","bInstalled="+isReinstall);
        //重安装用户
        if(isReinstall){
            ServiceFramework.getInstance().getLog().info("Bair_Report_ReinstallUserReport","report reinstall info");
            InsertRecord record = new InsertRecord();
            record.markReinstall();

            Reporter reporter = BairFacade.getInstance().getProcessInfo().getReporter(BairFacade.getInstance().getSettings());
            // Sent through the process reporter for the same settings, with flags 4094.
            reporter.report(record,4094);
        }

        //存在文件记录,
        filestate.mkdir();

        // Written on every run that gets this far, reinstall or not, so the next install finds the
        // flag. The exists() check above is also true for the directory created just before this
        // line.
        Settings.System.putString(context.getContentResolver(),
                installedFlagKey + BairFacade.getInstance().getSettings().getKey(),
                "installed");
    }


}
