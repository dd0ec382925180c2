/*
 * Drives the storage header of the deep-clean main screen: a wave view plus text for the remaining
 * size, the totals and a percentage. onActivityCreated reads total and available storage. If
 * DeepCleanManager has not scanned recently, the display starts at scan progress 0 and follows
 * progress callbacks; otherwise it shows the finished state at once. onProgressChange averages
 * three per-type progress slots and posts message 1, which redraws the text through
 * refreshStorageInfo. Message 2 re-posts itself every 4 ms to push usedRatio into the wave view.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.CircleWaveLoadView;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

public class DCMainHeaderContentFragment extends Fragment implements MessageCallback, DeepCleanListener {
    private CircleWaveLoadView waveView;
    private TextView sizeValueText;
    private TextView unitText;
    private TextView summaryText;
    private TextView statusLabel;
    private TextView percentText;

    private MessageHandler uiHandler = new MessageHandler(this);
    /**
     * Fraction of total storage shown as left, computed in refreshStorageInfo and read on every
     * wave tick.
     */
    private double usedRatio = 0.0;
    /**
     * Set in onDetach so late progress messages stop touching the views.
     */
    private boolean detached = false;

    /**
     * Read once in onActivityCreated: the device total and the space available before cleaning.
     */
    private long totalBytes, initialBytes;
    /**
     * One progress value per scan type, indexed by toProgressIndex; allocated only on the path
     * that adds the listener.
     */
    private double progressValues[];

    public DCMainHeaderContentFragment() {
        // Keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.layout_deep_clean_main_activity_header_content, container, false);

        waveView = (CircleWaveLoadView) mContentView.findViewById(R.id.deep_clean_header_wave_iv);
        sizeValueText = (TextView) mContentView.findViewById(R.id.deep_clean_header_storage_tv);
        unitText = (TextView) mContentView.findViewById(R.id.deep_clean_header_unit_tv);
        summaryText = (TextView) mContentView.findViewById(R.id.deep_clean_header_summary);
        statusLabel = (TextView) mContentView.findViewById(R.id.deep_clean_header_status_label);
        percentText = (TextView) mContentView.findViewById(R.id.deep_clean_header_percent_text);

        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        totalBytes = CacheCleaner.getTotalStorageSize();
        initialBytes = CacheCleaner.getAvailableStorageSize();

        // Not recently scanned: start at progress 0 and follow the scan. Recently scanned: show
        // 1.0 and never add the listener, so progressValues stays null.
        if (DeepCleanManager.getInstance().isRecentlyScanned() == false) {
            progressValues = new double[] {0.0, 0.0, 0.0};
            refreshStorageInfo(0.0);
            DeepCleanManager.getInstance().addListener(this);
        } else {
            refreshStorageInfo(1.0);
        }

        // Starts the wave loop, which handleMessage keeps going.
        uiHandler.sendEmptyMessage(2);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping pending ticks stops the 4 ms loop while the fragment is stopped; onResume
        // starts it again.
        uiHandler.removeMessages(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        uiHandler.sendEmptyMessage(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the addListener call in onActivityCreated.
        DeepCleanManager.getInstance().removeListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
    }

    private void refreshStorageInfo(double clean) {
        // clean is the overall scan progress from 0 to 1 and scales the space in use. For example,
        // with total 64 GB, available 16 GB and clean 0.5: usedBytes = 48 × 0.5 = 24 GB, leftBytes
        // = 40 GB and usedRatio = 1 − 24/64 = 0.625. At 0 the header shows 64 GB and 100; at 1.0
        // it shows 16 GB and 25.
        long usedBytes = (long) ((totalBytes - initialBytes) * clean);
        long leftBytes = totalBytes - usedBytes;
        String[] leftInfo = SizeFormatter.formatSize(leftBytes);
        LogUtils2.logVerbose("DCMainHeaderContentFragment", String.format("%d %d %s %s", usedBytes, leftBytes, leftInfo[0], leftInfo[1]));
        sizeValueText.setText(leftInfo[0]);
        unitText.setText(leftInfo[1]);

        String[] totalInfo = SizeFormatter.formatSize(totalBytes);
        String[] occupiedInfo = SizeFormatter.formatSize(usedBytes);
        summaryText.setText(getString(R.string.deep_clean_header_summary_placeholder,
                totalInfo[0], totalInfo[1], occupiedInfo[0], occupiedInfo[1]));

        usedRatio = 1.0 - (double) usedBytes / totalBytes;
        // The int cast truncates, so 0.625 shows as 62, not 63.
        percentText.setText(String.format("%d", (int) (usedRatio * 100)));

        // Only the finished value 1.0 selects the second label; any partial progress uses the
        // first.
        if (clean != 1.0) {
            statusLabel.setText("剩余");
        } else {
            statusLabel.setText("可用");
        }
    }

    @Override
    public void onDataChange(int type, int size) {

    }

    @Override
    public void onSelectChange(int type, long size) {

    }

    @Override
    public void onProgressChange(int type, double progress) {
        // Stores this type's progress and posts the mean of all three slots; for example, 1.0, 0.5
        // and 0.0 give 0.5. The redraw itself happens in handleMessage.
        progressValues[toProgressIndex(type)] = progress;

        double avg = 0.0;
        for (double val : progressValues) {
            avg += val;
        }

        Message msg = uiHandler.obtainMessage(1, avg / progressValues.length);
        uiHandler.sendMessage(msg);
    }

    @Override
    public void onDisposeProgressChange(double progress) {

    }

    @Override
    public void onDisposeFailed(int type) {

    }

    // Maps a scan type to its slot in progressValues
    private int toProgressIndex(int type) {
        // Slots 0 to 2 match the length of progressValues; any other type gives -1.
        switch (type) {
            case 528:
                return 2;
            case 7168:
                return 1;
            case 131340:
                return 0;
            default:
                return -1;
        }
    }

    // 1: scan progress update, 2: wave animation tick
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Skips the redraw after onDetach, because refreshStorageInfo calls getString,
                // which needs an attached activity.
                if (detached == false) {
                    Double clean = (Double) msg.obj;
                    refreshStorageInfo(clean);
                }
                break;
            case 2:
                waveView.setProgress(usedRatio);
                // Re-posts itself, so the wave updates every 4 ms until onStop removes the pending
                // message.
                uiHandler.sendEmptyMessageDelayed(2, 4);
                break;
        }
    }
}
