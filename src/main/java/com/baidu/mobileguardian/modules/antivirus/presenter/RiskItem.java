/*
 * Holds one row of the risk list, built either from an engine Risk or, for extra warnings, from a
 * key, an index and detail lines. compareTo orders items by type ascending, and collectRisks
 * relies on this. compareTo casts its argument, so comparing with anything other than a RiskItem
 * throws ClassCastException.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;

import java.util.ArrayList;
import java.util.List;

public class RiskItem implements Comparable<Object> {
    public String packageName; // 包名
    public String title; // 标题
    public List<String> details = new ArrayList<String>(); // 内容
    public Drawable icon; // 软件图标
    public boolean selected = true; // 状态：选中，或没有选中
    public int type; // 类型
    public String filePath;  // 安装包存的位置
    public String key; // 唯一表示：包名＋软件名
    /**
     * Stays -1 for items built from a Risk.
     */
    public int index = -1; // 扩展类型有index的区分
    /**
     * Set from risk.timestamp by the Risk constructor; the extra-warning constructor leaves it 0.
     */
    public long size;

    @Override
    public int compareTo(Object obj) {
        return compareByType((RiskItem) obj);
    }

    public RiskItem(Context context, Risk risk) {
        title = risk.appName;
        // Only risks marked as from the database get an icon looked up by package key. If that
        // lookup throws NameNotFoundException, icon stays null. All other risks get the default
        // app icon.
        if (!risk.fromDatabase) {
            icon = AvUtils.getDefaultAppIcon(context);
        } else {
            try {
                icon = AvUtils.getRiskIcon(context, risk.packageKey);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        details = AVScanPolicy.getRiskDescriptions(context, risk);
        // This value drives sorting and every switch in RiskActions.
        type = AVScanPolicy.getRiskLevel(risk);
        filePath = risk.apkPath;
        packageName = risk.packageKey;
        // Joined with no separator.
        key = risk.packageKey + risk.appName;
        size = risk.timestamp;
        Class<Hack> hackClass = Hack.class;
    }

    // 扩展类型使用的构造函数
    public RiskItem(String key, int resId, List<String> details) {
        this.title = key;
        // Extra warnings are always type 4, and both title and key are set to the given key.
        this.type = 4;
        this.details = details;
        this.icon = ApplicationUtils.getApplicationContext().getResources().
                getDrawable(com.baidu.mobileguardian.maind.R.drawable.security_question);
        this.key = key;
        this.index = resId;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 按类型比较，用于排序
     *
     * @param r
     * @return
     */
    public int compareByType(RiskItem r) {
        // Returns -1, 0 or 1 rather than a difference of types; for example, type 1 against type 4
        // gives -1, so the type 1 item sorts first.
        if (this.type > r.type) {
            return 1;
        } else if (this.type < r.type) {
            return -1;
        } else {
            return 0;
        }
    }

}
