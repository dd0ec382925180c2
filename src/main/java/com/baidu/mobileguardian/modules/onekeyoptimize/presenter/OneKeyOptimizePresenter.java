/*
 * Drives the one-key optimize screen through three page states held in pageState, turning user
 * actions and lifecycle calls into calls on OneKeyOptimizeManager and OneKeyOptimizeView. Results
 * come back as MessageWhat codes posted to handler, and handleMessage updates score, counters and
 * views from them. A scan ends with SCAN_FINISHED followed by a delayed SCAN_ANIM_FINISHED. An
 * optimize run produces ITEM_END messages until itemEndCount reaches the model's total size, and
 * then a delayed FINISHED. Brain cards arrive in newBrainViews and are moved into the layout by
 * showBrainItems, while the menu rows are built by initOptItems and refreshed by updateListItems.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.ToastUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageCloudControl;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.OneKeyOptimizeManager;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.CloudControlConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;
import com.baidu.mobileguardian.modules.onekeyoptimize.view.OneKeyOptimizeView;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class OneKeyOptimizePresenter implements View.OnClickListener, MessageCallback, ReceiverListener {
    /**
     * Application context set in the constructor; BrainItemUpdater also reads it to reach its data
     * and ad managers.
     */
    Context context;
    private Activity activity;
    /**
     * Counts ITEM_END messages handled on the optimize page during the current run; OPT_START
     * resets it, and it is compared with model.getTotalSize() to find the last item.
     */
    private int itemEndCount = 0;
    /**
     * Index passed for the next kept barrage result; it is reset together with itemEndCount.
     */
    private int barrageCount = 0;
    private int pageState = 1; // 1.扫描2.优化3.结果
    /**
     * Stays true until the first onResume that reaches the scan-page branch, which plays the intro
     * circle animation instead of a plain scan.
     */
    private boolean isCreate = true;
    /**
     * Cleared only when SCAN_ANIM_FINISHED is handled, so startScan ignores repeat calls until
     * then.
     */
    private boolean isScanning = false;
    private boolean isOptimizeFinished = false;
    /**
     * Starts at 100, is replaced by the scan result, and rises by each item's points while
     * optimizing; a score of 100 with no brain cards selects the empty-content state.
     */
    private int score = 100;
    /**
     * Set by BrainItemUpdater after each fetch and cleared when showBrainItems swaps the cards.
     */
    boolean brainChanged = false;
    /**
     * Card views currently added to the option layout; newBrainViews holds the latest list from
     * UPDATE_BRAIN until showBrainItems swaps it in.
     */
    private List<View> brainViews = new ArrayList<View>();
    private List<View> newBrainViews = new ArrayList<View>();
    /**
     * Values sent with the open-garbage and open-antivirus statistics; updateListItems chooses
     * them, and 5 and 6 are the defaults.
     */
    private int garbageCount = 5;
    private int antivirusCount = 6;
    /**
     * Start times used to report scan and optimize durations as elapsed milliseconds.
     */
    private long scanStartTime = 0;
    private long optimizeStartTime = 0;

    private ImageView garbageIcon;
    private TextView garbageText;
    private ImageView antivirusIcon;
    private TextView antivirusText;
    private OneKeyOptimizeView optView;
    private OneKeyOptimizeManager model;
    /**
     * Built with this presenter as its MessageCallback; the model receives it in the constructor
     * and BrainItemUpdater posts UPDATE_BRAIN to it.
     */
    Handler handler = new MessageHandler(this);

    /**
     * Keeps the application context and, separately, the activity for window flags and starting
     * activities. Queues a first brain fetch and registers on receiver subject 5, which onDestroy
     * undoes.
     */
    public OneKeyOptimizePresenter(Context context, OneKeyOptimizeView view, Activity activity) {
        this.context = context.getApplicationContext();
        optView = view;
        this.activity = activity;
        model = new OneKeyOptimizeManager(this.context, handler, this.activity);
        updateBrainItem();
        ReceiverHub.getInstance(this.context).getSubject(5).register(this);
    }

    /**
     * Mirrors the constructor by releasing the model and unregistering from the same receiver
     * subject.
     */
    public void onDestroy() {
        model.uninit();
        ReceiverHub.getInstance(context).getSubject(5).unregister(this);
    }

    /**
     * 广播接收，接收大脑卡片数据
     */
    @Override
    public void doReceive(Context context, Intent intent) {
        String brainDataId = intent.getStringExtra("brain_query_id");
        // Only broadcasts for brain query id "1", the id BrainItemUpdater fetches, trigger a
        // refresh.
        if (brainDataId.equals("1")) {
            updateBrainItem();
        }
    }

    private BrainItemUpdater brainUpdater;

    /**
     * 更新大脑
     */
    private void updateBrainItem() {
        // One updater is created lazily and reused for every refresh; it refers to this presenter
        // only through a weak reference.
        if (brainUpdater == null) {
            brainUpdater = new BrainItemUpdater(this);
        }
        // The fetch runs as a posted task, so the cards arrive later through an UPDATE_BRAIN
        // message rather than on return.
        ThreadPools.getInstance().postUi(brainUpdater);
    }

    /**
     * 显示大脑卡片
     */
    private void showBrainItems(boolean needChange) {
        // Cards are swapped only when forced or after a fetch has completed: old views are
        // removed, newBrainViews becomes brainViews, and each view is appended to the layout. The
        // empty-state layout is refreshed in either case, so it ends up after any new cards.
        LogUtils2.logDebug("OneKeyOptimizePresenter", "ShowBrainItem");
        if (needChange || brainChanged) {
            brainChanged = false;
            LinearLayout mItemLayout = optView.getOptLayout();

            // 删除旧卡片
            for (View view : brainViews) {
                mItemLayout.removeView(view);
            }
            LogUtils2.logDebug("OneKeyOptimizePresenter", "ShowBrainItem mBrainOldView = " + brainViews.size());

            // After this line both fields refer to the same list until the next UPDATE_BRAIN
            // replaces newBrainViews.
            brainViews = newBrainViews;

            for (View view : brainViews) {
                mItemLayout.addView(view);
            }

            LogUtils2.logDebug("OneKeyOptimizePresenter", "ShowBrainItem mBrainView = " + newBrainViews.size());
        }
        updateContentOptLayout();
    }

    private View emptyView;

    /**
     * Runs after each card swap and each positive score gain. With score 100 and no cards it shows
     * the empty-content state and reports it; otherwise it inflates a fresh empty item layout and
     * appends it.
     */
    private void updateContentOptLayout() {
        LogUtils2.logDebug("OneKeyOptimizePresenter", "UpdateContentOptLayout");
        // 判断是否展示空结果
        boolean brainFlag = false;
        if (score == 100 && brainViews.size() == 0) {
            brainFlag = true;
        }

        optView.isShowContentOptEmpty(brainFlag);
        LinearLayout layout = optView.getOptLayout();

        // 删除空布局
        if (emptyView != null) {
            layout.removeView(emptyView);
        }
        // 重新添加空布局使其位于卡片后面
        if (!brainFlag) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.item_onekey_optimize_empty_layout, layout, false);
            layout.addView(emptyView);
        } else {
            StatisticsReporter.reportCommand(1005, 1, "5", "1");
        }
    }

    /**
     * Keeps the screen on from scan or optimize start until the scan animation ends, the run
     * finishes or the run is cancelled; releaseScreenLight clears the same flag.
     */
    private void keepScreenLight() {
        LogUtils2.logVerbose("OneKeyOptimizePresenter", "keep screen light");
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseScreenLight() {
        LogUtils2.logVerbose("OneKeyOptimizePresenter", "stop screen light");
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void startScan() {
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startScan");
        // A call during a scan only restarts the animation. Otherwise it returns to the scan page,
        // clears isOptimizeFinished and starts a model scan, whose score arrives as SCAN_FINISHED.
        if (isScanning) {
            optView.startScanAnim();
        } else {
            keepScreenLight();
            pageState = 1;

            LogUtils2.logDebug("OneKeyOptimizePresenter", "startScan mPageState = " + pageState);
            isScanning = true;
            isOptimizeFinished = false;
            model.startScan();
            scanStartTime = System.currentTimeMillis();
            optView.startScanAnim();
            optView.setScanText(context.getResources().getString(R.string.onekey_scan_text),
                    context.getResources().getColor(R.color.results_clean_and_acceleration_text_color));
        }
    }

    /**
     * Starts the model work and keeps the screen on; pageState is not changed here, and
     * onOneKeyClick is what sets it to 2.
     */
    public void startOptimize() {
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startOptimize");
        model.optimizeAsync();
        keepScreenLight();
    }

    public void onOneKeyClick() {
        // After a finished run the button goes to the result page; before that it opens the
        // optimize page and starts the optimize timer. Both paths also send the 1002 report.
        if (isOptimizeFinished) {
            // new -> result
            pageState = 3;
            LogUtils2.logDebug("OneKeyOptimizePresenter", "clickOneKeyBtn mPageState = " + pageState);
            optView.pageScanToResult();
            StatisticsReporter.reportCommand(1005, 1, "1",
                    brainViews.size() > 0 ? "3" : "4");
        } else {
            // new -> optimize
            pageState = 2;
            LogUtils2.logDebug("OneKeyOptimizePresenter", "clickOneKeyBtn mPageState = " + pageState);
            optView.startOptimize();
            optimizeStartTime = System.currentTimeMillis();
            StatisticsReporter.reportCommand(1004, 1, "1", "1");
        }
        StatisticsReporter.reportCommand(1002, 1, "1", "4");
    }

    /**
     * Returns true when the back press was consumed and false on the scan page. From the optimize
     * page it cancels the run and returns to scan. From the result page it returns to scan unless
     * the model consumes the press.
     */
    public boolean handleBack(boolean isHomeKeyPressed) {
        boolean isProcess = true;
        LogUtils2.logDebug("OneKeyOptimizePresenter", "clickBack mPageState = " + pageState);
        if (pageState == 2) {
            // optimize -> new
            pageState = 1;
            model.cancelOptimize();
            optView.pageOptToScan();
            releaseScreenLight();
            if (isHomeKeyPressed) {
                StatisticsReporter.reportCommand(1004, 2, "2",
                        "2", "3", String.valueOf(System.currentTimeMillis() - optimizeStartTime));
            } else {
                StatisticsReporter.reportCommand(1004, 2, "2",
                        "3", "3", String.valueOf(System.currentTimeMillis() - optimizeStartTime));
            }
            // Drops a pending FINISHED message, so a cancelled run cannot later mark itself
            // finished.
            handler.removeMessages(MessageWhat.MSG_ONEKEY_OPTIMIZE_FINISHED);
        } else if (pageState == 3) {
            // result -> new
            if (!model.handleBackPressed() || isHomeKeyPressed) {
                LogUtils2.logDebug("OneKeyOptimizePresenter", "clickBack mPageState = " + pageState);
                pageState = 1;
                optView.pageResultToScan();
                optView.updateOptLayoutScrollTo(0, 0);
                if (isHomeKeyPressed) {
                    StatisticsReporter.reportCommand(1005, 1, "2", "1");
                } else {
                    StatisticsReporter.reportCommand(1005, 1, "2", "2");
                }
            }
        } else {
            isProcess = false;
        }
        return isProcess;
    }

    /**
     * Animation time of 80 ms per point: a scan score of 85 gives (100 - 85) * 80 = 1200 ms, and a
     * score of 100 gives 0 ms.
     */
    private int scoreDelay(int diff) {
        return diff * 80;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_SCAN_FINISHED:
            // 扫描结束，更新分数
            score = (Integer) msg.obj;
            LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_SCAN_FINISHED mScore = " + score);
            // The score animation and the delayed SCAN_ANIM_FINISHED use the same delay, so the
            // page changes as the count-up ends.
            optView.setScore(score, scoreDelay(100 - score));
            handler.sendEmptyMessageDelayed(MessageWhat.MSG_ONEKEY_OPTIMIZE_SCAN_ANIM_FINISHED, scoreDelay(100 - score));
            StatisticsReporter.reportCommand(1003, 2, "3", String.valueOf(score),
                    "4", String.valueOf(System.currentTimeMillis() - scanStartTime));
            break;
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_SCAN_ANIM_FINISHED:
            isScanning = false;
            LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_SCAN_ANIM_FINISHED");
            // 动画结束更改状态
            optView.setScanText(context.getResources().getString(R.string.onekey_result_optimize),
                    context.getResources().getColor(R.color.optimize_menu_unchecked_text_color));
            optView.endScanAnim();
            releaseScreenLight();
            // This stored time is what onResume compares against the home scan interval.
            OptimizePrefs.setScanTime(context, System.currentTimeMillis());
        // The case above has no break, so the end of the scan animation also runs this reset of
        // both counters.
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_OPT_START:
            LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_OPT_START");
            itemEndCount = 0;
            barrageCount = 0;
            break;
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_SCAN_TEXT:
            LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_SCAN_TEXT mPageState = " + pageState);
            // 设置扫描文字
            if (itemEndCount != model.getTotalSize() && pageState == 2) {
                LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_SCAN_TEXT mItemEndCount = " + itemEndCount);
                optView.setScanText((String) msg.obj, context.getResources().getColor(R.color.results_clean_and_acceleration_text_color));
            }
            break;
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_ITEM_END:
            // 子项优化结束，播放弹幕文字，增加分数
            ItemEndEvent event = (ItemEndEvent) msg.obj;
            LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_ITEM_END itemEnd.mScore = " + event.score + ", mBarrageText = " + event.barrageText);
            // Only positive points produce a toast, raise the score and recheck the empty state;
            // the toast also requires the optimize page.
            if (event.score > 0) {

                if (pageState == 2) {
                    ToastUtils.showSmallToast(context, "+" + String.valueOf(event.score));
                }
                score += event.score;

                LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_ITEM_END mScore = " + score);
                optView.setScore(score, scoreDelay(event.score));
                updateContentOptLayout();
            }
            if (pageState == 2) {
                // itemEndCount++ passes the value before incrementing, so the first item gets
                // index 0 and the count equals getTotalSize() after the last item.
                optView.startBarrageAnim(event.barrageText, itemEndCount++);

                LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_ITEM_END mItemEndCount = " + itemEndCount);
                // On the last item the model adds its item views, the brain cards are forced in,
                // and FINISHED is scheduled 3000 ms later; handleBack removes that message if the
                // user leaves first.
                if (itemEndCount == model.getTotalSize()) {
                    optView.setScanText("", context.getResources().getColor(R.color.results_clean_and_acceleration_text_color));
                    model.setupItemView(optView.getOptLayout());
                    showBrainItems(true);
                    handler.sendEmptyMessageDelayed(MessageWhat.MSG_ONEKEY_OPTIMIZE_FINISHED, 3000L);
                }
            }
            // 需要展示
            if (event.hasBarrage) {
                optView.addBarrageResult(event.barrageText, barrageCount++);
            }
            break;
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_FINISHED:
            // From now on onOneKeyClick leads to the result page instead of starting another run.
            isOptimizeFinished = true;
            LogUtils2.logDebug("OneKeyOptimizePresenter", "handleMessage MSG_ONEKEY_OPTIMIZE_FINISHED mPageState = " + pageState);
            // 优化结束
            optView.endOptimize();
            StatisticsReporter.reportCommand(1004, 2, "2", "1",
                    "3", String.valueOf(System.currentTimeMillis() - optimizeStartTime));
            releaseScreenLight();
            break;
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_UPDATE_LIST:
            updateListItems();
            break;
        case MessageWhat.MSG_ONEKEY_OPTIMIZE_UPDATE_BRAIN:
            // The list is only stored here; the layout changes the next time showBrainItems swaps
            // cards.
            newBrainViews = (List) msg.obj;
            break;
        }
    }

    public void onResume() {
        // Reports the current page, then either resets and rescans when OptimizePrefs requests it,
        // or resumes the model and chooses the scan page's animation. The list refresh at the end
        // is posted 50 ms later, except when the early return for the optimize and result pages is
        // taken.
        LogUtils2.logDebug("OneKeyOptimizePresenter", "onResume mPageState = " + pageState);
        // 关闭无障碍窗口
        BroadcastUtils.sendInternal(context, new Intent("action.acc.accessibility.close.window"));

        if (pageState == 1) {
            StatisticsReporter.reportCommand(1003, 1, "1", "1");
        } else if (pageState == 2) {
            StatisticsReporter.reportCommand(1004, 1, "1", "1");
        } else if (pageState == 3) {
            // On the result page cards are swapped only if a fetch has completed since the last
            // swap.
            showBrainItems(false);
            StatisticsReporter.reportCommand(1005, 1, "1",
                    brainViews.size() > 0 ? "1" : "2");
        }

        if (OptimizePrefs.isNeedScan(context)) {
            // The flag is cleared before rescanning so each request triggers only one rescan.
            OptimizePrefs.setNeedScan(context, false);
            // 重新扫描
            LogUtils2.logDebug("OneKeyOptimizePresenter", "onResume getOneKeyOptimizeNeedScan true");
            // Passing true leaves the optimize or result page regardless of the model's own back
            // handling; on the scan page it does nothing.
            handleBack(true); // 重置所有数据
            startScan(); // 开启扫描
        } else {
            LogUtils2.logDebug("OneKeyOptimizePresenter", "onResume getOneKeyOptimizeNeedScan false");
            model.onResume();
            if (pageState == 2
                    || pageState == 3) {
                // Returning here skips the delayed list refresh at the end of the method.
                return;
            } else {
                // The first resume on the scan page plays the intro animation and scan; a later
                // resume during a scan only restarts the animation.
                if (isCreate) {
                    LogUtils2.logDebug("OneKeyOptimizePresenter", "onResume mIsCreate");
                    isCreate = false;
                    optView.startCircleAnimAndScan();
                } else if (isScanning) {
                    LogUtils2.logDebug("OneKeyOptimizePresenter", "onResume mIsScanning");
                    optView.startScanAnim();
                } else {
                    // A new scan starts only when more than the configured home scan time has
                    // passed since the stored scan time; otherwise the finished scan state is
                    // redrawn.
                    boolean scanIntent = System.currentTimeMillis() - OptimizePrefs.getScanTime(context) > CloudControlConfig.getHomeScanTime(context);
                    LogUtils2.logDebug("OneKeyOptimizePresenter", "onResume isTenMinute = " + scanIntent);
                    if (scanIntent) {
                        startScan();
                    } else {
                        optView.endScanAnim();
                    }
                }
            }
        }
        // 改变精简项数据
        handler.sendEmptyMessageDelayed(MessageWhat.MSG_ONEKEY_OPTIMIZE_UPDATE_LIST, 50);
    }

    public void onPause() {
        LogUtils2.logDebug("OneKeyOptimizePresenter", "onPause mPageState = " + pageState);
        // Only reports which page was left; no state changes here.
        if (pageState == 1) {
            StatisticsReporter.reportCommand(1003, 1, "2", "1");
        } else if (pageState == 2) {
            StatisticsReporter.reportCommand(1004, 1, "2", "4");
        } else if (pageState == 3) {
            StatisticsReporter.reportCommand(1005, 1, "2", "3");
        }
    }

    public int getPageState() {
        return pageState;
    }

    public void toResultPage() {
        LogUtils2.logDebug("OneKeyOptimizePresenter", "pageOptToResult");
        // Moves straight from the optimize page to the result page and reports whether cards are
        // present, along with the current score.
        pageState = 3;
        optView.pageOptToResult();
        StatisticsReporter.reportCommand(1005, 2, "1",
                brainViews.size() > 0 ? "1" : "2", "3", String.valueOf(score));
    }

    public void openGarbageClean() {
        // 文件清理
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startCleanAcc mPageState = " + pageState);
        // Like the other row launchers this acts only on the scan page, with the intent limited to
        // this app's package; the report carries the garbageCount last chosen by updateListItems.
        if (pageState == 1) {
            LogUtils2.logDebug("OneKeyOptimizePresenter", "startCleanAcc Intent");
            Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN");
            intent.setPackage(context.getPackageName());
            intent.putExtra("garbage_start_from", "1");
            activity.startActivity(intent);
            StatisticsReporter.reportCommand(1002, 1, "2", String.valueOf(garbageCount));
        }
    }

    public void openAntivirus() {
        // 危险扫描
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startAntivirus mPageState = " + pageState);
        if (pageState == 1) {
            LogUtils2.logDebug("OneKeyOptimizePresenter", "startAntivirus Intent");
            Intent intent = new Intent("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS");
            intent.setPackage(context.getPackageName());
            intent.putExtra("antivirus_start_form", "1");
            activity.startActivity(intent);
            // antivirusCount is the value updateListItems last chose.
            StatisticsReporter.reportCommand(1002, 1, "3", String.valueOf(antivirusCount));
        }
    }

    public void openAntispam() {
        // 骚扰拦截
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startAntispam");
        if (pageState == 1) {
            LogUtils2.logDebug("OneKeyOptimizePresenter", "startAntispam Intent");
            Intent intent = new Intent("com.baidu.mobileguardian.antispam.action.STATE_ANTISPAM_MAIN");
            intent.setPackage(context.getPackageName());
            activity.startActivity(intent);
            StatisticsReporter.reportCommand(1002, 1, "4", "1");
        }
    }

    public void openDeepClean() {
        // 深度清理
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startDeepClean");
        if (pageState == 1) {
            LogUtils2.logDebug("OneKeyOptimizePresenter", "startDeepClean Intent");
            Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN");
            intent.setPackage(context.getPackageName());
            intent.putExtra("start_from", "1");
            activity.startActivity(intent);
            StatisticsReporter.reportCommand(1002, 1, "5", "1");
        }
    }

    public void openMessageCenter() {
        // 消息中心
        LogUtils2.logDebug("OneKeyOptimizePresenter", "startMessage");
        // Unlike the row launchers, this opens regardless of pageState.
        Intent intent = new Intent("com.baidu.mobileguardian.MessageCenterActivity");
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        StatisticsReporter.reportCommand(1002, 1, "1", "3");
    }

    private String[] itemDescriptions;

    public void initOptItems(LinearLayout layout) {
        // Builds one row per menu string and inserts it at index i, so the rows keep array order
        // at the top of the layout. The description and icon arrays are read at the same index and
        // must be at least as long as the menu array. updateListItems depends on this having run,
        // because rows 0 and 1 keep their description and badge views for it.
        String[] items = context.getResources().getStringArray(R.array.onekey_optimize_item_menu);
        itemDescriptions = context.getResources().getStringArray(R.array.onekey_optimize_item_description);
        TypedArray icons = context.getResources().obtainTypedArray(R.array.onekey_optimize_item_icon);
        int size = items.length;
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_onekey_optimize, layout, false);

            ImageView image = (ImageView) view.findViewById(R.id.item_optimize_image);
            image.setImageResource(icons.getResourceId(i, 0));

            TextView title = (TextView) view.findViewById(R.id.item_optimize_title);
            title.setText(items[i]);

            TextView desc = (TextView) view.findViewById(R.id.item_optimize_desc);
            desc.setText(itemDescriptions[i]);

            // The tag is the row index, which onClick maps to a launcher.
            view.setTag(i);
            view.setOnClickListener(this);
            layout.addView(view, i);
            // recommend
            if (i == 0) {
                garbageText = desc;
                garbageIcon = (ImageView) view.findViewById(R.id.item_optimize_new_icon);
            }
            if (i == 1) {
                antivirusText = desc;
                antivirusIcon = (ImageView) view.findViewById(R.id.item_optimize_new_icon);
            }
        }
        // The TypedArray must be recycled once the icon ids have been read.
        icons.recycle();
    }

    @Override
    public void onClick(View v) {
        // Tags 0 to 3 come from initOptItems; any other position does nothing.
        int position = (Integer) v.getTag();
        switch (position) {
        case 0:
            openGarbageClean();
            break;
        case 1:
            openAntivirus();
            break;
        case 2:
            openAntispam();
            break;
        case 3:
            openDeepClean();
            break;
        }
    }

    private void updateListItems() {
        // 文件清理
        LogUtils2.logDebug("OneKeyOptimizePresenter", "changeListItem");
        boolean garbage = System.currentTimeMillis() - GarbageConfig.getLastScanCleanTime(context) < GarbageCloudControl.getScanStateRecordInterval(context);
        if (garbage) {
            garbageText.setText(GarbageConfig.getHomeWord(context));
            garbageIcon.setImageResource(GarbageConfig.getHomeIcon(context));
            garbageCount = GarbageConfig.getHomeWordId(context);
        } else {
            garbageText.setText(itemDescriptions[0]);
            garbageIcon.setImageDrawable(null);
            garbageCount = 5;
        }
        // 危险扫描
        boolean hasResult = System.currentTimeMillis() - AvSettings.getLastScanTime(context) < AVScanPolicy.getScanIntervalMs(context);
        // The configured hours are converted to milliseconds; for example 2 hours gives 2 * 60 *
        // 60 * 1000 = 7,200,000 ms.
        boolean homeScan = System.currentTimeMillis() - AvSettings.getLastScanTime(context) < CloudControlConfig.getCCHomeAntivirusHour(context) * 60 * 60 * 1000L;
        if (hasResult) {
            antivirusText.setText(AvSettings.getMainPageViceWord(context));
            antivirusIcon.setImageResource(AvSettings.getMainPageDangerIcon(context));
            antivirusCount = AvSettings.getMainPageViceWordId(context);
        } else if (homeScan) {
            // Inside this window only an untrusted risk shows a badge; otherwise the row falls
            // back as in the expired case.
            if (AvSettings.isExistUntrustRisk(context)) {
                antivirusText.setText(context.getResources().getString(R.string.onekey_optimize_safe_scan_untrustrisk));
                antivirusIcon.setImageResource(R.drawable.home_icon_new);
                antivirusCount = 5;
            } else {
                antivirusText.setText(itemDescriptions[1]);
                antivirusIcon.setImageDrawable(null);
                antivirusCount = 6;
            }
        } else {
            antivirusText.setText(itemDescriptions[1]);
            antivirusIcon.setImageDrawable(null);
            antivirusCount = 6;
        }
    }

    /**
     * Message codes that handleMessage switches on; BrainItemUpdater posts UPDATE_BRAIN, and the
     * delayed codes are sent from within this presenter.
     */
    static class MessageWhat {
        public static final int MSG_ONEKEY_OPTIMIZE_SCAN_FINISHED = 1;
        public static final int MSG_ONEKEY_OPTIMIZE_SCAN_ANIM_FINISHED = 2;
        public static final int MSG_ONEKEY_OPTIMIZE_OPT_START = 3;
        public static final int MSG_ONEKEY_OPTIMIZE_SCAN_TEXT = 4;
        public static final int MSG_ONEKEY_OPTIMIZE_ITEM_END = 5;
        public static final int MSG_ONEKEY_OPTIMIZE_FINISHED = 6;
        public static final int MSG_ONEKEY_OPTIMIZE_UPDATE_LIST = 7;
        public static final int MSG_ONEKEY_OPTIMIZE_UPDATE_BRAIN = 8;
    }
}
