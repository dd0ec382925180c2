/*
 * Turns engine scan callbacks into handler messages for AVPresenter: 2 when the scan starts, 3 for
 * a caption, 4 for stage progress and 5 when it finishes, so the view is updated in handleMessage.
 * It writes the presenter's shared counters and timings directly. On finish it reports the stage
 * timings and counts that recordStageTime gathered. In mode 3, the first start also rebuilds the
 * extra warnings and posts their count as phase 3.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;

import java.util.List;

/**
 * 扫描过程的回调，把扫描状态转成界面消息
 */
class ScanCallback extends AbstractScanListener {
    final AVPresenter presenter;

    ScanCallback(AVPresenter presenter) {
        this.presenter = presenter;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onScanBegin() {
    }

    @Override
    public void onScanStarted(int count, int type) {
        // Only the first start call for a presenter sends message 2 and handles warnings; setting
        // scanEnded makes later calls skip this block.
        if (!presenter.scanEnded) {
            final Message msg = presenter.handler.obtainMessage();
            msg.what = 2;
            presenter.handler.sendMessage(msg);
            presenter.scanEnded = true;

            if (presenter.scanMode == 3) {
                final long startHandleExtraRisks = System
                        .currentTimeMillis();
                presenter.clearExtraRisks();
                // Measures only the warning rebuild; for example, 1000 ms to 1040 ms gives 40.
                presenter.elapsedTime = System.currentTimeMillis() - startHandleExtraRisks;

                final Message progressMsg = presenter.handler
                        .obtainMessage();
                progressMsg.what = 4;
                progressMsg.arg1 = 3;
                progressMsg.arg2 = presenter.extraRisks.getWarningCount();
                presenter.extraCount = presenter.extraRisks.getWarningCount();
                // Posted 3000 ms later and labelled phase 3, so handleMessage adds it to
                // receivedCount like any other stage.
                presenter.handler.sendMessageDelayed(progressMsg, 3000);
            }
        }
        // Only types 0 and 1 add to foundCount, but the total is saved on every call; for example,
        // count 2 with type 0 and then count 4 with type 2 saves 2 both times.
        if (type == 0
                || type == 1)
            presenter.foundCount += count;

        AvSettings.setLastScanCount(presenter.context, presenter.foundCount);

    }

    /**
     * 某一阶段扫描结束
     *
     * @param total
     * @param phase
     */
    @Override
    public void onProgress(int total, int phase) {
        presenter.recordStageTime(phase, total);
        final Message msg = presenter.handler.obtainMessage();
        msg.what = 4;
        msg.arg1 = phase;
        msg.arg2 = total;
        presenter.handler.sendMessage(msg);

        // Any stage that finds a risk stores a risky result immediately, before the scan ends.
        if (total > 0) {
            presenter.notifyScanUi(false, true, true);
        }
    }

    @Override
    public void onCaptionChanged(String caption, int total) {
        final Message msg = presenter.handler.obtainMessage();
        msg.what = 3;
        msg.obj = caption;
        presenter.handler.sendMessage(msg);
    }

    @Override
    public void onScanFinished(List<Risk> risks) {
        // Cleared at once so risk changes are forwarded again, while message 5 follows 1500 ms
        // later.
        presenter.scanning = false;
        // 延迟1.5s发送扫描完成消息
        final Message msg = presenter.handler.obtainMessage();
        msg.what = 5;
        presenter.handler.sendMessageDelayed(msg, 1500);
        // Once a scan has finished, resolveScanMode stops forcing full mode as a first scan. The
        // count report that follows sends the total first; for example, 1 + 0 + 2 + 3 gives 6.
        AvSettings.setAvFirstScan(presenter.context, false);

        // 上传扫描时间
        ScanStatReporter.reportSizes(presenter.firstStageTime, presenter.thirdStageTime,
                presenter.secondStageTime, presenter.elapsedTime);
        // 上传扫描危险项个数
        ScanStatReporter.reportCounts(presenter.firstStageCount
                        + presenter.secondStageCount + presenter.thirdStageCount
                        + presenter.extraCount, presenter.firstStageCount,
                presenter.secondStageCount, presenter.thirdStageCount,
                presenter.extraCount);
    }
}
