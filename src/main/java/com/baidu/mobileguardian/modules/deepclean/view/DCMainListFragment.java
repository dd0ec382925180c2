/*
 * Runs the deep-clean main screen in one of two modes. With no recent scan, it shows a list of
 * per-category scan progress. With a recent scan, it shows a list of top trash cards and three
 * module size buttons. Scan callbacks from DeepCleanManager arrive through the DeepCleanListener
 * methods and are posted as Messages to a MessageHandler. handleMessage applies them to the views
 * and drops them once the fragment is detached. When module types 131340, 7168 and 528 have each
 * reported progress 1.0, the finish handling runs once: it records and reports the scan, builds
 * the result adapter, and swaps the views with two chained animations. Size buttons and result
 * cards start in-package activities with the module or content type as extras.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

public class DCMainListFragment extends Fragment implements View.OnClickListener, Animation.AnimationListener,
        AdapterView.OnItemClickListener,MessageCallback, DeepCleanListener {

    private static final String TAG = "DCMainListFragment";

    private ListView scanListView;

    private View resultView;

    private ListView resultListView;

    private TextView firstSizeText;

    private TextView secondSizeText;

    private TextView thirdSizeText;

    private CategoryAdapter scanAdapter;

    private CardListAdapter resultAdapter;

    private Animation showResultAnimation;

    private Animation hideScanAnimation;

    /**
     * The DeepCleanListener callbacks only post Messages to this handler, which calls back into
     * handleMessage. View updates therefore happen there and not in the callbacks themselves.
     */
    private MessageHandler handler = new MessageHandler(this);

    /**
     * Holds one done flag per module, at the slot given by indexOfModuleType. It is allocated only
     * on the fresh-scan path of onActivityCreated, which is also the only place this fragment
     * registers as a listener.
     */
    private boolean[] moduleDone;

    /**
     * Counts distinct modules that reached progress 1.0. moduleDone prevents double counting, so
     * the count reaches 3 only after each of the three known module types has finished.
     */
    private int finishedCount = 0;

    /**
     * Keeps the finish handling in handleMessage to a single run. onProgressChange posts
     * MSG_SCAN_FINISHED again on every callback after finishedCount has reached 3.
     */
    private boolean scanFinished = false;

    /**
     * Set in onDetach. After that, handleMessage ignores every message, because getActivity()
     * returns null once the fragment is detached.
     */
    private boolean detached = false;

    /**
     * Set in onStop and cleared in onResume. Coming back to a stopped screen therefore sends the
     * full category report again.
     */
    private boolean stopped = false;

    private long scanStartTime = 0l;

    public DCMainListFragment() {
        // Reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils2.logVerbose(TAG, "onCreateView");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_deep_clean_main, container, false);
        scanListView = (ListView) root.findViewById(R.id.category_list);
        resultView = root.findViewById(R.id.result_container);
        resultListView = (ListView) root.findViewById(R.id.card_list);
        showResultAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_alphs_in);
        hideScanAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_alphs_out);
        // Only the hide animation has a listener. Its end, in onAnimationEnd, swaps the scan list
        // for the result container and starts the show animation.
        hideScanAnimation.setAnimationListener(this);
        firstSizeText = (TextView) root.findViewById(R.id.first_clean_text);
        secondSizeText = (TextView) root.findViewById(R.id.second_clean_text);
        thirdSizeText = (TextView) root.findViewById(R.id.third_clean_text);
        // All three size buttons share onClick, which tells them apart by view id.
        root.findViewById(R.id.third_clean).setOnClickListener(this);
        root.findViewById(R.id.first_clean).setOnClickListener(this);
        root.findViewById(R.id.second_clean).setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils2.logVerbose(TAG, "onActivityCreated");
        // A fresh scan shows the progress list and registers for callbacks. A recent scan skips
        // straight to the result view built from the presenter's current data.
        if (!DeepCleanManager.getInstance().isRecentlyScanned()) {
            // The three slots match the three module types that indexOfModuleType maps to 0, 1 and
            // 2.
            moduleDone = new boolean[] {false, false, false};
            scanListView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            // The adapter gets the same handler that this fragment serves in handleMessage.
            scanAdapter = new CategoryAdapter(getActivity().getApplicationContext(), DeepCleanManager.getInstance(),
                    DeepCleanManager.getScanPresenter(getActivity()), handler);
            scanListView.setAdapter(scanAdapter);
            // The listener is added before scan() so that progress callbacks from the start of the
            // scan reach this fragment.
            DeepCleanManager.getInstance().addListener(this);
            DeepCleanManager.getInstance().scan();
        } else {
            scanListView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            // scan() still runs on this path, but this fragment does not add itself as a listener
            // here. Its progress is therefore not tracked by onProgressChange.
            DeepCleanManager.getInstance().scan();
            refreshSizeTexts();
            resultAdapter = new CardListAdapter(getActivity().getApplicationContext(),
                    DeepCleanManager.getScanPresenter(getActivity()).getTopTrash());
            resultListView.setAdapter(resultAdapter);
        }
        // This is set on both paths. On the fresh-scan path the list has no adapter until the
        // finish handling builds one, so onItemClick can only fire after that.
        resultListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.logVerbose(TAG, "onResume");
        // resultAdapter stays null during a fresh scan until MSG_SCAN_FINISHED is handled.
        if (resultAdapter != null) {
            resultAdapter.setItems(DeepCleanManager.getScanPresenter(getActivity()).getTopTrash());
        }
        refreshSizeTexts();
        // Sends the category report when results come from a recent scan, or when returning after
        // onStop. A fresh scan reports from its finish handling instead.
        if (DeepCleanManager.getInstance().isRecentlyScanned() || stopped) {
            stopped = false;
            DeepCleanReporter.reportAllCategories(getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils2.logVerbose(TAG, "onStop");
        stopped = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if a fresh scan never finished, so there is nothing to release.
        if (resultAdapter != null) {
            resultAdapter.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
    }

    /**
     * Looks up each of the three module types in the scan presenter and writes its formatted size
     * into the matching button label. If the presenter has no item for a type, the label falls
     * back to "0B". As an example, a formatSize pair of "12.5" and "MB" becomes "12.5MB".
     */
    private void refreshSizeTexts() {
        String[] parts;
        CategoryItem item = DeepCleanManager.getScanPresenter(getActivity()).getHandler(
                131340);
        if (item != null) {
            parts = SizeFormatter.formatSize(item.getSize());
            firstSizeText.setText(String.format("%s%s", parts[0], parts[1]));
        } else {
            firstSizeText.setText(String.format("%d%s", 0, "B"));
        }

        item = DeepCleanManager.getScanPresenter(getActivity()).getHandler(
                7168);
        if (item != null) {
            parts = SizeFormatter.formatSize(item.getSize());
            secondSizeText.setText(String.format("%s%s", parts[0], parts[1]));
        } else {
            secondSizeText.setText(String.format("%d%s", 0, "B"));
        }

        item = DeepCleanManager.getScanPresenter(getActivity()).getHandler(
                528);
        if (item != null) {
            parts = SizeFormatter.formatSize(item.getSize());
            thirdSizeText.setText(String.format("%s%s", parts[0], parts[1]));
        } else {
            thirdSizeText.setText(String.format("%d%s", 0, "B"));
        }

    }

    @Override
    public void handleMessage(Message msg) {
        // All view work is skipped after onDetach. This still applies to messages that were queued
        // before detaching.
        if (!detached) {
            switch (msg.what) {
                case MSG_PROGRESS_REFRESH:
                    int position = msg.arg1;
                    // obj holds the double that onProgressChange boxed. arg1 holds the module
                    // type, which is passed to the adapter as its position argument.
                    double progress = (Double) msg.obj;
                    scanAdapter.setProgress(position, progress);
                    scanAdapter.refreshSize(msg.arg1);
                    break;
                case MSG_DATA_CHANGED:
                    refreshSizeTexts();
                    break;
                case MSG_SCAN_FINISHED:
                    if (!scanFinished) {
                        scanFinished = true;
                        LogUtils2.logVerbose(TAG, "scan finished");
                        // The reported scan time is this finish time minus the manager's last scan
                        // time.
                        long scanFinishTime = System.currentTimeMillis();
                        DeepCleanPrefs.setLastScanFinishTime(getActivity(), scanFinishTime);
                        DeepCleanReporter.reportScanTime(
                                scanFinishTime - DeepCleanManager.getInstance().getLastScanTime());
                        DeepCleanManager.getScanPresenter(getActivity()).finishScan();
                        DeepCleanReporter.reportResultShown();
                        // Reports used space as total minus available, and its fraction of the
                        // total. For example, a total of 64e9 and available space of 16e9 give
                        // 48e9 and 0.75.
                        double before = CacheCleaner.getTotalSize();
                        double after = CacheCleaner.getAvailableSize();
                        DeepCleanReporter.reportProgress((long)(before - after), (float)((before - after) / before));
                        DeepCleanReporter.reportAllCategories(getActivity());
                        // Built after finishScan() so getTopTrash() is read from the finished result.
                        resultAdapter = new CardListAdapter(getActivity().getApplicationContext(),
                                DeepCleanManager.getScanPresenter(getActivity()).getTopTrash());
                        resultListView.setAdapter(resultAdapter);
                        // The swap to the result view waits for this animation to end; see
                        // onAnimationEnd.
                        scanListView.startAnimation(hideScanAnimation);
                    }
                    break;
                // Both adapters are null-checked. On the recent-scan path scanAdapter is never
                // built, and on the fresh-scan path resultAdapter exists only after the finish
                // handling.
                case MSG_SCAN_ALL_PROGRESS_REFRESH:
                    refreshSizeTexts();
                    if (resultAdapter != null) {
                        resultAdapter.setItems(DeepCleanManager.getScanPresenter(getActivity()).getTopTrash());
                    }
                    if (scanAdapter != null) {
                        scanAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when the id matches none of the three buttons, and is then sent as the extra
        // unchanged.
        int moduleType = -1;
        switch (v.getId()) {
            case R.id.first_clean:
                moduleType = 131340;
                DeepCleanReporter.reportFirstModuleClick();
                break;
            case R.id.second_clean:
                moduleType = 7168;
                DeepCleanReporter.reportSecondModuleClick();
                break;
            case R.id.third_clean:
                moduleType = 528;
                DeepCleanReporter.reportThirdModuleClick();
                break;
        }
        // setPackage limits this implicit intent to components of this app.
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE");
        intent.putExtra("deep_clean_module_type", moduleType);
        intent.setPackage(getActivity().getPackageName());
        startActivity(intent);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The identity check ties the view swap to the hide animation only. showResultAnimation
        // has no listener here.
        if (animation == hideScanAnimation) {
            resultView.setVisibility(View.VISIBLE);
            scanListView.setVisibility(View.GONE);
            resultView.startAnimation(showResultAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onDataChange(int moudleType, int contentType) {
        // arg1 carries the module type, but the MSG_DATA_CHANGED case refreshes all three size
        // labels regardless of it.
        Message message = handler.obtainMessage(MSG_DATA_CHANGED);
        message.arg1 = moudleType;
        handler.sendMessage(message);
    }

    @Override
    public void onSelectChange(int moudleType, long size) {

    }

    @Override
    public void onProgressChange(int moudleType, double progress) {
        // Only an exact 1.0 marks a module as done. Any other value just updates that module's
        // progress row.
        if (progress == 1.0) {
            int index = indexOfModuleType(moudleType);
            // Unknown types map to -1 and are ignored, and moduleDone blocks repeats. For example,
            // two 1.0 callbacks for type 7168 raise finishedCount only once.
            if (index != -1 && !moduleDone[index]) {
                moduleDone[index] = true;
                finishedCount++;
                // Measured from the manager's last scan time up to this callback, and reported per
                // module type.
                long scanCost = System.currentTimeMillis() - DeepCleanManager.getInstance().getLastScanTime();
                switch (moudleType) {
                    case 131340:
                        DeepCleanReporter.reportFirstModuleScanTime(scanCost);
                        break;
                    case 7168:
                        DeepCleanReporter.reportSecondModuleScanTime(scanCost);
                        break;
                    case 528:
                        DeepCleanReporter.reportThirdModuleScanTime(scanCost);
                        break;
                    default:
                        break;
                }
            }
        }
        // Checked on every callback, not only on completions, so the finish message is posted
        // repeatedly once all three are done.
        if (finishedCount == 3) {
            handler.sendEmptyMessage(MSG_SCAN_FINISHED);
        }
        // The progress update is posted after the finish check. On the callback that completes the
        // third module, the finish message is therefore queued ahead of this progress update.
        Message message = handler.obtainMessage(MSG_PROGRESS_REFRESH);
        message.arg1 = moudleType;
        message.obj = progress;
        handler.sendMessage(message);
    }

    @Override
    public void onDisposeProgressChange(double progress) {
    }

    @Override
    public void onDisposeFailed(int moduleType) {
    }

    /**
     * Maps the three module types to slots 0 to 2 of moduleDone, and any other value to -1.
     */
    private int indexOfModuleType(int moduleType) {
        int index = -1;
        switch (moduleType) {
            case 131340:
                index = 0;
                break;
            case 7168:
                index = 1;
                break;
            case 528:
                index = 2;
                break;
        }
        return index;
    }

    /**
     * These are the Message.what codes that handleMessage handles. Code 100 is not posted by any
     * method of this class.
     */
    private static final int MSG_PROGRESS_REFRESH = 1;

    private static final int MSG_DATA_CHANGED = 2;

    private static final int MSG_SCAN_FINISHED = 3;

    private static final int MSG_SCAN_ALL_PROGRESS_REFRESH = 100;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns TrashCategory items. A null item leaves the click without effect.
        TrashCategory category = (TrashCategory) resultAdapter.getItem(position);
        if (category != null) {
            Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE_CONTENT");
            // The next screen receives both ids: the module type, taken as the group mask of the
            // category's content type, and the content type itself.
            intent.putExtra("deep_clean_module_type",
                    DeepCleanUtils.getGroupMask(category.getType()));
            intent.putExtra("deep_clean_content_type", category.getType());
            intent.putExtra("deep_clean_content_from", "com.baidu.mobileguardian.action.STATE_DEEP_CLEAN");
            intent.setPackage(getActivity().getPackageName());
            startActivity(intent);
            DeepCleanReporter.reportCategory(category.getType());
        }
    }
}
