/*
 * Paces a scan progress count on a 0–1000 scale. setStep sets the current count and the 1000
 * ceiling, updateScanSpeed sets the speed from an estimate of the remaining time, and callers read
 * the clamped getSpeed and getCount. Scan step 5 jumps straight to 1000 and uses the level's step
 * factor as the speed.
 */
package com.baidu.mobileguardian.modules.antivirus.policy;

import android.content.Context;

import com.baidu.mobileguardian.common.appmanager.SignatureUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;

import java.util.List;

public class ScanSpeedPolicy {

    // 扫描速度策略，可以设定不同比例的速度系数
    private double stepFactor = 0.0;

    // 扫描基准速度
    private int baseCount = 5000;

    // 最小扫描速度保护
    private double minSpeed = 0.002;

    // 扫描等级
    private int level;

    // 当前扫描速度
    private double speed;

    // 最大扫描进度
    private int maxCount = 0;

    // 当前扫描进度
    private double currentCount = 0;

    public ScanSpeedPolicy(int level) {
        this.level = level;
        initFactor();
    }

    // 初始化速度系数
    private void initFactor() {
        // Other levels keep the 0.0 factor, which getSpeed lifts to the 0.002 minimum.
        if (level == 2) {
            stepFactor = 0.4f;
        } else if (level == 3) {
            stepFactor = 0.2f;
        }
    }

    // 根据扫描文件计算耗时，并更新扫描速度
    public void updateScanSpeed(Context context, List<String> appSignArray) {
        if (appSignArray == null || appSignArray.isEmpty()) {
            return;
        }

        int fileNum = appSignArray.size();

        long seedTime = System.currentTimeMillis();
        SignatureUtils.getApkSignatureMd5(appSignArray.get(0));
        // Hashing only the first file and multiplying by the file count estimates the total search
        // time; a 0 ms measurement makes it 0.
        int searchTime = (int) ((System.currentTimeMillis() - seedTime) * fileNum);

        // 添加扫描调度时间
        int scheduleTime = baseCount;
        if (SystemUtils2.getDeviceLevel(context) == 2) {
            scheduleTime *= 3;
        }
        // With 120 files on a device level other than 2, this gives 5000 × (120 / 50 + 1) = 15000.
        // At 2 ms per hash the divisor is 240 + 15000, and counts 400 to 1000 give 600 / 15240 ≈
        // 0.039, halved to about 0.020.
        scheduleTime *= fileNum / 50 + 1;
        speed = (maxCount - currentCount) / (searchTime + scheduleTime);
        speed /= 2;

        // 更新扫描进度
        currentCount = maxCount;
        LogUtils2.logDebug("ScanSpeedPolicy", "updateScanSpeed：Current speed " + speed);
    }

    // 根据扫描模式更新扫描速度
    public void setStep(int scanStep, int totalCnt) {

        currentCount = totalCnt;

        maxCount = 1000;

        if (scanStep == 5) {

            maxCount = 1000;
            currentCount = 1000;

            speed = stepFactor;

            LogUtils2.logDebug("ScanSpeedPolicy", "setStep：Current speed " + speed);
        }
    }

    // 获取当前扫描速度
    public double getSpeed() {
        if (speed < minSpeed) {
            speed = minSpeed;
        }

        return speed;
    }

    // 获取当前扫描进度
    public int getCount() {
        // A totalCnt above 1000 passed to setStep is reported as 1000.
        if (currentCount > maxCount) {
            currentCount = maxCount;
        }

        return (int) currentCount;
    }
}
