/*
 * Activity that shows one caller record passed in the launching intent and lets the user mark,
 * relabel or block that number. onCreate reads the record, then init looks up the views, initView
 * builds the paged label grid, the block row and the recent call rows, initDetailInfo fills the
 * info rows, and setCallBackListener wires the buttons, in that order. A label tap reaches
 * viewpagerButtonResponse, and a label typed in AddLabelDialog reaches refreshViewPager; both
 * change the shared record, the UserMarkManager store, a per-label counter in the
 * "antispam_settings" preferences and sometimes the mark count in AntiSpamDataHelper. Statistics
 * are reported on open, on taps and on each pause.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.BlockRule;
import com.baidu.mobileguardian.antispam.modules.markapi.IdlePoster;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.markapi.ViewItemStore;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.UserMarkManager;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.antispam.view.MarkLabelsView;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class AntispamMarkDetailsPage extends AntispamBdBaseActivity implements View.OnClickListener, MessageListener {
    public static final int sLABEL_SELECTED_CLICKED = 1;
    public static final int sADD_NEW_LABEL_FLOAT_CONFIRM = 3;
    /**
     * Labels per page. The split arithmetic in initView and refreshViewPager also uses the literal
     * 6, so the two must stay equal.
     */
    public static final int sLabelNumPerPage = 6;
    /**
     * Intent action for the full call-log list; onClick starts it with mAllCallLogs under
     * "callLogList".
     */
    public static final String ACTION_ANTISPAM_DETAIL_CALLLOGS_ACTIVITY = "com.baidu.mobileguardian.antispam.modules.view.AntispamMarkDetailCallLogs";
    private Handler mHandler;
    /**
     * One MarkLabelsView per page, the same objects as mPages in the same order; refreshViewPager
     * removes and re-adds the last entry of both lists together to keep them aligned.
     */
    private List<MarkLabelsView> mMarkLabelsViews;
    private ImageButton mBack, mAddContactBtn, mCallBackBtn;
    private TextView mBlockText, mShowMore, mNumber, mNumberBefore, mLocationBefore, mBlockBefore, mMarkInfoLabel, mMarkInfoReason, mNumberInfoNumber, mLocationInfoLocation, mBlockInfoTimes;
    private LinearLayout mBlockInfoLayout, mMarkInfoLayout, mLocationInfoLayout, mNumberInfoLayout, mFirLayout, mSecLayout, mThrLayout, mUseGuideManage;
    /**
     * One page-indicator view per label page; initView attaches only the first one to mWhichPage.
     */
    List<View> mBottomShowView;
    private View mFirCallLogShow, mSecCallLogShow, mThrCallLogShow, mBlackInfoGap;
    private LinearLayout mBlockInfo, mMarkPageLayout;
    private RelativeLayout mGuideMarkLayout;
    AntispamViewPager mViewPage;
    LinearLayout mWhichPage;
    private TextView friendlyTips;
    /**
     * Labels shown in the grid, with the new-label entry kept last while there are fewer than 12
     * entries; it is the same list object that the add-label dialog receives.
     */
    private List<String> labelList;
    AddLabelDialog labelView;
    /**
     * How the page was left, reported by onPause as "1" to "4"; defaults to 4, set to 2 by the
     * back key, and reset to 4 after each report.
     */
    int mReturnStyler = 4;
    /**
     * Refreshed from AntiSpamDataHelper.isBlackNumber each time the block row is redrawn.
     */
    boolean mExistsInBlack;
    private List<View> mPages;
    /**
     * Call logs for this number, loaded in initView; only the first three are shown here.
     */
    private ArrayList<BlockRule> mAllCallLogs;
    /**
     * Replaced in onCreate by the BlockCache records; isWhiteNumber scans their number fields.
     */
    private ArrayList<WhiteListItem> whiteInfo = new ArrayList<WhiteListItem>();
    /**
     * Record on display, mutated by every label action: name is the phone number used for lookups,
     * number holds the location text, remark is the user's label, label is an existing label, type
     * its mark count, selected whether the user has marked it.
     */
    RecordItem strangeCallViewItem;
    private AntispamPageAdapter mPagerAdapter;
    private SystemDialogWatcher mHomeWatcher;
    PageChangeListener mPageChangeListener;
    private ImageView mGuideLineDownOrUp;

    public AntispamMarkDetailsPage() {
        // Keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * MessageListener entry point; what 1 is a label tap and what 3 is a confirmed new label, and
     * any other what is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case sLABEL_SELECTED_CLICKED:
                // strip the trailing "(...)" part from the label text
                viewpagerButtonResponse(message.getData().getString(ViewLogicManager.LABEL_KEY).split("\\(")[0]);
                break;
            case sADD_NEW_LABEL_FLOAT_CONFIRM:
                // The dialog puts the label text under "newLabel" and its class under "labelType".
                refreshViewPager(message.getData().getString("newLabel"), message.getData().getInt("labelType"));
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_calllog_detailed);
        // The intent must carry a RecordItem under "infoList"; every later step dereferences it.
        strangeCallViewItem = (RecordItem) getIntent().getSerializableExtra("infoList");
        // Created before initView because bindLabels and the add-label dialog receive this
        // handler.
        mHandler = new WeakHandler(this);
        // Must be loaded before initView, since the block row drawn there calls isWhiteNumber.
        whiteInfo = BlockCache.getInstance().getSmsRecords();
        init();
        initView();
        initDetailInfo();
        setCallBackListener();
        StatisticsReporter.reportCommand(7004, 1, "2", "1");
        IdlePoster.postWhenIdle();

    }


    /**
     * Looks up every view field; it must run before initView, initDetailInfo and
     * setCallBackListener, which all use these references.
     */
    public void init() {
        mBack = (ImageButton) findViewById(R.id.backButton);
        mNumber = (TextView) findViewById(R.id.callNum);
        friendlyTips = (TextView) findViewById(R.id.helpText);
        mBlockInfo = (LinearLayout) findViewById(R.id.blockInfo);
        mViewPage = (AntispamViewPager) findViewById(R.id.pager);
        mWhichPage = (LinearLayout) findViewById(R.id.whichpage);
        mBlockText = (TextView) findViewById(R.id.blockText);
        mMarkInfoLayout = (LinearLayout) findViewById(R.id.markLayout);
        mMarkInfoLabel = (TextView) findViewById(R.id.mark_info_label);
        mMarkInfoReason = (TextView) findViewById(R.id.mark_info_reason);
        mNumberInfoLayout = (LinearLayout) findViewById(R.id.numberLayout);
        mNumberInfoNumber = (TextView) findViewById(R.id.number_info_number);
        mLocationInfoLayout = (LinearLayout) findViewById(R.id.locationLayout);
        mLocationInfoLocation = (TextView) findViewById(R.id.location);
        mBlockInfoLayout = (LinearLayout) findViewById(R.id.blockLayout);
        mBlockInfoTimes = (TextView) findViewById(R.id.block_info_times);
        mFirLayout = (LinearLayout) findViewById(R.id.firLayout);
        mSecLayout = (LinearLayout) findViewById(R.id.secLayout);
        mThrLayout = (LinearLayout) findViewById(R.id.thrLayout);
        mFirCallLogShow = findViewById(R.id.firShowItem);
        mSecCallLogShow = findViewById(R.id.secShowItem);
        mThrCallLogShow = findViewById(R.id.thrShowItem);
        mShowMore = (TextView) findViewById(R.id.show_more_log);
        mShowMore.setOnClickListener(this);
        mGuideMarkLayout = (RelativeLayout) findViewById(R.id.guide_sign_layout);
        mMarkPageLayout = (LinearLayout) findViewById(R.id.addSignPage);
        mBlackInfoGap = findViewById(R.id.blockInfoGap);
        mGuideLineDownOrUp = (ImageView) findViewById(R.id.downAndUp);
        mAddContactBtn = (ImageButton) findViewById(R.id.add_contact_btn);
        mCallBackBtn = (ImageButton) findViewById(R.id.call_back_btn);
        mNumberBefore = (TextView) findViewById(R.id.mark_end);
        mLocationBefore = (TextView) findViewById(R.id.number_end);
        mBlockBefore = (TextView) findViewById(R.id.location_end);
        mUseGuideManage = (LinearLayout) findViewById(R.id.userMarkManage);
        mGuideMarkLayout.setOnClickListener(this);
    }

    @TargetApi(16)
    public void initView() {
        mExistsInBlack = false;


        // Header text: a marked record shows content and hides the user-mark management row, a
        // record with non-empty extra shows extra, any other shows name and number formatted
        // together.
        if (strangeCallViewItem.marked) {
            mNumber.setText(strangeCallViewItem.content);
            mUseGuideManage.setVisibility(View.GONE);
        } else if (strangeCallViewItem.extra != null && strangeCallViewItem.extra.length() > 0) {
            mNumber.setText(strangeCallViewItem.extra);
        } else {
            mNumber.setText(PhoneNumberHelper.formatPhoneNumber(strangeCallViewItem.name, strangeCallViewItem.number));
        }
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPages = new ArrayList<View>();
        mMarkLabelsViews = new ArrayList<MarkLabelsView>();
        mBottomShowView = new ArrayList<View>();
        MarkLabelsView temp = null;
        View tempShowView = null;
        ImageView firTmp = null;
        ImageView secTmp = null;
        List<String> keyWordList = null;

        // The list is appended to below, so the provider must return a mutable list.
        keyWordList = AntispamListProvider.getKeywordsByFrequency(this.getApplicationContext());
        // The new-label entry is only offered while the grid holds fewer than 12 labels; with 12
        // or more the user cannot add another.
        if (keyWordList.size() < 12) {
            keyWordList.add(this.getString(R.string.antispam_new_label));
        }

        labelList = keyWordList;
        // Page count is the ceiling of size/6: for 8 entries, (8-1)/6+1 = 2 pages holding indexes
        // 0-5 and 6-7.
        for (int i = 0; i < (labelList.size() - 1) / sLabelNumPerPage + 1; i++) {
            tempShowView = mInflater.inflate(R.layout.antispam_marklabels, null);
            temp = (MarkLabelsView) tempShowView;
            // Clamps the slice to the list end, so the last page may hold fewer than six labels.
            int end = (i * 6 + 6) > labelList.size() ? labelList.size() : i * 6 + 6;
            temp.bindLabels(mHandler, labelList.subList(i * sLabelNumPerPage, end));
            mMarkLabelsViews.add(temp);
            mPages.add(tempShowView);

            tempShowView = mInflater.inflate(R.layout.antispam_viewpager_show_page_view, null);
            firTmp = (ImageView) tempShowView.findViewById(R.id.firView);
            secTmp = (ImageView) tempShowView.findViewById(R.id.secView);
            // The indicator has two dots: the first page lights the first dot and every later page
            // lights the second.
            if (i == 0) {
                firTmp.setBackgroundResource(R.drawable.antispam_viewpager_show_cycle);
                secTmp.setBackgroundResource(R.drawable.antispam_viewpager_show_eclipse);
            } else {
                firTmp.setBackgroundResource(R.drawable.antispam_viewpager_show_eclipse);
                secTmp.setBackgroundResource(R.drawable.antispam_viewpager_show_cycle);
            }
            mBottomShowView.add(tempShowView);
            // Only the first page's indicator is placed in the layout; the rest are kept in
            // mBottomShowView.
            if (i == 0) {
                mWhichPage.addView(tempShowView);
            }
        }

        mPagerAdapter = new AntispamPageAdapter(this, mPages);
        mViewPage.setAdapter(mPagerAdapter);
        mPageChangeListener = new PageChangeListener(this);
        mViewPage.setOnPageChangeListener(mPageChangeListener);

        // Three cases: a user-marked record shows its remark in the tip; the second condition
        // reduces to checked with type above 2, e.g. type 5, and only resets the block row and the
        // guide tip; everything else, e.g. checked with type 1, goes to showCancelBlockOrNot.
        if (strangeCallViewItem.checked && strangeCallViewItem.selected) {
            setBlockBtnStatues(strangeCallViewItem.remark, false, false);
            friendlyTips.setText(this.getString(R.string.antispam_marked_by_user) + strangeCallViewItem.remark);
        } else if (strangeCallViewItem.checked && (!strangeCallViewItem.checked || strangeCallViewItem.type > 2)) {
            if (strangeCallViewItem.checked) {
                setBlockBtnStatues(strangeCallViewItem.remark, false, false);
                friendlyTips.setText(R.string.mark_help_guide_text);
            }
        } else {
            showCancelBlockOrNot();
            friendlyTips.setText(R.string.mark_help_guide_text);
        }

        // An unselected record with a remark shows that label's count on every page, a selected
        // one highlights its remark, and a record with neither leaves the grid untouched.
        if (!strangeCallViewItem.selected && strangeCallViewItem.remark != null && strangeCallViewItem.remark.length() > 0) {
            for (int j = 0; j < mPages.size(); j++) {
                ((MarkLabelsView) mPages.get(j)).showLabelCount(strangeCallViewItem.remark, strangeCallViewItem.type);
            }
        } else if (strangeCallViewItem.selected) {
            for (int j = 0; j < mPages.size(); j++) {
                ((MarkLabelsView) mPages.get(j)).showLabelSelected(strangeCallViewItem.remark);
            }
        }

        //获得呼入/呼出记录并显示
        AntiSpamDataHelper dbHelper = AntiSpamDataHelper.getInstance(this.getApplicationContext());
        // Logs are fetched by name, the phone number, then marked against recorded calls before
        // setHistoryCallLog renders them.
        mAllCallLogs = dbHelper.getNormalizedCallLogs(strangeCallViewItem.name, 0, 0);
        dbHelper.markRecordedCalls(strangeCallViewItem.name, mAllCallLogs);
        setHistoryCallLog();

        // The marking panel starts collapsed when the number is checked, marked or known and, if
        // checked, already has a user selection; a checked but unselected number opens expanded so
        // the user can mark it.
        if ((strangeCallViewItem.checked || strangeCallViewItem.marked || strangeCallViewItem.isKnownNumber) && (!strangeCallViewItem.checked || strangeCallViewItem.selected)) {
            mMarkPageLayout.setVisibility(View.GONE);
            mGuideLineDownOrUp.setImageResource(R.drawable.common_btn_dropdown_down_gray_18);
        } else {
            mMarkPageLayout.setVisibility(View.VISIBLE);
            mGuideLineDownOrUp.setImageResource(R.drawable.common_btn_dropdown_up_gray_18);
        }

    }

    /**
     * Fills the mark, number, location and block-count rows; initView must already have set the
     * header, because the number row only repeats name when the header shows extra.
     */
    public void initDetailInfo() {

        // A marked record shows the company label and its number, with no reason and no location.
        if (strangeCallViewItem.marked) {
            mMarkInfoLayout.setVisibility(View.VISIBLE);
            mMarkInfoLabel.setText(getString(R.string.antispam_poi_number_company));
            mMarkInfoReason.setVisibility(View.GONE);
            mNumberInfoLayout.setVisibility(View.VISIBLE);
            mNumberInfoNumber.setText(strangeCallViewItem.name);
            mLocationInfoLayout.setVisibility(View.GONE);
            mLocationBefore.setVisibility(View.GONE);
        } else if (strangeCallViewItem.checked) {
            mMarkInfoLayout.setVisibility(View.VISIBLE);
            mMarkInfoLabel.setText(strangeCallViewItem.remark);
            if (strangeCallViewItem.selected) {
                mMarkInfoReason.setText(getString(R.string.antispam_marked_by_user_short));
            } else {
                // Reason is the mark count followed by a text suffix, e.g. type 7 gives "7" plus
                // that string.
                mMarkInfoReason.setText(strangeCallViewItem.type + getString(R.string.antispam_mark_people));
            }
            // With extra shown in the header, the number row shows name; otherwise it would
            // duplicate the header and is hidden.
            if (strangeCallViewItem.extra != null && strangeCallViewItem.extra.length() > 0) {
                mNumberInfoNumber.setText(strangeCallViewItem.name);
            } else {
                mNumberBefore.setVisibility(View.GONE);
                mNumberInfoLayout.setVisibility(View.GONE);
            }

            mLocationInfoLayout.setVisibility(View.VISIBLE);
            // number carries the location text here; an empty value falls back to the
            // unknown-location string.
            if (strangeCallViewItem.number != null && strangeCallViewItem.number.length() > 0) {
                String tmpLocation = strangeCallViewItem.number;
                mLocationInfoLocation.setText(tmpLocation);
            } else {
                mLocationInfoLocation.setText(getString(R.string.antispam_mark_nuknow));
            }
        } else {
            mMarkInfoLayout.setVisibility(View.GONE);
            mNumberBefore.setVisibility(View.GONE);
            if (strangeCallViewItem.extra != null && strangeCallViewItem.extra.length() > 0) {
                mNumberInfoNumber.setText(strangeCallViewItem.name);
                // A record with extra hides the add-contact button.
                mAddContactBtn.setVisibility(View.GONE);
            } else {
                mLocationBefore.setVisibility(View.GONE);
                mNumberInfoLayout.setVisibility(View.GONE);
            }
            mLocationInfoLayout.setVisibility(View.VISIBLE);
            if (strangeCallViewItem.number != null && strangeCallViewItem.number.length() > 0) {
                String tmpLocation = strangeCallViewItem.number;
                mLocationInfoLocation.setText(tmpLocation);
            } else {
                mLocationInfoLocation.setText(getString(R.string.antispam_mark_nuknow));
            }
        }

        // The block-count row appears only for a record tagged with the black-number string and a
        // positive status, which is shown as the count.
        if (strangeCallViewItem.tag != null && strangeCallViewItem.tag.equals(getString(R.string.antispam_black_number)) && strangeCallViewItem.status > 0) {
            mBlockInfoLayout.setVisibility(View.VISIBLE);
            mBlockInfoTimes.setText(strangeCallViewItem.status + getString(R.string.antispam_block_time));
        } else {
            mBlockBefore.setVisibility(View.GONE);
            mBlockInfoLayout.setVisibility(View.GONE);
        }

    }


    /**
     * More than three logs shows the "more" link and reports it; the row layouts then show up to
     * three entries for sizes 0, 1, 2 or more.
     */
    public void setHistoryCallLog() {
        if (mAllCallLogs.size() <= 3) {
            mShowMore.setVisibility(View.GONE);
        } else {
            StatisticsReporter.reportCommand(7004, 1, "10", "1");
            mShowMore.setVisibility(View.VISIBLE);
            mShowMore.setOnClickListener(this);
        }
        if (mAllCallLogs.size() == 0) {

            mFirLayout.setVisibility(View.GONE);
            mSecLayout.setVisibility(View.GONE);
            mThrLayout.setVisibility(View.GONE);
        } else if (mAllCallLogs.size() == 1) {
            mFirLayout.setVisibility(View.VISIBLE);
            mSecLayout.setVisibility(View.GONE);
            mThrLayout.setVisibility(View.GONE);
            setOneCallLogItem(mFirCallLogShow, mAllCallLogs.get(0));
        } else if (mAllCallLogs.size() == 2) {
            mFirLayout.setVisibility(View.VISIBLE);
            mSecLayout.setVisibility(View.VISIBLE);
            mThrLayout.setVisibility(View.GONE);
            setOneCallLogItem(mFirCallLogShow, mAllCallLogs.get(0));
            setOneCallLogItem(mSecCallLogShow, mAllCallLogs.get(1));
        } else if (mAllCallLogs.size() >= 3) {

            mFirLayout.setVisibility(View.VISIBLE);
            mSecLayout.setVisibility(View.VISIBLE);
            mThrLayout.setVisibility(View.VISIBLE);

            setOneCallLogItem(mFirCallLogShow, mAllCallLogs.get(0));
            setOneCallLogItem(mSecCallLogShow, mAllCallLogs.get(1));
            setOneCallLogItem(mThrCallLogShow, mAllCallLogs.get(2));
        }
    }

    /**
     * Fills one call-log row: type 1 is incoming, 2 outgoing, 5 ring-once and any other value
     * missed; the duration is visible only for types 1 and 2.
     */
    public void setOneCallLogItem(View view, BlockRule rule) {
        ImageView inOrOut = (ImageView) view.findViewById(R.id.inoutimg);
        TextView inOrOutType = (TextView) view.findViewById(R.id.callType);
        TextView callTime = (TextView) view.findViewById(R.id.callTime);
        TextView relativeTime = (TextView) view.findViewById(R.id.date);

        int type = rule.type;
        if (type == 1) {
            inOrOut.setImageResource(R.drawable.antispam_icon_callin_success_24);
            inOrOutType.setText(getString(R.string.antispam_incoming_call));
            callTime.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            inOrOut.setImageResource(R.drawable.antispam_icon_callout_success_24);
            inOrOutType.setText(getString(R.string.antispam_outgoing_call));
            callTime.setVisibility(View.VISIBLE);
        } else if (type == 5) {
            inOrOut.setImageResource(R.drawable.antispam_icon_callin_fail_24);
            inOrOutType.setText(getString(R.string.antispam_ringonce_call));
            callTime.setVisibility(View.GONE);
        } else {
            inOrOut.setImageResource(R.drawable.antispam_icon_callin_fail_24);
            inOrOutType.setText(getString(R.string.antispam_missed_call));
            callTime.setVisibility(View.GONE);
        }
        // The duration text comes from createTime cast to int and the relative date from
        // updateTime; both are set even when the duration is hidden.
        callTime.setText(TimeUtils2.formatDuration((int) rule.createTime, this.getApplicationContext()));
        relativeTime.setText(TimeUtils2.formatRelativeTime(rule.updateTime, this.getApplicationContext()));

    }

    /**
     * Every listener receives this activity; the call-back and add-contact listeners also share
     * the same UserMarkManager instance.
     */
    public void setCallBackListener() {
        mBack.setOnClickListener(new BackClickListener(this));

        UserMarkManager marker = UserMarkManager.getInstance(getApplicationContext());

        mBlockInfo.setOnClickListener(new BlockButtonClickListener(this));
        mCallBackBtn.setOnClickListener(new CallBackClickListener(this, marker));
        mAddContactBtn.setOnClickListener(new MarkDetailsUnblockClickListener(this, marker));
    }

    /**
     * Handles one label tap: the new-label entry opens the dialog, any other label marks, switches
     * or unmarks the record.
     */
    public void viewpagerButtonResponse(String label) {
        boolean viewFresh = false;

        if (label.equals(this.getString(R.string.antispam_new_label))) {
            StatisticsReporter.reportCommand(7004, 1, "7", "1");

            openAddNewLabelFragment();
        } else {
            ViewItemStore tempStore = UserMarkManager.getInstance(this.getApplicationContext());
            // Five cases follow; those checking remark.equals assume remark is non-null whenever
            // selected is true. An unselected record with a remark and no label matches none and
            // only refreshes the tip and grid.
            if (!strangeCallViewItem.selected && strangeCallViewItem.remark == null && strangeCallViewItem.label == null) {//直接标记

                strangeCallViewItem.remark = label;
                strangeCallViewItem.selected = true;
                tempStore.addItem(getSaveDataInfo(strangeCallViewItem));
                // The counter is keyed by the label text in "antispam_settings" and counts user
                // selections of that label.
                int tmp = SharedPrefsManager.getInstance().getInt(this.getApplicationContext(), "antispam_settings", label, 0);
                SharedPrefsManager.getInstance().putInt(this.getApplicationContext(), "antispam_settings", label, tmp + 1);
                setBlockBtnStatues(label, false, false);
            } else if (!strangeCallViewItem.selected && strangeCallViewItem.label != null && strangeCallViewItem.label.equals(label)) {
                strangeCallViewItem.type++;
                AntiSpamDataHelper dataHelper = AntiSpamDataHelper.getInstance(this.getApplicationContext());
                dataHelper.updateCount(strangeCallViewItem.name, -1, strangeCallViewItem.type);
                strangeCallViewItem.remark = label;
                strangeCallViewItem.selected = true;
                tempStore.addItem(getSaveDataInfo(strangeCallViewItem));
                int tmp = SharedPrefsManager.getInstance().getInt(this.getApplicationContext(), "antispam_settings", label, 0);
                SharedPrefsManager.getInstance().putInt(this.getApplicationContext(), "antispam_settings", label, tmp + 1);
                setBlockBtnStatues(label, false, false);
            } else if (!strangeCallViewItem.selected && strangeCallViewItem.label != null && !strangeCallViewItem.label.equals(label)) {
                strangeCallViewItem.remark = label;
                strangeCallViewItem.selected = true;
                tempStore.addItem(getSaveDataInfo(strangeCallViewItem));
                int tmp = SharedPrefsManager.getInstance().getInt(this.getApplicationContext(), "antispam_settings", label, 0);
                SharedPrefsManager.getInstance().putInt(this.getApplicationContext(), "antispam_settings", label, tmp + 1);
                setBlockBtnStatues(label, false, false);
            } else if (strangeCallViewItem.selected && strangeCallViewItem.remark.equals(label)) {
                viewFresh = true;
                tempStore.updateItem(getSaveDataInfo(strangeCallViewItem));
                strangeCallViewItem.remark = null;
                strangeCallViewItem.selected = false;

                int tmp = SharedPrefsManager.getInstance().getInt(this.getApplicationContext(), "antispam_settings", label, 0);
                SharedPrefsManager.getInstance().putInt(this.getApplicationContext(), "antispam_settings", label, tmp - 1);
                // The existing label's count only drops if the user's mark was counted in it.
                if (strangeCallViewItem.label != null && strangeCallViewItem.label.equals(label)) {
                    strangeCallViewItem.type--;
                    AntiSpamDataHelper dataHelper = AntiSpamDataHelper.getInstance(this.getApplicationContext());
                    dataHelper.updateCount(strangeCallViewItem.name, -1, strangeCallViewItem.type);
                }

                setBlockBtnStatues(null, false, false);
            } else if (strangeCallViewItem.selected && !strangeCallViewItem.remark.equals(label)) {
                tempStore.updateItem(getSaveDataInfo(strangeCallViewItem));

                int tmp = SharedPrefsManager.getInstance().getInt(this.getApplicationContext(), "antispam_settings", strangeCallViewItem.remark, 0);
                SharedPrefsManager.getInstance().putInt(this.getApplicationContext(), "antispam_settings", strangeCallViewItem.remark, tmp - 1);

                if (strangeCallViewItem.label != null && strangeCallViewItem.label.equals(strangeCallViewItem.remark)) {
                    strangeCallViewItem.type--;
                    AntiSpamDataHelper dataHelper = AntiSpamDataHelper.getInstance(this.getApplicationContext());
                    dataHelper.updateCount(strangeCallViewItem.name, -1, strangeCallViewItem.type);
                }
                strangeCallViewItem.remark = label;
                tempStore.addItem(getSaveDataInfo(strangeCallViewItem));

                int t2mp = SharedPrefsManager.getInstance().getInt(this.getApplicationContext(), "antispam_settings", label, 0);
                SharedPrefsManager.getInstance().putInt(this.getApplicationContext(), "antispam_settings", label, t2mp + 1);

                if (strangeCallViewItem.label != null && strangeCallViewItem.label.equals(label)) {
                    strangeCallViewItem.type++;
                    AntiSpamDataHelper dataHelper = AntiSpamDataHelper.getInstance(this.getApplicationContext());
                    dataHelper.updateCount(strangeCallViewItem.name, -1, strangeCallViewItem.type);
                }
                setBlockBtnStatues(label, false, false);
            }
            if (strangeCallViewItem.remark != null && strangeCallViewItem.remark.length() > 0) {
                friendlyTips.setText(this.getString(R.string.antispam_marked_by_user) + strangeCallViewItem.remark);
            } else {
                friendlyTips.setText(R.string.mark_help_guide_text);
            }

            // viewFresh is true only after an unmark.
            for (int j = 0; j < mMarkLabelsViews.size(); j++)
                mMarkLabelsViews.get(j).refreshSelection(viewFresh);

            // Publishes the changed record through a static field that StrangerCallLogFragment
            // reads.
            StrangerCallLogFragment.selectedItem = strangeCallViewItem;

            // Reports the tap as "6" with "1", "2" or "3" according to the class of the label.
            int type = PhoneLabelManager.getInstance(this.getApplicationContext()).classifyLabel(label);
            if (type == 1) {
                StatisticsReporter.reportCommand(7004, 1, "6", "1");
            } else if (type == 2) {
                StatisticsReporter.reportCommand(7004, 1, "6", "2");
            } else {
                StatisticsReporter.reportCommand(7004, 1, "6", "3");
            }
        }
    }

    /**
     * The dialog receives the handler and the live label list; its confirmed label comes back as
     * message 3 to refreshViewPager.
     */
    public void openAddNewLabelFragment() {
        labelView = AddLabelDialog.newInstance();
        labelView.setData(mHandler, labelList, null, -1);
        labelView.show(getFragmentManager(), "AddNewLabelView");
    }

    /**
     * Applies a label typed in the dialog: marks the record with it, appends it to the grid and
     * selects it on every page.
     */
    public void refreshViewPager(String newLabel, int type) {
        ViewItemStore tempStore = UserMarkManager.getInstance(this.getApplicationContext());
        // A checked record with a remark first has that mark updated in the store, and loses one
        // count if it matched the existing label.
        if (strangeCallViewItem.checked && strangeCallViewItem.remark != null && strangeCallViewItem.remark.length() > 0) {
            tempStore.updateItem(getSaveDataInfo(strangeCallViewItem));
            if (strangeCallViewItem.label != null && strangeCallViewItem.label.equals(strangeCallViewItem.remark)) {
                strangeCallViewItem.type--;
                AntiSpamDataHelper dataHelper = AntiSpamDataHelper.getInstance(this.getApplicationContext());
                dataHelper.updateCount(strangeCallViewItem.name, -1, strangeCallViewItem.type);
            }
        }
        strangeCallViewItem.selected = true;
        strangeCallViewItem.remark = newLabel;

        // type here is the dialog's label class, not the mark count held by the record.
        StrangeCallViewItem tmpItem = getSaveDataInfo(strangeCallViewItem);
        tmpItem.type = type;
        tempStore.replaceItem(tmpItem);
        setBlockBtnStatues(newLabel, false, false);

        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // tmpList is the same list as labelList, so these edits change it in place: 9 labels plus
        // the entry is 10, removing it gives 9, adding the new label gives 10, and since 10 < 12
        // the entry returns as the eleventh.
        List<String> tmpList = labelList;
        tmpList.remove(this.getString(R.string.antispam_new_label));
        tmpList.add(newLabel);
        if (tmpList.size() < 12) {
            tmpList.add(this.getString(R.string.antispam_new_label));
        }
        labelList = tmpList;

        // A remainder of 1 means the list just spilled onto a new page. Otherwise only the last
        // page is rebound, e.g. 11 entries rebinds page 1 with indexes 6-10, and 12 entries (no
        // add entry left) rebinds it with 6-11.
        if (labelList.size() % sLabelNumPerPage != 1) {//未添加新分页
            int lastIndex = mPages.size() - 1;
            View tempView = mPages.get(lastIndex);
            mPages.remove(lastIndex);
            mMarkLabelsViews.remove(lastIndex);

            MarkLabelsView temp = (MarkLabelsView) tempView;
            int end = ((lastIndex * 6 + 6) > labelList.size()) ? labelList.size() : (lastIndex * 6 + 6);
            temp.bindLabels(mHandler, labelList.subList(lastIndex * sLabelNumPerPage, end));
            mMarkLabelsViews.add(temp);

            mPages.add(tempView);

        } else {
            // E.g. 7 entries: page 0 is rebound with indexes 0-5 and a new page receives index 6.
            int prevIndex = mPages.size() - 1;
            MarkLabelsView prev = (MarkLabelsView) mPages.get(prevIndex);
            prev.bindLabels(mHandler, labelList.subList(prevIndex * sLabelNumPerPage, prevIndex * sLabelNumPerPage + sLabelNumPerPage));

            View newPage = mInflater.inflate(R.layout.antispam_marklabels, null);
            MarkLabelsView newLabels = (MarkLabelsView) newPage;
            newLabels.bindLabels(mHandler, labelList.subList(mPages.size() * sLabelNumPerPage, labelList.size()));
            mMarkLabelsViews.add(newLabels);
            mPages.add(newPage);

            View showView = mInflater.inflate(R.layout.antispam_viewpager_show_page_view, null);
            ((ImageView) showView.findViewById(R.id.firView)).setBackgroundResource(R.drawable.antispam_viewpager_show_eclipse);
            ((ImageView) showView.findViewById(R.id.secView)).setBackgroundResource(R.drawable.antispam_viewpager_show_cycle);
            // The new indicator is kept in the list but not added to mWhichPage here.
            mBottomShowView.add(showView);
        }
        // The adapter holds mPages, so it must be told after the page list changes.
        mPagerAdapter.notifyDataSetChanged();

        for (int j = 0; j < mMarkLabelsViews.size(); j++) {
            mMarkLabelsViews.get(j).selectLabel(newLabel);
        }

        StrangerCallLogFragment.selectedItem = strangeCallViewItem;
        if (newLabel != null && newLabel.length() > 0) {
            friendlyTips.setText(this.getString(R.string.antispam_marked_by_user) + newLabel);
        }

        // Only label classes 1 and 2 are reported on this path.
        if (type == 1) {
            StatisticsReporter.reportCommand(7004, 1, "6", "1");
        } else if (type == 2) {
            StatisticsReporter.reportCommand(7004, 1, "6", "2");
        }

    }

    /**
     * The "more" link opens the full call-log list; the guide header toggles the marking panel and
     * its arrow, reporting "1" for expand and "2" for collapse.
     */
    @Override
    public void onClick(View v) {
        if (v == mShowMore) {
            StatisticsReporter.reportCommand(7004, 1, "11", "1");
            Intent intent = new Intent(ACTION_ANTISPAM_DETAIL_CALLLOGS_ACTIVITY);
            Bundle bundle = new Bundle();
            bundle.putSerializable("callLogList", mAllCallLogs);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == mGuideMarkLayout) {
            if (mMarkPageLayout.getVisibility() == View.GONE) {
                mMarkPageLayout.setVisibility(View.VISIBLE);
                mGuideLineDownOrUp.setImageResource(R.drawable.common_btn_dropdown_up_gray_18);
                StatisticsReporter.reportCommand(7004, 1, "13", "1");
            } else {
                mMarkPageLayout.setVisibility(View.GONE);
                mGuideLineDownOrUp.setImageResource(R.drawable.common_btn_dropdown_down_gray_18);
                StatisticsReporter.reportCommand(7004, 1, "13", "2");
            }
        }
    }


    /**
     * Maps the record into the store's item: name becomes number, remark becomes label and number
     * becomes location. It reads remark at call time, so callers order it before or after changing
     * remark to store the old or the new mark.
     */
    public StrangeCallViewItem getSaveDataInfo(RecordItem viewItem) {
        StrangeCallViewItem item = new StrangeCallViewItem();

        item.number = viewItem.name;
        item.label = viewItem.remark;
        item.time = viewItem.time;
        item.location = viewItem.number;
        return item;
    }


    /**
     * A number in the white list hides the block row and its gap; otherwise the row shows block or
     * cancel-block by the current black-list state.
     */
    public void setBlockBtnStatues(String label, boolean view, boolean toast) {
        if (isWhiteNumber()) {
            mBlockInfo.setVisibility(View.GONE);
            mBlackInfoGap.setVisibility(View.GONE);
        } else {
            mExistsInBlack = AntiSpamDataHelper.getInstance(getApplicationContext()).isBlackNumber(strangeCallViewItem.name);
            if (mExistsInBlack) {
                mBlockInfo.setVisibility(View.VISIBLE);
                mBlackInfoGap.setVisibility(View.VISIBLE);
                mBlockText.setText(getString(R.string.antispam_cancel_block));
            } else {
                mBlockInfo.setVisibility(View.VISIBLE);
                mBlackInfoGap.setVisibility(View.VISIBLE);
                mBlockText.setText(getString(R.string.antispam_block));
            }
        }
    }

    /**
     * Same white-list and black-list check as setBlockBtnStatues; initView calls this one when the
     * record has no user mark to show.
     */
    public void showCancelBlockOrNot() {
        if (isWhiteNumber()) {
            mBlockInfo.setVisibility(View.GONE);
            mBlackInfoGap.setVisibility(View.GONE);
        } else {
            mExistsInBlack = AntiSpamDataHelper.getInstance(getApplicationContext()).isBlackNumber(strangeCallViewItem.name);
            if (mExistsInBlack) {
                mBlockText.setText(getString(R.string.antispam_cancel_block));
                mBlockInfo.setVisibility(View.VISIBLE);
                mBlackInfoGap.setVisibility(View.VISIBLE);
            } else {
                mBlockText.setText(getString(R.string.antispam_block));
                mBlockInfo.setVisibility(View.VISIBLE);
                mBlackInfoGap.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Linear scan comparing each record's number with name by exact string equality; an empty list
     * gives false.
     */
    private boolean isWhiteNumber() {
        boolean isWhite = false;
        for (int i = 0; i < whiteInfo.size(); i++) {
            if (whiteInfo.get(i).number.equals(strangeCallViewItem.name)) {
                isWhite = true;
                break;
            }
        }
        return isWhite;
    }

    @Override
    public void onResume() {
        // A fresh watcher is registered on every resume and unregistered in onPause, so the two
        // must stay paired.
        mHomeWatcher = new SystemDialogWatcher(this.getApplicationContext());
        mHomeWatcher.setListener(new ReturnStyleCallback(this));
        mHomeWatcher.register();

        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press sets 2, before default handling finishes the activity, so the
        // following onPause reports "2".
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mReturnStyler = 2;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {

        // Unregisters the watcher created in onResume.
        mHomeWatcher.unregister();

        // Values other than 1 to 4 report an empty string.
        String info = "";
        switch (mReturnStyler) {
            case 1:
                info = "1";
                break;
            case 2:
                info = "2";
                break;
            case 3:
                info = "3";
                break;
            case 4:
                info = "4";
                break;

        }

        // Reset so a later pause with no known cause reports "4".
        mReturnStyler = 4;
        StatisticsReporter.reportCommand(7004, 1, "1", info);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the selection in every label page before the activity is torn down.
        for(MarkLabelsView view : mMarkLabelsViews) {
            view.clearSelection();
        }
        super.onDestroy();
    }
}
