/*
 * Checks the download scan switch and, when it is off, holds a pending score of 2 that is offered
 * back through an extra card with a button. scan() sets the score and summary from the switch,
 * while optimize() only reports the entry with a score of 0 and changes nothing. The score is paid
 * out only in dismiss(), reached from the button or from onResume() when the switch was turned on
 * elsewhere. dismiss() zeroes it, so addView and onResume no longer act on it.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class DownloadScanItem extends ScanItem implements View.OnClickListener{
    /**
     * Card built by addView; it stays null when no card was shown, which dismiss() allows for.
     */
    private View view;
    final int maxScore = 2;

    public DownloadScanItem(Context context, Handler handler,
            Activity activity) {
        super(context, handler, activity);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void init() {
        LogUtils2.logDebug("DownloadQuickScanItem", "init");
        scores = new int[itemCount];
        titles = new String[itemCount];
        summaries = new String[itemCount];
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void scan() {
        LogUtils2.logDebug("DownloadQuickScanItem", "scan");
        boolean isOpen = AvSettings.isDownloadScanSwitch(context);
        LogUtils2.logDebug("DownloadQuickScanItem", "scan : " + isOpen);
        if (isOpen) {
            scores[0] = 0;
            summaries[0] = context.getString(R.string.ds_opened);
        }
        else {
            scores[0] = maxScore;
            summaries[0] = context.getString(R.string.ds_not_open);
        }
        titles[0] = context.getString(R.string.ds_title);
        LogUtils2.logDebug("DownloadQuickScanItem", "scan ScoreLost: " + scores[0]);
        StatisticsReporter.reportCommand(1003, 1, "19", isOpen ? "0" : "1");
    }

    @Override
    public void optimize() {
        LogUtils2.logDebug("DownloadQuickScanItem", "optimize");

        long startTime = System.currentTimeMillis();
        handler.obtainMessage(4, titles[0]).sendToTarget();

        try{
            long sleepTime = 500 - System.currentTimeMillis() + startTime;
            Thread.sleep(sleepTime > 0 ? sleepTime : 0);
            if (!isCancelled()){
                // Reports 0 lost score here; the success flag is true only when the switch was
                // already on at scan time.
                handler.obtainMessage(5, new ItemEndEvent(0,  summaries[0], scores[0] == 0)).sendToTarget();
            }
        } catch (Exception e) {
            LogUtils2.logDebug("DownloadQuickScanItem", "optimize Exception");
            e.printStackTrace();
        }
    }

    @Override
    public void addView(LinearLayout root) {
        // Only a pending score gets a card, with the score shown as "+2".
        if (scores[0] > 0) {
            view = LayoutInflater.from(context).inflate(R.layout.onekey_item_ext, root, false);
            TextView titleView = (TextView)view.findViewById(R.id.onekey_item_title);
            titleView.setText(R.string.ds_recommend_title);
            TextView summaryView = (TextView)view.findViewById(R.id.onekey_item_summary);
            summaryView.setText(R.string.ds_recommend_summary);
            TextView scoreView = (TextView)view.findViewById(R.id.onekey_item_score);
            scoreView.setText("+" + scores[0]);
            Button button = (Button)view.findViewById(R.id.onekey_item_button);
            button.setText(R.string.ds_btn);
            button.setOnClickListener(this);
            root.addView(view);
            StatisticsReporter.reportCommand(1005, 1, "6", "5");
        }
    }

    @Override
    public void onClick(View v) {
        LogUtils2.logDebug("DownloadQuickScanItem", "onClick ");
        // Turns the switch on before dismiss(), so the saved setting matches the summary it sets.
        AvSettings.setDownloadScanSwitch(context, true);
        dismiss();
        StatisticsReporter.reportCommand(1005, 1, "7", "5");
    }

    @Override
    public void onResume() {
        // Catches the switch being turned on outside this screen; the score check keeps a later
        // resume from reporting again.
        if (scores[0] > 0 && AvSettings.isDownloadScanSwitch(context)) {
            dismiss();
        }
    }

    private void dismiss() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        summaries[0] = context.getString(R.string.ds_opened);
        // Sends the pending score before zeroing it; the order matters, since the event carries
        // scores[0].
        handler.obtainMessage(5, new ItemEndEvent(scores[0],  summaries[0], true)).sendToTarget();
        scores[0] = 0;
    }
}
