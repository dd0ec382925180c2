/*
 * Collects what is shown about one phone number during a call and keeps it in public fields.
 * lookupNumber clears every field, then runs four lookups in a fixed order: a user-marked or
 * locally stored label name, the location, a stored or public-number label, and the first call-log
 * entry. Each instance registers as a PhoneLabelManager listener, and onLabelInfo applies label
 * results for the current number and pushes a new CallViewModel to FloatUIManager. The to* methods
 * copy the current field values into CallDetailInfo, CallViewModel or CallInfo objects.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;
import android.util.Log;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.BlockInfo;
import com.baidu.mobileguardian.antispam.engine.LabelInfo;
import com.baidu.mobileguardian.antispam.engine.LabelListener;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.BlockRule;
import com.baidu.mobileguardian.antispam.engine.db.PhoneRecord;
import com.baidu.mobileguardian.antispam.modules.usermark.UserMarkManager;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;
import com.baidu.mobileguardian.antispam.view.FloatUIManager;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ViewLogicManager implements LabelListener {
    /**
     * Stored in labelCount when the name comes from a user or local mark, which has no count.
     */
    public static int UNKNOWN_TYPE = -1;

    public static String NUMBER_TYPE_KEY = "numberType";
    public static String LAST_CONTACT_TYPE_KEY = "lastContactType";
    public static String LAST_CONTACT_TIME_KEY = "lastContactTime";
    public static String CONTACT_KEY = "contact";

    public static String LOCATION_AND_COMPANY_KEY = "locationAndCompany";
    public static String NUMBER_KEY = "number";
    public static String LABEL_KEY = "label";

    public static String LABEL_ID_KEY = "labelId";

    public static String LABEL_COUNT_KEY = "labelCount";
    public static String PHONE_RING_START_TIME_KEY = "phoneRingStartTime";

    public static String PHONE_RING_DURING_TIME_KEY = "phoneRingDuringTime";
    public static String INOUT_KEY = "inorout";

    /**
     * Records which lookup last supplied the data: 0 after reset, 1 a name or public-number name,
     * 2 label info with a count, 3 a user or locally marked label, 4 a stored label record. Later
     * lookups overwrite earlier ones, so lookupLabel can replace the value set by
     * lookupCachedName.
     */
    public int contactType;
    public String callDescription = "";
    
    public String lastContactText = "";
    public String label = "";
    public String locationAndCompany = "";
    public String number = "";

    public String contactName = "";
    
    public int labelId = PhoneLabelManager.noLabelId;
    public int labelCount = 0;
    public String ringStartTime = "";
    public String ringDuringTime = "";
    private Context context;
    
    
    /**
     * Registration starts here, and finalize removes it, so it lasts until the object is
     * garbage-collected.
     */
    public ViewLogicManager(Context context) {
        this.context = context;
        PhoneLabelManager.getInstance(this.context).addListener(this);
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void finalize() {
        PhoneLabelManager.getInstance(context).removeListener(this);
    }
    
    @Override
    public void onLabelInfo(LabelInfo info) {
        // Only results whose number equals the current one, ignoring case, are applied; others are
        // dropped. Both info.phoneNumber and number must be non-null here.
        if (info.phoneNumber.compareToIgnoreCase(number) == 0) {
            // A positive count takes precedence and gives type 2. Otherwise a non-null name with
            // its address gives type 1. Otherwise the unknown label with no count is shown and
            // contactType is left unchanged.
            if (info != null && info.count > 0) {
                this.contactName = PhoneLabelManager.getInstance(context).getLabelName(info.labelId);
                this.labelId = info.labelId;
                this.labelCount = info.count;
                contactType = 2;
            } else if (info != null && info.name != null) {
                this.label = info.name;
                this.locationAndCompany = info.address;
                contactType = 1;
            } else {
                this.contactName = PhoneLabelManager.labelUnknown;
                this.labelId = PhoneLabelManager.noLabelId;
                this.labelCount = 0;
            }
            
            // Every matching result, including the unknown fallback, pushes a new snapshot to the
            // floating UI.
            FloatUIManager.getInstance(context).requestUpdateInOutPhone(toViewModel());
        }
    }

    /**
     * The reset keeps values from a previous number from leaking into this one. Example: a number
     * with a user mark and a stored label record ends with contactType 4, with the user mark still
     * in contactName.
     */
    public void lookupNumber(BlockInfo info) {
        contactType = 0;

        callDescription = "";
        lastContactText = "";
        label = "";

        locationAndCompany = "";
        number = "";

        contactName = "";

        this.labelId = PhoneLabelManager.noLabelId;
        this.labelCount = 0;

        ringStartTime = "";
        ringDuringTime = "";

        number = info.number;

        lookupCachedName(number);
        lookupLocation(number);
        lookupLabel(number);
        lookupLastContact(number);
    }

    /**
     * Sources are tried in order: the UserMarkManager item, the locally marked label, then local
     * label info plus a cloud request.
     */
    private void lookupCachedName(String number) {
        StrangeCallViewItem item = UserMarkManager.getInstance(context).findItem(number);
        
        // If the item exists but has no label, contactName becomes null, and the local sources,
        // the cloud request and the counter are all skipped.
        if (item != null) {
            if (item.label != null) {
                contactName = item.label;
                labelCount = UNKNOWN_TYPE;
                contactType = 3;
            } else {
                contactName = null;
            }
        } else {
            contactName = PhoneLabelManager.getInstance(context).queryLocalMarkedLabel(number);
            if (contactName != null && contactName.length() > 0) {
                labelCount = UNKNOWN_TYPE;
                contactType = 3;
            } else {
                LabelInfo info = PhoneLabelManager.getInstance(context).queryLocalLabelInfo(number);
                // The cloud request is made whenever there is no local mark, even when local label
                // info was found.
                PhoneLabelManager.getInstance(context).requestCloudLabel(number, true);
                
                if (info != null) {
                    labelId = info.labelId;
                    contactName = PhoneLabelManager.getInstance(context).getLabelName(info.labelId);
                    labelCount = info.count;
                    contactType = 2;
                } else {
                    // contactName keeps whatever the local mark query returned, which is null or
                    // empty here.
                    labelCount = 0;
                }
            }

            // Counts how often each label name was looked up
            if ((contactName != null) && (contactName.length() > 0)) {
                // The counter is keyed by the label name itself in antispam_settings, so all
                // numbers with the same label share one count; for example, a stored 4 becomes 5.
                // This runs only when no user-mark item exists.
                SharedPrefsManager spManager = SharedPrefsManager.getInstance();
               
                int recentCallCount = spManager.getInt(this.context, "antispam_settings", contactName, 0);
                spManager.putInt(this.context, "antispam_settings", contactName, recentCallCount + 1);
            }
        }

    }

    private void lookupLocation(String number) {
        locationAndCompany = PhoneLocationManager.getInstance(context).getLocation(number, true, true);
    }

    private void lookupLabel(String number) {
        ArrayList<PhoneRecord> markedLabelList = AntiSpamDataHelper.getInstance(context).queryLabelsByNumber(number);
        // The number field of the last record in the list becomes the label, and the type becomes
        // 4.
        if (markedLabelList.size() > 0) {
            this.label = markedLabelList.get(markedLabelList.size() - 1).number;
            this.contactType = 4;
        }
        
        // The public-number name is tried only when the label is still null or empty, which
        // includes the empty value left by the reset.
        if (this.label == null || this.label.length() <= 0) {
            this.label = AntiSpamDataHelper.getInstance(context).getPublicNumberName(number);
           
            if (this.label != null && this.label.length() > 0) {
                this.contactType = 1;
            }
        }
    }
    
    /**
     * Requests one entry starting at index 0. Only when exactly one comes back are the call-type
     * text and the time filled in; otherwise both stay empty.
     */
    private void lookupLastContact(String number) {
        int n = 0;
        int count = 1;
        ArrayList<BlockRule> lastNumberList = AntiSpamDataHelper.getInstance(context).getCallLogs(number, n, count);
        Log.i("ViewLogicManager", "getLastContactInf: -----" + String.valueOf(lastNumberList.size()));
        if (lastNumberList.size() == count) {
            this.callDescription = getCallTypeText(lastNumberList.get(n).type, context.getApplicationContext());
            // updateTime is read as milliseconds and formatted in the default time zone.
            this.lastContactText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastNumberList.get(n).updateTime));
            Log.i("ViewLogicManager", "getLastContactInf: -----" + this.lastContactText);
        }

    }

    /**
     * locationAndCompany fills both location and locationAndCompany.
     */
    public CallDetailInfo toCallDetailInfo(boolean inOut) {
        CallDetailInfo info = new CallDetailInfo();

        info.labelCount = this.labelCount;

        info.contactType = this.contactType;
        info.number = this.number;
        info.label = this.label;
        info.locationAndCompany = this.locationAndCompany;
        info.location = this.locationAndCompany;
        info.contactName = this.contactName;

        info.callDescription = this.callDescription;
        info.lastContactText = this.lastContactText;

        info.inOut = inOut;

        return info;
    }

    /**
     * labelCount becomes count, so -1 (UNKNOWN_TYPE) reaches the view for marked labels.
     */
    public CallViewModel toViewModel() {
        CallViewModel model = new CallViewModel();
        model.contactName = this.contactName;
        model.count = this.labelCount;
        model.label = this.label;
        model.locationAndCompany = this.locationAndCompany;

        return model;
    }

    /**
     * Unlike toCallDetailInfo, this copies labelId and does not copy label.
     */
    public CallInfo toCallRecordInfo(boolean inOut) {
        CallInfo info = new CallInfo();

        info.contactType = this.contactType;
        info.number = this.number;
        info.locationAndCompany = this.locationAndCompany;
        info.callDescription = this.callDescription;
        info.lastContactText = this.lastContactText;
        info.contactName = this.contactName;
        info.labelId = this.labelId;
        info.labelCount = this.labelCount;
        info.inOut = inOut;

        return info;
    }

    /**
     * Type 1, 2 and 3 give the incoming, outgoing and missed text; any other value keeps the
     * rejected-call text set first.
     */
    public static String getCallTypeText(int type, Context context) {
        String str = context.getString(R.string.antispam_reject_phone_call);
        
        switch (type) {
            case 1:
                str = context.getString(R.string.antispam_incoming_phone_call);
                break;
            case 2:
                str = context.getString(R.string.antispam_outgoing_phone_call);
                break;
            case 3:
                str = context.getString(R.string.antispam_one_number_missed);
                break;
            default:
                break;
        }

        return str;
    }

}
