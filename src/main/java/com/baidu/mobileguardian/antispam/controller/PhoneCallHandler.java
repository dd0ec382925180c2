/*
 * Reacts to the call events an antispam engine delivers through the BlockListener callbacks, and
 * posts missed-call notifications. onAllowed, onBlocked, onLabelled, onContactMatched and
 * onPrefixMatched each stamp their own time field. The later callbacks compare these times with
 * each other, so the results depend on the order in which the engine fires them. Every callback
 * reads or refreshes the shared ViewLogicManager, which holds the most recently looked-up call.
 * Missed-call notices live in the static pendingNotices list, which every handler instance shares
 * with NotificationActionReceiver. That receiver handles the delete, click and clear broadcasts
 * and accepts only intents carrying this process's random token.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.AntispamFilter;
import com.baidu.mobileguardian.antispam.engine.AntispamSettings;
import com.baidu.mobileguardian.antispam.engine.BlockInfo;
import com.baidu.mobileguardian.antispam.engine.BlockListener;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.BlockRule;
import com.baidu.mobileguardian.antispam.engine.db.PhoneRecord;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.view.AntispamMarkDetailsPage;
import com.baidu.mobileguardian.antispam.view.FloatUIManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.UUID;

public class PhoneCallHandler implements BlockListener {
    public static String incomingTimeKey = "incomTime";
    public static String ringTimeKey = "ringTime";
    private static final String ACTION_TOKEN_KEY = "action_token";
    /**
     * Generated once per class load. Every broadcast built here carries it, and the receiver drops
     * any intent whose token does not match.
     */
    private static final String ACTION_TOKEN = UUID.randomUUID().toString();
    Context context;

    /**
     * The engine this handler was created for; onAllowed passes the call's filter type to it.
     */
    private AntispamFilter listenerType;

    /**
     * Call details from the latest lookupNumber. Later callbacks (end call, missed call) read
     * whatever the last lookup stored.
     */
    private ViewLogicManager callInfo;

    /**
     * Set by onAllowed and compared with missTime to decide whether a missed call goes into the
     * call history.
     */
    private long incomingTime;
    /**
     * Set by onBlocked and never reset, so a non-zero value only means onBlocked has run at least
     * once on this handler.
     */
    private long offHookTime;
    private long idleTime;
    private long endCallTime;
    private long missTime;
    /**
     * Set when onAllowed intercepts a call, so that the next onPrefixMatched does not add that
     * call to the call history. onPrefixMatched clears it again.
     */
    private boolean skipMissed = false;
    boolean blockedCall = false;

    PhoneCallHandler(Context context, AntispamFilter antispamFilter) {
        this.context = context;
        this.listenerType = antispamFilter;

        this.callInfo = new ViewLogicManager(context);

        // Each handler registers its own receiver on the application context. With several
        // engines, several receivers therefore get the same broadcasts, and all of them act on the
        // shared static pendingNotices.
        NotificationActionReceiver receiver = new NotificationActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("delete_action");
        intentFilter.addAction("click_action");
        intentFilter.addAction("clear_notify");
        context.getApplicationContext().registerReceiver(receiver, intentFilter);
    }

    /**
     * 电话事件 <br>
     */
    @Override
    public void onAllowed(BlockInfo info) {
        // Stamped before the lookup so the missed-call window measures from the moment the event
        // arrived.
        incomingTime = System.currentTimeMillis();
        callInfo.lookupNumber(info);

        final AntispamSettings settings = AntispamSettings.getInstance(context);
        // The intercept decision is made on the incoming-call details (argument true) built from
        // the lookup just above.
        boolean blockForeignCall = settings.shouldIntercept(callInfo.toCallDetailInfo(true));
        if (blockForeignCall) {
            skipMissed = true;

            int whichFilterFlag = info.type;
            listenerType.matchesCode(whichFilterFlag);

            String autoMsg = settings.getReturnMessage();
            // The auto-reply only opens the SMS composer, prefilled through an ACTION_SENDTO smsto
            // intent, and only when the configured message is non-empty. NEW_TASK is required
            // because this context is not an activity. The catch keeps a launch failure from
            // skipping the record written below.
            if (null != autoMsg && autoMsg.length() > 0) {
                Uri smsToUri = Uri.parse("smsto:" + info.number);
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", autoMsg);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stores the intercepted call together with its current details.
            AntiSpamDataHelper.getInstance(context).addNumberRecord(callInfo, System.currentTimeMillis());
            blockedCall = true;
        } else {
            blockedCall = false;
            boolean isControlStateOn = settings.isInoutFloatWindowControl();
            boolean isUnlabelStateOn = settings.isShowUnlabelFloatWindow();
            boolean isContactStateOn = settings.isShowContactFloatWindow();

            // Shows the float window only when all three conditions hold: the window switch is on;
            // unlabelled windows are enabled or a number is known; and contact windows are enabled
            // or the call has no contact name. Example: for a contact named Alice with contact
            // windows off, the third condition fails and no window appears.
            if (isControlStateOn &&
                    (isUnlabelStateOn || (callInfo.toCallDetailInfo(true).number != null))
                    && (isContactStateOn || callInfo.toCallDetailInfo(true).name == null
                    || callInfo.toCallDetailInfo(true).name.length() <= 0)) {
                FloatUIManager.getInstance(context).requestInOutPhone(callInfo.toCallDetailInfo(true), false);
                // The black-number cleanup is posted to the background pool only when the window
                // is shown.
                ThreadPools.getInstance().postBkg(new DeleteRecordTask(info), 6);
            }
            // Keeps a per-number call counter in the antispam_settings prefs, keyed by the number
            // itself. For example, a stored 4 becomes 5. Empty or null numbers are skipped.
            if (callInfo.toCallDetailInfo(true).number != null && callInfo.toCallDetailInfo(true).number.length() > 0) {
                int callCount = SharedPrefsManager.getInstance().getInt(context, "antispam_settings", callInfo.toCallDetailInfo(true).number, 0);
                SharedPrefsManager.getInstance().putInt(context, "antispam_settings", callInfo.toCallDetailInfo(true).number, callCount + 1);
            }
        }
    }

    /**
     * Removes a number from the black list off the calling thread, using the BlockInfo captured
     * when the task was posted.
     */
    private class DeleteRecordTask implements Runnable {

        final BlockInfo blockInfo;

        DeleteRecordTask(BlockInfo blockInfo) {
            this.blockInfo = blockInfo;
        }

        @Override
        public void run() {
            AntiSpamDataHelper.getInstance(context).removeIfBlackNumber(blockInfo.number);
        }
    }

    @Override
    public void onBlocked(BlockInfo info) {
        // Drops any pending missed-call notification for this number before the new call state is
        // shown.
        cancelNotification(info.number);
        offHookTime = System.currentTimeMillis();
        callInfo.lookupNumber(info);
        AntispamSettings settings = AntispamSettings.getInstance(context);
        boolean inoutControlEnabled = settings.isInoutFloatWindowControl();
        boolean isUnlabelEnabled = settings.isShowUnlabelFloatWindow();
        boolean isContactEnabled = settings.isShowContactFloatWindow();
        // A number that matches the voice-number block setting never gets the float window here,
        // even when the other three switches would allow it.
        boolean isVoicePhone = settings.isBlockVoiceNumber(callInfo.number);

        if (inoutControlEnabled
                && (isUnlabelEnabled || callInfo.toCallDetailInfo(false).number != null)
                && (isContactEnabled || callInfo.toCallDetailInfo(false).name == null ||
                callInfo.toCallDetailInfo(false).name.length() <= 0) && !isVoicePhone) {
            // Uses the same three conditions as onAllowed, but on the outgoing-side details
            // (argument false) and with the second flag set to true.
            FloatUIManager.getInstance(context).requestInOutPhone(callInfo.toCallDetailInfo(false), true);
        }
        if (callInfo.toCallDetailInfo(false).number != null && callInfo.toCallDetailInfo(false).number.length() > 0) {
            int callCount = SharedPrefsManager.getInstance().getInt(context, "antispam_settings", callInfo.toCallDetailInfo(false).number, 0);
            SharedPrefsManager.getInstance().putInt(context, "antispam_settings", callInfo.toCallDetailInfo(false).number, callCount + 1);
        }
    }


    @Override
    public void onLabelled(BlockInfo info) {
        // Stamped before the window is torn down; onContactMatched uses it as a candidate start
        // time.
        idleTime = System.currentTimeMillis();
        FloatUIManager.getInstance(context).requestDestroyInOutPhone();
        cancelNotification(info.number);
    }

    @Override
    public void onContactMatched(BlockInfo info) {
        endCallTime = System.currentTimeMillis();
        FloatUIManager.getInstance(context).setViewMode(0);
        // A prompt is considered only for calls with info.enabled set, or for numbers whose latest
        // call-log entry has a positive creation time.
        if ((info.enabled || hasRecentCall(info.number))) {
            AntispamSettings settings = AntispamSettings.getInstance(context);
            if (settings.isEndCallLabelMarked()) {
                if (callInfo.label != null && callInfo.label.length() > 0) {
                    LogUtils2.logDebug(getClass().getName(), info.number + "is" + callInfo.label);
                } else {
                    LogUtils2.logDebug(getClass().getName(), info.number + "is not contact and labelid = " + Integer.toString(callInfo.labelId) + "labelcount = " + Integer.toString(callInfo.labelCount));
                    // A label count equal to UNKNOWN_TYPE ends the callback here, and no prompt is
                    // shown.
                    if (callInfo.labelCount == ViewLogicManager.UNKNOWN_TYPE) {
                        return;
                    } else {
                        // Without info.enabled, onBlocked must have stamped offHookTime at some
                        // point, otherwise no duration can be measured.
                        if (offHookTime != 0 || info.enabled) {
                            // Measures from the later of offHookTime and idleTime. Example:
                            // offHook 10,000 ms, idle 12,000 ms and endCall 42,000 ms give a start
                            // of 12,000 and a ringTime of 30,000.
                            long startTime = offHookTime < idleTime ? idleTime : offHookTime;
                            long ringTime = endCallTime - startTime;
                            if (info.enabled) {
                                // The duration is reported under code 6 when info.enabled is set
                                // and under code 12 otherwise.
                                StatisticsReporter.reportCommand(7002, 1, "6", String.valueOf(ringTime));
                            } else {
                                StatisticsReporter.reportCommand(7002, 1, "12", String.valueOf(ringTime));
                            }

                            // Durations above the cloud interval take the long-call branch; equal
                            // or shorter durations take the per-label switch below.
                            if (ringTime > PhoneLabelManager.getInstance(context).getCloudIntervalMillis()) {
                                LogUtils2.logDebug(getClass().getName(), info.number + "ring time > " + Integer.toString(PhoneLabelManager.getInstance(context).getCloudIntervalMillis()));
                                int labelType = PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName);
                                // A type-1 label with no last-contact text leads to the cloud
                                // prompt (2) when the label count is above the threshold, and to
                                // the mark prompt (1) otherwise. Every other case goes to the
                                // local prompt (1).
                                if (labelType == 1
                                        && (callInfo.lastContactText == null || callInfo.lastContactText.length() <= 0)) {
                                    LogUtils2.logDebug(getClass().getName(), info.number + "没有通话记录");
                                    if (callInfo.labelCount > PhoneLabelManager.getInstance(context).getCloudCountThreshold()) {
                                        if (PhoneLabelManager.getInstance(context).isCloudLabelEnabled()) {
                                            FloatUIManager.getInstance(context).requestEndCall(2, callInfo.toCallRecordInfo(info.enabled));
                                        }
                                    } else {
                                        if (PhoneLabelManager.getInstance(context).isNameLookupEnabled()) {
                                            FloatUIManager.getInstance(context).requestEndCallMark(1, callInfo.toCallRecordInfo(info.enabled));
                                        }
                                    }
                                } else {
                                    if (PhoneLabelManager.getInstance(context).isLocalLabelEnabled()) {
                                        LogUtils2.logDebug(getClass().getName(), info.number + "有通话记录");
                                        FloatUIManager.getInstance(context).requestEndCall(1, callInfo.toCallRecordInfo(info.enabled));
                                    }
                                }
                            } else {
                                LogUtils2.logDebug(getClass().getName(), info.number + "ring time <= " + Integer.toString(PhoneLabelManager.getInstance(context).getCloudIntervalMillis()));
                                int labelType = PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName);
                                // For short calls the label type picks the prompt. The logs call
                                // type 2 useful, type 1 spam and type -1 unknown; any other value
                                // shows nothing.
                                switch (labelType) {
                                    case 2:
                                        LogUtils2.logDebug(getClass().getName(), info.number + "USEFUL_LABEL_TYPE and LabelCount = " + Integer.toString(callInfo.labelCount));
                                        if (callInfo.labelCount > PhoneLabelManager.getInstance(context).getCloudCountThreshold()) {
                                            if (PhoneLabelManager.getInstance(context).isCloudLabelEnabled()) {
                                                FloatUIManager.getInstance(context).requestEndCall(2, callInfo.toCallRecordInfo(info.enabled));
                                            }
                                        } else {
                                            if (PhoneLabelManager.getInstance(context).isNameLookupEnabled()) {
                                                FloatUIManager.getInstance(context).requestEndCallMark(1, callInfo.toCallRecordInfo(info.enabled));
                                            }
                                        }

                                        break;
                                    case 1:

                                        LogUtils2.logDebug(getClass().getName(), info.number + "SPAM_LABEL_TYPE and LabelCount = " + Integer.toString(callInfo.labelCount));
                                        // For type 1 above the threshold, prior contact text
                                        // selects prompt 2 and no contact text selects prompt 3.
                                        // Each prompt is shown only if its PhoneLabelManager
                                        // switch is on.
                                        if (callInfo.labelCount > PhoneLabelManager.getInstance(context).getCloudCountThreshold()) {
                                            if (callInfo.lastContactText != null && callInfo.lastContactText.length() > 0) {
                                                if (PhoneLabelManager.getInstance(context).isCloudLabelEnabled()) {
                                                    LogUtils2.logDebug(getClass().getName(), info.number + "有通话记录");
                                                    FloatUIManager.getInstance(context).requestEndCall(2, callInfo.toCallRecordInfo(info.enabled));
                                                }
                                            } else {
                                                if (PhoneLabelManager.getInstance(context).isReportEnabled()) {
                                                    LogUtils2.logDebug(getClass().getName(), info.number + "没有通话记录");
                                                    FloatUIManager.getInstance(context).requestEndCall(3, callInfo.toCallRecordInfo(info.enabled));
                                                }
                                            }

                                        } else {
                                            if (PhoneLabelManager.getInstance(context).isNameLookupEnabled()) {
                                                FloatUIManager.getInstance(context).requestEndCallMark(1, callInfo.toCallRecordInfo(info.enabled));
                                            }
                                        }
                                        break;

                                    case -1:
                                        LogUtils2.logDebug(getClass().getName(), info.number + "UNNOWN_LABEL_TYPE and LabelCount = " + Integer.toString(callInfo.labelCount));
                                        // An unknown label gets the mark prompt (2) only when
                                        // info.enabled is set; otherwise the callback only logs.
                                        if (info.enabled) {
                                            LogUtils2.logDebug(getClass().getName(), info.number + "来电");
                                            //来电
                                            FloatUIManager.getInstance(context).requestEndCallMark(2, callInfo.toCallRecordInfo(info.enabled));
                                        } else {
                                            //去电
                                            LogUtils2.logDebug(getClass().getName(), info.number + "去电");
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onPrefixMatched(BlockInfo info) {
        FloatUIManager.getInstance(context).setViewMode(0);
        missTime = System.currentTimeMillis();
        LogUtils2.logInfo("PhoneCallCallbackMgr", "mincomingtime---" + incomingTime + "----mmisstime---" + missTime);
        LogUtils2.logInfo("PhoneCallCallbackMgr", "mmisstime - mincomingtime=" + String.valueOf(missTime - incomingTime));
        // A miss that arrives within one second of incomingTime is written to the call history
        // unless the call was intercepted. Example: incoming at 1,000 ms and missed at 1,800 ms
        // gives a difference of 800, which is within the window, so the call is recorded.
        if (missTime - incomingTime <= 1 * DateUtils.SECOND_IN_MILLIS && !skipMissed) {
            AntiSpamDataHelper.getInstance(context).addCallHistory(info.number, missTime, null);
        }
        skipMissed = false;
        // Status 0 leads to the frequent-caller check and a recent-call record; status 1 leads to
        // the missed-call notification. Any other status does neither.
        int setNumberStatus = AntiSpamDataHelper.getInstance(context).getNumberStatus(info.number);
        if (setNumberStatus == 0) {
            int labelType = PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName);
            //判断是否是可疑号码,给出对可疑号码的提示
            boolean isFrequnet = AntiSpamDataHelper.getInstance(context).isFrequentCaller(info.number, labelType);
            // The add-to-blacklist guide is shown at most once, because the prefs flag is set
            // right after it is shown. It also requires the isDebugEnabled switch.
            if (isFrequnet && !SharedPrefsManager.getInstance().getBoolean(context, "antispam_settings", "guide_show_add_black", false)) {
                if (PhoneLabelManager.getInstance(context).isDebugEnabled()) {
                    StatisticsReporter.reportCommand(7002, 1, "13", "1");
                    FloatUIManager.getInstance(context).requestEndCall(4, callInfo.toCallRecordInfo(info.enabled));
                    SharedPrefsManager.getInstance().putBoolean(context, "antispam_settings", "guide_show_add_black", true);
                }
            }
            long currentTimeInMillis = System.currentTimeMillis();
            AntiSpamDataHelper.getInstance(context).addRecentCall(info.number, currentTimeInMillis);
        } else if (setNumberStatus == 1) {
            long currentTimeInMillis = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            int found = -1;
            // Finds an existing notice for this number and bumps its count. found ends as the new
            // count, or stays -1 when the number is not yet tracked.
            for (int i = 0; i < pendingNotices.size(); i++) {
                if (pendingNotices.get(i).number.equals(info.number)) {
                    pendingNotices.get(i).count++;
                    found = pendingNotices.get(i).count;
                    RemoteViews remoteViews = pendingNotices.get(i).view;
                    int notificationId = pendingNotices.get(i).notificationId;
                    break;
                }
            }
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.common_logo);
            // The delete intent carries the number so the receiver can drop the matching notice
            // when the user swipes the notification away.
            Intent delIntent = new Intent("delete_action");
            delIntent.setAction("delete_action");
            delIntent.setPackage(context.getPackageName());
            delIntent.putExtra(ACTION_TOKEN_KEY, ACTION_TOKEN);
            delIntent.putExtra("number", info.number);

            Intent clickIntent = new Intent("click_action");
            clickIntent.setAction("click_action");
            clickIntent.setPackage(context.getPackageName());
            clickIntent.putExtra(ACTION_TOKEN_KEY, ACTION_TOKEN);
            RecordItem item = new RecordItem();
            item.name = info.number;
            item.time = missTime;
            item.count = 3;
            item.number = PhoneLocationManager.getInstance(context).getLocation(info.number, true, true);
            item = AntiSpamDataHelper.getInstance(context).fillCallItem(item);
            // The last label record's number becomes item.extra. A non-null extra suppresses the
            // notification below.
            ArrayList<PhoneRecord> recordList = AntiSpamDataHelper.getInstance(context).queryLabelsByNumber(info.number);
            if (recordList.size() > 0) {
                item.extra = recordList.get(recordList.size() - 1).number;
            }
            // Nothing is posted for an item with a label record or the black-number tag. A
            // notification follows only for checked or marked items, or for items with the
            // ring-once tag.
            if (item.extra != null || (item.tag != null && item.tag.equals(context.getString(R.string.antispam_black_number)))) {
            } else if (item.checked || item.marked || (item.tag != null && item.tag.equals(context.getString(R.string.antispam_ringonce_number)))) {
                clickIntent.putExtra("infoList", item);

                StatisticsReporter.reportCommand(7002, 1, "15", "1");

                int sequence = 0;
                String remark = null;
                // The first miss creates a notice with count 1 and the next id from the counter.
                // Later misses reuse the stored count, so a third miss gives a remark of two
                // spaces, then 3, then the missed-call text.
                if (found == -1) {
                    remark = "  " + context.getString(R.string.antispam_one_number_missed);
                    MissedCallNotice notice = new MissedCallNotice();
                    notice.count = 1;
                    notice.view = null;
                    notice.number = info.number;
                    notice.notificationId = notificationIdCounter++;
                    sequence = notice.notificationId;
                    pendingNotices.add(notice);
                } else {
                    remark = "  " + String.valueOf(found) + context.getString(R.string.antispam_number_missed);
                }
                String questionChar = "";

                // Colours the prefix: a tag is red; a checked remark is red when it classifies as
                // 1 and blue otherwise; a marked item is green.
                ForegroundColorSpan span = null;
                if (item.tag != null) {
                    questionChar = item.tag;
                    span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_red));
                } else if (item.checked) {
                    questionChar = item.remark;
                    if (PhoneLabelManager.getInstance(context).classifyLabel(item.remark) == 1) {
                        span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_red));
                    } else {
                        span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_blue));
                    }
                } else if (item.marked) {
                    questionChar = context.getString(R.string.antispam_poi_number);
                    span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_green));
                }

                // Marked items use their content as the title; other items use name, which was set
                // to the raw number above.
                String name = item.marked ? item.content : item.name;

                String str = questionChar + remark;
                SpannableString sp = new SpannableString(str);
                // The colour span covers only the prefix text, not the remark that follows it.
                sp.setSpan(span, 0, questionChar.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                NotificationCompat.Builder n = new NotificationCompat.Builder(context.getApplicationContext(), NotificationMgrImpl.CHANNEL_ID)
                        .setWhen(currentTimeInMillis).setPriority(0).setAutoCancel(true)
                        .setOngoing(false)
                        .setLargeIcon(logo)
                        .setSmallIcon(R.drawable.ic_launcher_noti_48)
                        .setContentTitle(name)
                        .setContentText(sp).setProgress(0, 0, false)
                        .setDeleteIntent(PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), delIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                        .setContentIntent(PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                Notification noti = n.build();
                NotificationManager manager = NotificationMgrImpl.createChannel(context);
                // The number is the tag and the id is always 0, so each number has at most one
                // notification and a repeat miss replaces it. cancelNotification cancels with the
                // same tag and id.
                manager.notify(info.number, 0, noti);
            }
        }
    }


    /**
     * True only when the recent-call query returns exactly one entry and that entry's createTime
     * is positive.
     */
    private boolean hasRecentCall(String number) {
        ArrayList<BlockRule> logItems = AntiSpamDataHelper.getInstance(context).getRecentCallLogs(number, 0, 1);
        if (logItems.size() == 1) {
            return logItems.get(0).createTime > 0;
        }
        return false;
    }

    /**
     * Cancels the system notification only if the number is tracked in pendingNotices, and removes
     * only the first match. The number must be non-null whenever the list is non-empty, because
     * equals is called on it.
     */
    public void cancelNotification(String number) {
        for (int i = 0; i < pendingNotices.size(); i++) {
            if (number.equals(pendingNotices.get(i).number)) {
                pendingNotices.remove(i);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(number, 0);
                return;
            }
        }
    }

    /**
     * Static, so it is shared by every handler instance and every registered receiver.
     */
    static ArrayList<MissedCallNotice> pendingNotices = new ArrayList<MissedCallNotice>();
    /**
     * Only ever incremented, so each new notice gets a new id within the process.
     */
    public static int notificationIdCounter = 0;

    /**
     * setAction replaces the constructor's action, so the receivers get clear_notify and empty
     * pendingNotices. cancelAll then removes every notification this app has posted.
     */
    public static void clearAllNotifications(Context context) {
        Intent intent = new Intent("delete_action");
        intent.setAction("clear_notify");
        intent.setPackage(context.getPackageName());
        intent.putExtra(ACTION_TOKEN_KEY, ACTION_TOKEN);
        context.sendBroadcast(intent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    private class NotificationActionReceiver extends BroadcastReceiver {
        /**
         * Any RuntimeException while reading the extra is treated as a missing token, so the
         * broadcast is ignored.
         */
        private boolean hasActionToken(Intent intent) {
            try {
                return ACTION_TOKEN.equals(intent.getStringExtra(ACTION_TOKEN_KEY));
            } catch (RuntimeException e) {
                return false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // All four checks must pass before any action is taken; otherwise the broadcast is
            // dropped silently.
            if (intent != null && context != null && intent.getAction() != null && hasActionToken(intent)) {
                switch (intent.getAction()) {
                    case "delete_action":
                        String number = intent.getStringExtra("number");
                        for (int i = 0; i < pendingNotices.size(); i++) {
                            if (number != null && number.equals(pendingNotices.get(i).number)) {
                                pendingNotices.remove(i);
                                break;
                            }
                        }
                        break;
                    case "click_action":
                        StatisticsReporter.reportCommand(7002, 1, "16", "1");
                        // A click without a RecordItem, or with one whose name is null, is only
                        // counted in the statistics and opens nothing.
                        RecordItem mInfo = (RecordItem) intent.getSerializableExtra("infoList");
                        if (mInfo == null || mInfo.name == null) {
                            break;
                        }

                        for (int i = 0; i < pendingNotices.size(); i++) {
                            // mInfo.name holds the raw number that onPrefixMatched stored, so it
                            // matches the notice's number.
                            if (mInfo.name.equals(pendingNotices.get(i).number)) {
                                pendingNotices.remove(i);
                                break;

                            }
                        }
                        // Opens the details page for this item at position 0. NEW_TASK is required
                        // because the receiver's context is not an activity.
                        Intent mIntent = new Intent(context, AntispamMarkDetailsPage.class);
                        mIntent.putExtra("infoList", mInfo);
                        mIntent.putExtra("position", 0);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] ints = {mIntent};
                        context.startActivities(ints);
                        break;

                    case "clear_notify":
                        pendingNotices.clear();
                        LogUtils2.logInfo("PhoneCallCallbackMgr", "clear notify " + String.valueOf(pendingNotices.size()));
                        break;
                }

            }

        }
    }

    /**
     * One entry per number with an active missed-call notification. count is the number of misses
     * so far, and notificationId comes from notificationIdCounter.
     */
    private class MissedCallNotice {
        String number;
        int count;
        RemoteViews view;
        int notificationId;

    }
}
