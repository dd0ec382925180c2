/*
 * Estimates how fast a scan's progress should move and where it must stop for each scan stage, on
 * a 0 to 1000 scale. setMode picks a stage and loads its limit and speed from tables chosen once
 * by the level. estimateCloudSpeed instead derives a speed from the file count, one timed
 * signature hash and the network type, then moves progress up to the limit. getSpeed and
 * getCurrentProgress clamp the stored values to minSpeed and limit as they read them.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.SignatureUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;

import java.util.List;

public class ScanSpeedPolicy {
    private double speed;
    private double progress;
    private int baseInterval;        // 基本RTT(每次云查询50个)
    private double minSpeed;
    private int level;
    private int mode;
    private int limit;
    private int stepMode1;
    private double rateMode1;
    private int stepMode3;
    private double rateMode3;
    private int stepMode2;
    private double rateMode2;

    public ScanSpeedPolicy(int level) {
        rateMode1 = 0;
        rateMode3 = 0;
        rateMode2 = 0;
        baseInterval = 5000;
        minSpeed = 0.002;
        limit = 0;
        progress = 0;
        this.level = level;
        initRates();
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * 初始化
     */
    private void initRates() {
        mode = 1;
        // Level 32 uses a first-stage limit of 100 instead of 50, and its own speeds for every
        // stage.
        if (this.level == 32) {
            stepMode1 = 100;
            rateMode1 = 0.05f;
            stepMode2 = 1000;
            rateMode2 = 0.4f;
            stepMode3 = 990;
            rateMode3 = 0.01f;
        } else {
            stepMode1 = 50;
            rateMode1 = 0.1f;
            stepMode2 = 1000;
            rateMode2 = 0.2f;
            stepMode3 = 950;
            rateMode3 = 0.015f;
        }
    }

    /**
     * 根据API返回值，目前只是根据云查询包的数量和API认证包名花费的时间粗略估计
     */
    public void estimateCloudSpeed(Context context, List<String> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        int active = 50;
        int fileCount = files.size();
        // One query per 50 files, plus one: 120 files give 3 queries, and so do 100.
        int query = fileCount / active + 1;
        long currentTime = System.currentTimeMillis();
        SignatureUtils.getApkSignatureMd5(files.get(0));
        // One hash is timed and scaled by the file count to estimate the total hashing cost; the
        // hash result itself is not used.
        int packageNameTime = (int) ((System.currentTimeMillis() - currentTime) * fileCount);
        int rtt = baseInterval;
        if (SystemUtils2.getNetworkType(context) == TelephonyManager.NETWORK_TYPE_EDGE) {
            rtt *= 3;
        }
        int cloudTotal = query * rtt + packageNameTime;
        // Example: limit 1000, progress 100, 120 files and a 2 ms hash give 3 × 5000 + 240 =
        // 15240, so speed = 900 / 15240 × 2 ≈ 0.118.
        speed = ((limit - progress) / cloudTotal) * 2;
        progress = limit;
        LogUtils2.logDebug("ScanSpeedPolicy", "initCloudScanSpeed：Current speed " + speed);
    }

    /**
     * Sets the scan stage with its start progress, progress limit and speed.
     */
    public void setMode(int mode, int start) {
        this.mode = mode;
        progress = start;
        // Stage 1 ignores start and sets progress and limit both to the first-stage value; modes
        // other than 1, 2, 3 and 5 keep the old limit and speed.
        if (this.mode == 1) {
            progress = (limit = stepMode1);
            speed = rateMode1;
        } else if (this.mode == 2) {
            limit = stepMode2;
            speed = rateMode2;
        } else if (this.mode == 3) {
            limit = stepMode3;
            speed = rateMode3;
        } else if (this.mode == 5) {
            limit = 1000;
            progress = 1000;
            speed = rateMode2;
        }
        if (limit > 1000) {
            limit = 1000;
        }
        LogUtils2.logDebug("ScanSpeedPolicy", "setStep：Current speed " + speed);
    }

    /**
     * Returns the current speed, raised to the minimum speed if below it.
     */
    public double getSpeed() {
        if (speed < minSpeed) {
            // Raises the stored field itself, not just the returned value.
            speed = minSpeed;
        }
        return speed;
    }

    public int getCurrentProgress() {
        if (progress > limit) {
            progress = limit;
        }
        return (int) progress;
    }
}
