/*
 * Drives the antivirus scan screen: it resolves the scan mode, starts a ScanThread that runs the
 * engine with a ScanCallback, and turns scan and risk events into numbered messages that its
 * MessageHandler delivers back to handleMessage, which updates the ScanView and the stored
 * settings. The flags scanning, cancelled and scanEnded, along with the stage timings and counts,
 * are fields shared with ScanThread, ScanCallback, ServiceDieReceiver, ResultReportTask and
 * PresenterRiskListener, which read and write them directly. Construction registers a risk
 * listener with the engine and a service-death receiver, and release undoes both. Risk counts and
 * lists combine engine risks, queried with scanHandle and the current riskTypes mask, with the
 * extra warnings held by RiskWarningManager.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;
import com.baidu.mobileguardian.modules.antivirus.view.ScanView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 杀毒界面的数据处理
 */
public class AVPresenter implements MessageCallback {
    Context context;
    private ScanView scanView;
    AVManagerClient scanEngine;
    int scanMode;
    private int previousScanMode; // 记录上次的设置模式,用于上报
    private int scanHandle; // 查询用的句柄
    /**
     * Set true just before the scan thread starts and set false by ScanCallback.onScanFinished or
     * ServiceDieReceiver. While it is true, engine risk changes are not forwarded as message 7,
     * and cancelScan acts only while it is true.
     */
    boolean scanning = false;

    MessageHandler handler;
    int scanResult; // 扫描结果

    private long scanStartTime; // 扫描开始时间，用于计算扫描时间
    long firstStageTime = 0; // 第一阶段时间
    long secondStageTime = 0; // 第二阶段时间
    long thirdStageTime = 0; // 第三阶段时间
    long elapsedTime = 0; // 处理额外风险项的时间
    int firstStageCount = 0; // 第一阶段风险数
    int secondStageCount = 0; // 第二阶段风险数
    int thirdStageCount = 0; // 第三阶段风险数
    int extraCount = 0; // 额外风险项的数量

    // 用于统计用户触点个数
    private int displayedCount = 0; // 外部显示的个数

    int foundCount = 0; // 发现的风险数目
    /**
     * Mask passed to the engine when counting and listing risks. computeRiskTypes derives it from
     * scanMode, so it must be recomputed whenever scanMode changes.
     */
    private int riskTypes = 23;
    /**
     * A new instance is created by ScanThread for each scan run.
     */
    ScanCallback scanCallback;
    boolean scanEnded = false;
    boolean cancelled = false; // 标识是否点击取消

    private int receivedCount = 0; // 累计收到的风险数
    /**
     * Buffer reused by collectRisks, so every caller of getRiskList gets this same list object,
     * which the next call clears and refills.
     */
    private List<RiskItem> riskItems = new ArrayList<RiskItem>();

    /**
     * Added to the engine in initialize and removed in release.
     */
    private AVCallback riskListener = new PresenterRiskListener(this);
    RiskWarningManager extraRisks = new RiskWarningManager();

    /**
     * Calls initialize at once, so the context must already be usable for reading settings and
     * registering a receiver when the presenter is built.
     */
    public AVPresenter(Context context, ScanView scanView) {
        this.context = context;
        this.scanView = scanView;
        initialize();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 获取杀毒引擎，读取扫描模式，
     * 注册服务终止的广播
     */
    private void initialize() {
        scanEngine = AVManagerClient.getInstance(context);
        handler = new MessageHandler(this);
        scanHandle = AvUtils.getDefaultMask(scanMode);
        scanEngine.addListener(riskListener);
        // 获取当前扫描的模式
        scanMode = AvSettings.getScanMode(context);
        // Computed from the saved mode. startScan recomputes it after resolveScanMode, because
        // that method may change the mode.
        riskTypes = computeRiskTypes();

        // 注册服务终止的广播
        serviceDieReceiver = new ServiceDieReceiver(this, context);
        serviceDieReceiver.register();
    }

    /**
     * 开始扫描
     * 1 resolve扫描的类型
     * 2 startup为true或未到扫描间隔时直接结束
     */
    public void startScan(final boolean startup) {
        LogUtils2.logDebug("AVPresenter", "startScan UI!!!");
        resolveScanMode();

        // When startup is true, or AVScanPolicy reports that the scan interval has not passed, no
        // scan runs. The warnings are rebuilt for mode 3, and message 8 sends the view straight to
        // its end state.
        if (startup || !AVScanPolicy.isScanIntervalPassed(context, true)) {
            // 不启动扫描，直接结束
            if (scanMode == 3)
                clearExtraRisks();
            handler.sendEmptyMessage(8);
            LogUtils2.logDebug("AVPresenter", "not pass five min");
            return;
        }

        // Base time for recordStageTime, so each stage time is measured from the start of this
        // run.
        scanStartTime = System.currentTimeMillis();
        scanView.setScanMode(scanMode);
        // Example: smart mode 1 resolved to 2 gives mask 19, and resolved to 3 gives mask 23.
        riskTypes = computeRiskTypes();
        // Set before the thread starts so that cancelScan and risk-change events already see a
        // running scan.
        scanning = true;
        final Thread scanThread = new ScanThread(this);
        scanThread.start();
    }

    /**
     * 智能扫描时决定实际的扫描模式
     * 1 判断是否第一次扫描
     * 2 上次的监控情况、是否存在风险
     * 3 距离上次扫描的时间
     */
    private void resolveScanMode() {
        // Kept so that handleMessage can report the configured mode next to the resolved one. Only
        // mode 1 is rewritten here; any other mode is used as read from settings.
        previousScanMode = scanMode;
        // 当前的扫描模式为智能扫描
        if (scanMode == 1) {
            LogUtils2.logDebug("AVPresenter", "ScanMode is:SCAN_MODE_SMART");
            scanMode = 2;
            if (AvSettings.isAvFirstScan(context)) {
                // 如果是第一次扫描，则使用完全扫描
                scanMode = 3;
                LogUtils2.logDebug("AVPresenter", "first scan");
                return;
            } else {
                // A stored monitor result, leftover risks queried with mask 20, or the last-scan
                // service flag each forces mode 3.
                if (AvSettings.isLastMonitorResult(context) || hasPendingRisks() || needsScan()) {
                    scanMode = 3;
                }
                if (scanMode == 2) {
                    long lastScanTime = AvSettings.getLastFinishScanTime(context);
                    long currentTime = System.currentTimeMillis();
                    long scanTimeInterval = currentTime - lastScanTime;
                    // Example: if the last finished scan ended more than 604800000 ms ago, mode 2
                    // becomes 3; otherwise it stays 2.
                    if (scanTimeInterval > 604800000L) {
                        // 长时间没有扫描，转成完全扫描
                        scanMode = 3;
                        LogUtils2.logDebug("AVPresenter", "long time not to scan");
                    }

                }

			}
		}
		LogUtils2.logDebug("AVPresenter", "ScanMode is:" + scanMode);
	}

    /**
     * Rebuilds the extra warnings through RiskWarningManager.buildWarnings. It is called only when
     * the mode is 3, from startScan's skip path and from ScanCallback.onScanStarted.
     */
    final void clearExtraRisks() {
        extraRisks.buildWarnings();
    }

    private boolean hasPendingRisks() {
        // This local shadows the riskTypes field, so the query always uses mask 20. The method
        // returns true when the engine returns any risk.
        int riskTypes = 20;
        List<Risk> risks = scanEngine.getRisks(scanHandle, riskTypes);
        return !risks.isEmpty();
    }

    private boolean needsScan() {
        return AvSettings.isServiceExistInLastScan(context);
    }

    /**
     * 根据扫描模式返回要查询的风险类型掩码
     *
     * @return
     */
    private int computeRiskTypes() {
        // Mode 2 narrows the mask to 19; mode 3 and every other value give 23.
        int types;
        if (scanMode == 3) {
            types = 23;
        } else if (scanMode == 2) {
            types = 19;
        } else {
            types = 23;
        }
        return types;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Undoes both registrations made in initialize. ServiceDieReceiver.unregister swallows
        // IllegalArgumentException, so a repeated call does not throw there.
        scanEngine.removeListener(riskListener);
        if (serviceDieReceiver != null) {
            LogUtils2.logDebug("AVPresenter", "unInit unRegisterReceiver");
            serviceDieReceiver.unregister();
        }
    }

    /**
     * 记录各阶段的扫描时间和风险数，用于扫描上报
     */
    void recordStageTime(int phase, int total) {
        // Phases outside 0 to 2 are ignored. Example: phase 0 arriving 1200 ms after scanStartTime
        // with total 3 sets firstStageTime to 1200 and firstStageCount to 3.
        switch (phase) {
            case 0:
                firstStageTime = System.currentTimeMillis() - scanStartTime;
                firstStageCount = total;
                break;
            case 1:
                secondStageTime = System.currentTimeMillis() - scanStartTime;
                thirdStageCount = total;
                break;
            case 2:
                thirdStageTime = System.currentTimeMillis() - scanStartTime;
                secondStageCount = total;
                break;
            default:
                break;
        }
    }

    /**
     * 处理扫描状态消息
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Senders: ScanThread posts 1 and 8, ScanCallback posts 2 to 5, ServiceDieReceiver posts
        // 5, handleRisk and PresenterRiskListener post 7, and startScan posts 8.
        switch (msg.what) {
            case 1:
                scanView.setScanState(0);
                break;
            case 2:
                scanView.setScanState(1);
                // Sent once, when the engine first reports that the scan has started, so each scan
                // reports its selection once.
                ScanStatReporter.reportSelection(previousScanMode, scanMode);
                break;
            case 3:
                String category = (String) msg.obj;
                scanView.setScanCaption(category);
                break;
            case 4:
                LogUtils2.logDebug("AVPresenter", "task:" + msg.arg1
                        + "end!");
                // msg.arg1 是phase，msg.arg2是total
                receivedCount += msg.arg2;
                // receivedCount accumulates over phases; for example, totals 2 and then 3 display
                // as 2 and then 5. ScanCallback sends the extra-warning count as phase 3.
                scanView.setScanResultCount(receivedCount, msg.arg1, msg.arg2);
                break;
            case 5:
                // This is the scan end, either normal or after the service died. It clears the
                // monitor flag, marks the scan finished and stores a result whose risk flag comes
                // from the current count.
                setScanStateScanning();
                AvSettings.setLastMonitorResult(context, false);
                AvSettings.setFinishScan(context, true);
                int count = getRiskCount();
                notifyScanUi(true, count > 0, true);
                break;
            case 8:
                // Reached when no scan runs or the start fails. The engine is asked to drop the
                // risks whose APK file is gone before the view enters state 3.
                scanEngine.removeRisksOfMissingApks();
                scanView.setScanState(3);
                break;
            case 6:
                onItemDisplayed();
                break;
            case 7:
                // 风险项发生变化
                onResultChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Counts displays but caps the count at the current risk count; for example, a sixth display
     * with 5 risks leaves displayedCount at 5. The stored result always has its risk flag set.
     */
    private void onItemDisplayed() {
        ++displayedCount;

        final int count = getRiskCount();
        if (displayedCount > count) {
            displayedCount = count;
        }
        notifyScanUi(false, true, true);
    }

    /**
     * 返回扫描到的风险项数目
     */
    public int getRiskCount() {
        // The result depends on the riskTypes value from the last computeRiskTypes call; for
        // example, 2 warnings plus 3 engine risks give 5.
        return extraRisks.getWarningCount()
                + scanEngine.countRisks(scanHandle, riskTypes);
    }

    /**
     * 风险项变化后刷新展示的数目
     */
    private void onResultChanged() {
        // Pushes the new count to the view and stores a result with scanFinished false.
        final int count = getRiskCount();
        scanView.setScanResultChange(count);
        notifyScanUi(true, count > 0, false);
    }

    private void setScanStateScanning() {
        scanView.setScanState(2);
    }

    /**
     * 更新扫描结果状态
     *
     * @param copyingdb
     * @param risk
     * @param scanFinished
     */
    final void notifyScanUi(boolean copyingdb, boolean risk, boolean scanFinished) {
        // Passes the three flags to AVScanPolicy unchanged and in the same order.
        AVScanPolicy.setScanResult(context, copyingdb, risk, scanFinished);
    }

    /**
     * 取消扫描
     */
    public void cancelScan() {
        // Does nothing unless a scan is running. cancelled is set before the task starts so that
        // ScanThread and ServiceDieReceiver skip their own end messages. The engine is cancelled
        // on a separate thread.
        if (scanning) {
			cancelled = true;
			final Thread thread = new Thread(new ResultReportTask(this));
			thread.start();
		}
	}

    public List<RiskItem> getRiskList() {
        return collectRisks(riskTypes);
    }

    /**
     * 返回扫描的风险项
     *
     * @param riskTypes
     * @return
     */
    private List<RiskItem> collectRisks(int riskTypes) {
        // Clearing first stops repeated calls from piling up items. Warnings are appended after
        // the engine risks, and Collections.sort is stable, so within one type engine risks stay
        // ahead of warnings.
        riskItems.clear();
        final List<Risk> risks = scanEngine.getRisks(scanHandle, riskTypes);
        for (Risk risk : risks) {
            final RiskItem item = new RiskItem(context, risk);
            riskItems.add(item);
        }
        riskItems.addAll(extraRisks.getWarnings());

        Collections.sort(riskItems);
        return riskItems;
    }

    /**
     * 点击风险项
     *
     * @param riskItem
     */
    public void handleRisk(RiskItem riskItem) {
        // Only type 4 sends message 7 here to trigger a recount; for the other types no message is
        // sent from this method.
        RiskActions.openRisk(context, riskItem);
        if (riskItem.type == 4) {
            handler.sendEmptyMessage(7);
        }
    }

    /**
     * 批量处理选中的风险项
     *
     * @param riskItems
     */
    public void handleRisks(Activity activity, List<RiskItem> riskItems) {
        // Only items with selected true are handled. Each type 4 item sends its own message 7, so
        // a batch can trigger several recounts.
        for (RiskItem item : riskItems) {
            if (item.selected) {
                handleRisk(activity, item);
            }
        }
    }

    /**
     * 处理风险项
     *
     * @param riskItem
     */
    public void handleRisk(Activity activity, RiskItem riskItem) {
        // Same follow-up as the single-argument handleRisk, but this one performs the action
        // instead of opening the item.
        RiskActions.performRiskAction(activity, riskItem);
        if (riskItem.type == 4) {
            handler.sendEmptyMessage(7);
        }
    }

    /**
     * Assigned in initialize; release checks it for null before unregistering.
     */
    private ServiceDieReceiver serviceDieReceiver;
}
