/*
 * Edits a time-window blocking rule that is stored in the "antispam_settings" shared preferences.
 * The rule has an on/off switch ("time_button"), a daily range saved as "hh:mm-hh:mm"
 * ("time_block_time_area") and a mode from 0 to 2 ("time_block_rule"), while the repeat days are
 * kept as weekday names in ContentBlockStore's keyword list. onCreate binds the views and fills
 * the day label, time label and spinner, and onStart loads the switch and enables or greys out the
 * rows that depend on it. Picked times come back through onTimeSet, and picked days come back as a
 * DATA_CLOSE_CHOOSE_FLOAT_WINDOW message in handleMessage; each path stores the value and then
 * redraws its label. onResume registers a SystemDialogWatcher that onPause unregisters, and
 * onPause reports how the screen was left.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.IdlePoster;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.radialtimepicker.OnTimeSetListener;
import com.baidu.mobileguardian.antispam.modules.radialtimepicker.RadialTimePickerDialog;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.SpinnerItemAdapter;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class AntispamSetTimeSetActivity extends AntispamBdBaseActivity
        implements View.OnClickListener, MessageListener, OnTimeSetListener,
        ModeChooseListener {

    private TextView mButtonText;
    private RelativeLayout mEnableTimeRule;
    CheckBox mBtnControl;

    private RelativeLayout timeSetRel;
    private TextView timeArea;
    private LinearLayout dataSetRel;
    private TextView dataArea;

    private ImageButton mBackBtn;
    private TextView mRepeatText;
    private TextView mTimeText;
    private Spinner mRuleSpinner;
    private LinearLayout mRuleShowLayout;
    private TextView mRuleShowText;
    private TextView mBlcokRuleText;
    private SystemDialogWatcher mHomeWatcher;

    /**
     * Index 0 is Monday and index 6 is Sunday. showDayInWeek treats indices 0–4 as weekdays and
     * 5–6 as the weekend, and initDataView lists days in this order.
     */
    private static final String[] allDays = {"星期一", "星期二", "星期三",
            "星期四", "星期五", "星期六", "星期日",};
    /**
     * The current repeat days as read from ContentBlockStore; the day dialog receives it as the
     * starting selection.
     */
    private ArrayList<String> dayInfo = null;
    /**
     * beginDay and endDay are side outputs of showDayInWeek, so they are only meaningful right
     * after that call; initDataView reads them only for TYPE_SEQUENCE.
     */
    private String beginDay;
    private String endDay;
    private Handler mHandler;
    private Context mContext;

    /**
     * The day dialog is given this code together with mHandler, and handleMessage matches on it to
     * read the "addDataBaseInfo" list.
     */
    public static final int DATA_CLOSE_CHOOSE_FLOAT_WINDOW = 1020;
    /**
     * handleMessage expects an int array under "timeInfo" with this code, in the same four-value
     * layout that getIntervalTime takes.
     */
    public static final int TIME_CLOSE_CHOOSE_AND_REFRESH = 1030;

    private static final String TAG = "AntispamSetTimeSetActivity";

    /**
     * Return values of showDayInWeek that pick the wording of the day label.
     */
    public static final int TYPE_HOLE_WEEK = 0;
    public static final int TYPE_WORK_DAY = 1;
    public static final int TYPE_WEEKEND = 2;
    public static final int TYPE_SEQUENCE = 3;
    public static final int TYPE_UNSEQUENCE = 4;

    /**
     * Spinner position taken from the saved rule in initSpinner and applied in onResume through
     * setSelection.
     */
    int mAddStylerIn;
    /**
     * Exit code sent by onPause: onClick sets 1 for the back button, onKeyDown sets 2 for the back
     * key, and 4 is the value onPause resets it to after each report.
     */
    int mReturnStyler = 4;

    public AntispamSetTimeSetActivity() {
        // Touches the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_set_time_not_disturb);
        // mHandler is passed to the day dialog so that the dialog's result reaches handleMessage.
        mHandler = new WeakHandler(this);
        mBackBtn = (ImageButton) findViewById(R.id.back_btn);
        mEnableTimeRule = (RelativeLayout) findViewById(R.id.enableTimeRule);
        mButtonText = (TextView) findViewById(R.id.buttonText);
        mBtnControl = (CheckBox) findViewById(R.id.buttonContorl);
        timeSetRel = (RelativeLayout) findViewById(R.id.timeSetBtn);
        timeArea = (TextView) findViewById(R.id.timeArea);
        dataSetRel = (LinearLayout)findViewById(R.id.dataSetBtn);
        dataArea = (TextView) findViewById(R.id.repetArea);
        mTimeText = (TextView)findViewById(R.id.timeSet);
        mRepeatText = (TextView)findViewById(R.id.repet);
        mRuleShowLayout = (LinearLayout) findViewById(R.id.ruleSetLayout);
        mRuleSpinner = (Spinner) findViewById(R.id.time_rule_spinner);

        mBackBtn.setOnClickListener(this);
        timeSetRel.setOnClickListener(this);
        dataSetRel.setOnClickListener(this);
        mEnableTimeRule.setOnClickListener(this);
        mContext = getApplicationContext();
        // The three init calls write into the views bound above, so they must run after
        // findViewById. initSpinner reads mBtnControl before onStart has loaded the saved switch,
        // and onResume then corrects the spinner through resumeSpinnerCondition.
        initDataView();
        initTimeView();
        initSpinner();
        IdlePoster.postWhenIdle();
    }

    @Override
    public void onStart() {
        super.onStart();
        initTimeRule();
    }

    /**
     * Runs on every onStart, so coming back to the screen restores the saved switch. A missing key
     * defaults to false, which means the rule starts off.
     */
    public void initTimeRule() {
        boolean mTimeRuleButton = SharedPrefsManager.getInstance().getBoolean(
                AntispamSetTimeSetActivity.this,
                "antispam_settings",
                "time_button",
                false);
        mBtnControl.setChecked(mTimeRuleButton);
        setOtherViews(mTimeRuleButton);
    }

    /**
     * Enables or disables, and recolours, the time and day rows and the switch label. The spinner
     * is handled separately by changeSpinnerCondition and resumeSpinnerCondition.
     */
    public void setOtherViews(boolean isBlock) {
        if (isBlock) {
            mButtonText.setText(getString(R.string.antispam_open_word));
            timeSetRel.setEnabled(true);
            dataSetRel.setEnabled(true);
            mRuleShowLayout.setEnabled(true);
            mTimeText.setTextColor(getResources().getColor(R.color.common_black));
            mRepeatText.setTextColor(getResources().getColor(R.color.common_black));
        } else {
            mButtonText.setText(getString(R.string.antispam_close_word));
            timeSetRel.setEnabled(false);
            dataSetRel.setEnabled(false);
            mRuleShowLayout.setEnabled(false);
            mTimeText.setTextColor(getResources().getColor(R.color.common_grey));
            mRepeatText.setTextColor(getResources().getColor(R.color.common_grey));
        }
    }
    public void initDataView() {
        if (dayInfo != null) {
            dayInfo.clear();
        }
        dayInfo = getDayofWeekday();
        // An empty day list shows the "no data" text and returns before showDayInWeek, so beginDay
        // and endDay are not recomputed.
        if (dayInfo.size() == 0) {
            dataArea.setText(getString(R.string.antispam_time_no_data));
            return;
        }
        int index = showDayInWeek(dayInfo);
        String data = "";
        if (index == TYPE_HOLE_WEEK) {
            data = getString(R.string.antispam_time_everyday);
        } else if (index == TYPE_WORK_DAY) {
            data = getString(R.string.antispam_time_workday);
        } else if (index == TYPE_WEEKEND) {
            data = getString(R.string.antispam_time_weekend);
        } else if (index == TYPE_SEQUENCE) {
            // For example, Tuesday to Thursday gives beginDay Tuesday and endDay Thursday, and the
            // label reads Tuesday, the antispam_time_to string, then Thursday. If either bound is
            // empty, the label falls back to the day count.
            if (beginDay.length() > 0 && endDay.length() > 0) {
                data = beginDay + getString(R.string.antispam_time_to)
                        + endDay;
            } else {
                data = getString(R.string.antispam_time_line) + dayInfo.size()
                        + getString(R.string.antispam_time_day);
            }
        } else {
            // For scattered days the names are joined with "、" in Monday-first order, so
            // {Thursday, Tuesday} shows Tuesday then Thursday.
            for (int i = 0; i < allDays.length; i++) {
                if (dayInfo.contains(allDays[i])) {
                    if (data == "") {
                        data += allDays[i];
                    } else {
                        data += "、" + allDays[i];
                    }
                }
            }
        }
        dataArea.setText(data);
    }

    public void initTimeView() {
        String time = getTimeOfDay();
        if (time != null) {
            timeArea.setText(time);
        }
    }

    public void initRuleText() {
        SharedPrefsManager.getInstance().getInt(AntispamSetTimeSetActivity.this, "antispam_settings", "time_block_rule", 0);
    }
    /**
     * The three items are added in the same order as saved rule values 0, 1 and 2, so a saved
     * value is also the item's position. A value outside 0–2 falls to default, which keeps the
     * "only white" summary and leaves mAddStylerIn unchanged.
     */
    private void initSpinner() {
        ArrayList<String> itemList = new ArrayList<String>();
        itemList.add(getString(R.string.antispam_only_white));
        itemList.add(getString(R.string.antispam_only_contact));
        itemList.add(getString(R.string.antispam_only_white_and_contact));
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(
                AntispamSetTimeSetActivity.this, R.layout.pref_spinner_item_lay,
                itemList);
        adapter.setTitle(getString(R.string.antispam_rule_mode),
                this.getResources().getColor(R.color.common_black));
        int mSelectType = SharedPrefsManager.getInstance().getInt(
                AntispamSetTimeSetActivity.this, "antispam_settings",
                "time_block_rule", 0);
        String mSummary = getString(R.string.antispam_only_white);
        switch (mSelectType) {
            case 0:
                mSummary = getString(R.string.antispam_only_white);
                mAddStylerIn = 0;
                break;
            case 1:
                mSummary = getString(R.string.antispam_only_contact);
                mAddStylerIn = 1;
                break;
            case 2:
                mSummary = getString(R.string.antispam_only_white_and_contact);
                mAddStylerIn = 2;
                break;
            default:
                break;
        }
        adapter.setSummary(mSummary);
        adapter.setDropDownViewResource(R.layout.antispam_simple_dropdown_item);
        mRuleSpinner.setAdapter(adapter);
        mRuleSpinner.setEnabled(mBtnControl.isChecked());
        mRuleSpinner.setOnItemSelectedListener(new TimeSetSpinnerListener(
                AntispamSetTimeSetActivity.this));
    }

    /**
     * Recolours the title inside the spinner's first child view. That child exists only after the
     * spinner has laid out, so a null child is skipped. This is the path used when the switch is
     * toggled.
     */
    public void changeSpinnerCondition(boolean isTimeRuleOpen) {
        mRuleSpinner.setEnabled(isTimeRuleOpen);
        View view = mRuleSpinner.getChildAt(0);
        if (view != null) {
            TextView mSpinnerTitle = (TextView) view
                    .findViewById(R.id.pref_spinner_title);
            if (isTimeRuleOpen) {
                mSpinnerTitle.setTextColor(getResources().getColor(
                        R.color.common_black));
            } else {
                mSpinnerTitle.setTextColor(getResources().getColor(
                        R.color.common_grey));
            }
        }
    }

    /**
     * Sets the title colour through the adapter instead of the child view, so it works before
     * layout; onResume calls it.
     */
    public void resumeSpinnerCondition(boolean isTimeRule) {
        mRuleSpinner.setEnabled(isTimeRule);
        SpinnerItemAdapter adapter = (SpinnerItemAdapter) mRuleSpinner.getAdapter();
        if (isTimeRule) {
            adapter.setTitle(getString(R.string.antispam_rule_mode),
                    this.getResources().getColor(R.color.common_black));
        } else {
            adapter.setTitle(getString(R.string.antispam_rule_mode),
                    this.getResources().getColor(R.color.common_grey));
        }
    }

    @Override
    public void onClick(View v) {
        // The exit code is set before finish() so that the onPause that follows reports the
        // back-button exit.
        if (v == mBackBtn) {
            mReturnStyler = 1;
            finish();
        } else if (v == timeSetRel) {
            StatisticsReporter.reportCommand(
                    7008, 1, "4",
                    "1");
            // Seeds the picker with the saved interval split into {startHour, startMin, endHour,
            // endMin}; the picked range comes back through onTimeSet.
            int[] mNumbers = getTimingIntervalEntity(getTimeOfDay());
            RadialTimePickerDialog tp = new RadialTimePickerDialog()
                    .setOnTimeSetListener(this);
            tp.setStartAndEndTime(mNumbers[0], mNumbers[1],
                    mNumbers[2], mNumbers[3]);

            tp.show(getSupportFragmentManager(),
                    "RadialTimePickerDialogFragment");
        } else if (v == dataSetRel) {
            StatisticsReporter.reportCommand(
                    7008, 1, "4",
                    "2");
            WeekdayList mList = new WeekdayList(this);
            String mTitle = getString(R.string.antispam_choose_repeat_data);
            LabelSelectDialog dialoged = LabelSelectDialog.newInstance();
            // The dialog gets the current dayInfo and the message code, and its result arrives in
            // handleMessage.
            dialoged.setData(mContext, mHandler, mList, dayInfo, mTitle,
                    DATA_CLOSE_CHOOSE_FLOAT_WINDOW);
            dialoged.show(getFragmentManager(),
                    "AntispamSetTimeSetActivity");
        } else if (v == mRuleShowLayout) {
            StatisticsReporter.reportCommand(
                    7008, 1, "4",
                    "3");
            // Opens the rule dialog at the saved mode; the chosen mode returns through
            // onModeChoose.
            int selectRule = SharedPrefsManager.getInstance().getInt(
                    AntispamSetTimeSetActivity.this, "antispam_settings",
                    "time_block_rule", 0);
            TimeRuleDialog mTimeDialog = new TimeRuleDialog();
            mTimeDialog.setListenerAndMode(this, selectRule);
            mTimeDialog.show(getFragmentManager(),
                    "AntispamSetTimeSetActivity");
        } else if (v == mEnableTimeRule) {
            mBtnControl.setChecked(!mBtnControl.isChecked());
            // The new switch state is saved before the views refresh, so the next onStart reload
            // shows the same state.
            SharedPrefsManager.getInstance().putBoolean(
                    AntispamSetTimeSetActivity.this, "antispam_settings",
                    "time_button", mBtnControl.isChecked());
            setOtherViews(mBtnControl.isChecked());
            changeSpinnerCondition(mBtnControl.isChecked());
            if (mBtnControl.isChecked()) {
                StatisticsReporter.reportCommand(
                        7008, 1,
                        "3", "1");
            } else {
                StatisticsReporter.reportCommand(
                        7008, 1,
                        "3", "2");
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two handled here are ignored.
        switch (msg.what) {
            case DATA_CLOSE_CHOOSE_FLOAT_WINDOW:
                Bundle mBDBundle = msg.getData();
                ArrayList<String> mWeekList = mBDBundle.getStringArrayList("addDataBaseInfo");
                // The list is written to the store first, and initDataView then reads it back, so
                // the label shows what the store returns.
                setDayofWeekday(mWeekList);
                initDataView();
                break;

            case TIME_CLOSE_CHOOSE_AND_REFRESH:
                Bundle mTimeBundle = msg.getData();
                int[] mTimeIntervalArray = mTimeBundle.getIntArray("timeInfo");
                // Formats and saves the interval the same way onTimeSet does.
                String timeIntervalStr = getIntervalTime(mTimeIntervalArray);
                SharedPrefsManager.getInstance().putString(
                        AntispamSetTimeSetActivity.this,
                        "antispam_settings",
                        "time_block_time_area",
                        timeIntervalStr);
                initTimeView();
                break;
        }
    }
    /**
     * When no interval is stored, the antispam_init_time resource text is returned and also
     * written back, so later reads get the same value.
     */
    public String getTimeOfDay() {
        String mTimeInterval = SharedPrefsManager.getInstance().getString(
                AntispamSetTimeSetActivity.this,
                "antispam_settings",
                "time_block_time_area",
                null);
        if (mTimeInterval == null || mTimeInterval == "") {
            mTimeInterval = getString(R.string.antispam_init_time);
            SharedPrefsManager.getInstance().putString(
                    AntispamSetTimeSetActivity.this,
                    "antispam_settings",
                    "time_block_time_area",
                    mTimeInterval);
        }
        return mTimeInterval;
    }

    /**
     * The repeat days live in ContentBlockStore's keyword list, not in shared preferences.
     */
    public ArrayList<String> getDayofWeekday() {
        ArrayList<String> mList = ContentBlockStore.getInstance(getApplicationContext()).getKeywords();
        return mList;
    }

    // 实际储存的时候用setkeywords
    public void setDayofWeekday(ArrayList<String> mList) {
        ContentBlockStore.getInstance(getApplicationContext()).setKeywords(mList);
    }

    /**
     * Needs at least four ints. For example, {9, 5, 18, 30} gives "09:05-18:30". The zero padding
     * produces the shape that getTimingIntervalEntity splits.
     */
    private String getIntervalTime(int[] relativeTime) {
        StringBuilder mTimeResult = new StringBuilder();
        String startTime = String.format("%02d:%02d", relativeTime[0],
                relativeTime[1]);
        String endTime = String.format("%02d:%02d", relativeTime[2],
                relativeTime[3]);
        mTimeResult.append(startTime);
        mTimeResult.append("-");
        mTimeResult.append(endTime);
        return mTimeResult.toString();
    }

    /**
     * Splits on "-" and then on ":", so "22:00-07:00" becomes {22, 0, 7, 0}. A string without that
     * shape throws an index or number-format exception.
     */
    private int[] getTimingIntervalEntity(String timeInterval) {
        // hh:mm-hh:mm
        String[] split = timeInterval.split("-");
        String startTime = split[0];
        String[] startArray = startTime.split(":");
        int startHour = Integer.valueOf(startArray[0]);
        int startmin = Integer.valueOf(startArray[1]);
        String endTime = split[1];
        String[] endArray = endTime.split(":");
        int endHour = Integer.valueOf(endArray[0]);
        int endMin = Integer.valueOf(endArray[1]);
        int[] timeArray = {startHour, startmin, endHour, endMin};
        return timeArray;
    }

    @Override
    protected void onResume() {
        // Registered here and unregistered in onPause, so the watcher is active only while the
        // screen is in the foreground.
        mHomeWatcher = new SystemDialogWatcher(getApplicationContext());
        mHomeWatcher.setListener(new TimeSetReturnCallback(this));
        mHomeWatcher.register();
        // Restores the spinner to the position derived from the saved rule in initSpinner.
        mRuleSpinner.setSelection(mAddStylerIn);
        resumeSpinnerCondition(mBtnControl.isChecked());
        StatisticsReporter.reportCommand(
                7008, 1, "1", "1");
        super.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back press (repeat count 0) marks the exit as a back-key exit.
                // The event still goes to super, so normal back handling continues.
                if (event.getRepeatCount() == 0) {
                    mReturnStyler = 2;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mHomeWatcher.unregister();
        String mReturnStr = "";
        switch (mReturnStyler) {
            case 1:
                mReturnStr = "1";
                break;

            case 2:
                mReturnStr = "2";
                break;

            case 3:
                mReturnStr = "3";
                break;

            case 4:
                mReturnStr = "4";
                break;

            default:
                break;
        }
        // Resets to 4 after each report, so the next pause without the back button or back key
        // reports "4".
        mReturnStyler = 4;
        StatisticsReporter.reportCommand(
                7008, 1, "2",
                mReturnStr);
        super.onPause();
    }

    @Override
    public void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay,
                          int minute, int endHourOfDay, int endMinute) {
        LogUtils2.logInfo(TAG, "hourOfDay" + hourOfDay + "-minute-" + minute
                + "-endHourOfDay-" + endHourOfDay + "-endMinute-" + endMinute);
        // Saves the range in the same format as the TIME_CLOSE_CHOOSE_AND_REFRESH path and then
        // redraws the time label.
        int[] mTimingInterval = new int[]{hourOfDay, minute, endHourOfDay,
                endMinute};
        String timeIntervalStr = getIntervalTime(mTimingInterval);
        SharedPrefsManager.getInstance().putString(AntispamSetTimeSetActivity.this, "antispam_settings", "time_block_time_area", timeIntervalStr);
        initTimeView();
    }

    /**
     * Walks Monday to Sunday and counts two runs of chosen days: one that starts on Monday, and
     * one that starts later and ends at its first gap. The flags are cleared as gaps appear.
     * Entries that are not weekday names add to list.size() but not to either run, so they lead to
     * TYPE_UNSEQUENCE.
     */
    public int showDayInWeek(ArrayList<String> list) {
        beginDay = "";
        endDay = "";
        // days in the run that starts on Monday
        int firstRunCount = 0;
        // days in the run that starts after Monday
        int laterRunCount = 0;
        boolean isFirstRunEnded = false;
        boolean isEndRecord = false;
        boolean isWeekdays = true;
        boolean isWeekend = true;
        boolean isSequence = true;
        boolean isAllDays = true;

        // Example: {Tuesday, Wednesday, Thursday} skips Monday, starts the later run at Tuesday,
        // and closes it at Friday's gap with endDay Thursday, so the result is TYPE_SEQUENCE.
        for (int i = 0; i < allDays.length; i++) {
            if (list.contains(allDays[i])) {
                if (i < 5) {
                    isWeekend = false;
                } else {
                    isWeekdays = false;
                }
                if (i == 0) {
                    firstRunCount++;
                    beginDay = allDays[i];
                    endDay = allDays[i];
                } else if (firstRunCount != 0 && !isFirstRunEnded) {
                    firstRunCount++;
                    endDay = allDays[i];
                } else if (!isEndRecord) {
                    // The first day of the later run becomes beginDay. endDay follows it only when
                    // there is no Monday run; otherwise endDay stays on the Monday run's last day.
                    // Example: {Saturday, Sunday, Monday} gives beginDay Saturday and endDay
                    // Monday, which is a sequence that wraps across the week.
                    if (laterRunCount == 0) {
                        beginDay = allDays[i];
                    } else if (firstRunCount == 0) {
                        endDay = allDays[i];
                    }
                    laterRunCount++;
                }
            } else {
                // A gap right after the Monday run, before any later run, ends the Monday run but
                // still allows a sequence.
                if (firstRunCount != 0 && laterRunCount == 0) {
                    isFirstRunEnded = true;
                    isAllDays = false;
                } else if (laterRunCount != 0) {
                    if (!isEndRecord) {
                        endDay = allDays[i - 1];
                    }
                    // A gap after a later run when a Monday run also exists marks two separate
                    // blocks. Example: {Monday, Wednesday, Thursday} clears isSequence, so the
                    // result is TYPE_UNSEQUENCE.
                    if (firstRunCount != 0) {
                        isEndRecord = true;
                        isSequence = false;
                        isAllDays = false;
                    } else {
                        isEndRecord = true;
                        isAllDays = false;
                    }
                } else {
                    isAllDays = false;
                }
            }
        }
        // Example: Monday to Friday gives firstRunCount 5 with no weekend day, so the result is
        // TYPE_WORK_DAY. Saturday plus Sunday gives laterRunCount 2 with no weekday, so the result
        // is TYPE_WEEKEND.
        if (isAllDays && firstRunCount == allDays.length) {
            return TYPE_HOLE_WEEK;
        } else if (isWeekdays && firstRunCount == 5) {
            return TYPE_WORK_DAY;
        } else if (isWeekend && laterRunCount == 2) {
            return TYPE_WEEKEND;
        } else if (isSequence && firstRunCount + laterRunCount == list.size()
                && list.size() > 1) {
            return TYPE_SEQUENCE;
        } else {
            return TYPE_UNSEQUENCE;
        }

    }

    @Override
    public void onModeChoose(int type) {
        // Saves the mode under the same "time_block_rule" key that initSpinner and the rule-dialog
        // branch read.
        SharedPrefsManager.getInstance().putInt(
                AntispamSetTimeSetActivity.this,
                "antispam_settings",
                "time_block_rule",
                type);
        initRuleText();
    }
}
