/*
 * Post-call panel that shows a number's label, location and last-contact time, plus one action
 * button whose wording depends on the type passed to bindCallInfo. onFinishInflate looks up the
 * child views and attaches one EndCallClickListener to both the close area and the action button.
 * bindCallInfo then stores the type and the CallInfo that updateBackground and updateTexts read.
 * insertContact opens the system contact editor with a given number.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EndCallView extends RelativeLayout{

    Context context;
    CallInfo callInfo;
    /**
     * Event type from the last bindCallInfo; it picks the action-button text and whether the guide
     * is shown. It differs from callInfo.type, which drives colours and label texts.
     */
    int type = 0;

    RelativeLayout closeLayout;
    TextView nextAction;
    /**
     * Shown only after a bind with type 4 and hidden for every other type.
     */
    private LinearLayout guideLayout;

    private TextView numText;
    private TextView labelText1;
    private TextView labelText2;
    private TextView locationText;
    private TextView callText;

    private EndCallClickListener clickListener;

    private RelativeLayout topLayout;
    private ImageView countImage;
    private TextView countDivider;
    private ImageView locationImage;
    private TextView locationDivider;

    public EndCallView(Context context) {
        super(context);
        this.context = context;
    }

    public EndCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Replaces the context used later for strings, label classification and starting the contact
     * editor.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Must complete before bindCallInfo, which writes into the views found here.
        super.onFinishInflate();
        closeLayout = (RelativeLayout) findViewById(R.id.bt_close);
        numText = (TextView) findViewById(R.id.num);
        labelText1 = (TextView) findViewById(R.id.labelinf_text1);
        labelText2 = (TextView) findViewById(R.id.labelinf_text2);
        locationText = (TextView) findViewById(R.id.locationinf_text);
        callText = (TextView) findViewById(R.id.callinf_text);
        nextAction = (TextView) findViewById(R.id.nextaction);

        clickListener = new EndCallClickListener(this);
        closeLayout.setOnClickListener(clickListener);
        nextAction.setOnClickListener(clickListener);

        topLayout = (RelativeLayout) findViewById(R.id.endviewtop);
        countImage = (ImageView) findViewById(R.id.countOrOtherImg);
        countDivider = (TextView) findViewById(R.id.countOrOtherdevider);
        locationImage = (ImageView) findViewById(R.id.locationImg);
        locationDivider = (TextView) findViewById(R.id.locationDevider);

        guideLayout = (LinearLayout) findViewById(R.id.guide_text);
    }

    /**
     * Unlike the mark panel, the action text and guide visibility are set even when info is null.
     * Case 2 checks info itself because it reads the label.
     */
    public void bindCallInfo(int type, CallInfo info) {
        this.type = type;
        this.callInfo = info;

        if (info != null) {

            // 填充地理位置信息。
            if ((info.locationAndCompany != null) && (info.locationAndCompany.length() > 0)) {
                locationText.setText(info.locationAndCompany);
            } else {
                locationImage.setVisibility(View.GONE);
                locationText.setVisibility(View.GONE);
                locationDivider.setVisibility(View.GONE);
            }

            // A time that cannot be parsed falls back to the new-call text rather than the raw
            // string.
            if ((info.lastContactTime != null) && (info.lastContactTime.length() > 0)) {
                Date c = null;
                SimpleDateFormat df = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                try {
                    c = df.parse(info.lastContactTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (c != null) {
                    String calldate = TimeUtils2.formatRelativeTime(
                            c.getTime(), context.getApplicationContext());

                    callText.setText(calldate);
                } else {
                    callText.setText(context.getString(R.string.antispam_new_call));
                }

            } else {
                callText.setText(context.getString(R.string.antispam_new_call));
            }

            updateBackground();
            updateTexts();
        }

        // Type 1 offers save. Type 2 offers marking with the current label, or the picker text
        // when there is none. Types 3 and 4 both offer block. Other types keep the previous text.
        switch (type) {
            case 1:

                nextAction.setText(context.getString(R.string.antispam_save));
                break;
            case 2:
                if ((info != null) && (info.label != null) && (info.label.length() > 0)) {
                    nextAction.setText(context.getString(R.string.antispam_mark_to)
                            + info.label);
                } else {
                    nextAction.setText(context.getString(R.string.picker_set));
                }

                break;

            case 3:

                nextAction.setText(context.getString(R.string.antispam_block));
                break;
            case 4:
                nextAction.setText(context.getString(R.string.antispam_block));
                break;

            default:
                break;
        }
        if (type == 4) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the system to insert a contact prefilled with number in the phone extra.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-activity context such as the
     * application context. Any exception, such as no app handling the intent, shows a long toast
     * instead.
     */
    void insertContact(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("phone", number);
            context.startActivity(intent);
        } catch (Exception ex) {
            Toast
                    .makeText(context, R.string.nocontactsapp,
                            Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The local type is the label's class from classifyLabel and shadows the type field. With a
     * label, class 1 gives red and anything else blue; without a label, callInfo.type 0 gives
     * grey, 1 green, and others blue.
     */
    public void updateBackground() {
        if (callInfo.label != null && callInfo.label.length() > 0) {
            int type = PhoneLabelManager.getInstance(context)
                    .classifyLabel(callInfo.label);
            if (type == 1) {
                topLayout.setBackgroundColor(getResources()
                        .getColor(R.color.antispam_inout_window_red));
            } else {
                topLayout.setBackgroundColor(getResources()
                        .getColor(R.color.antispam_inout_window_blue));
            }
        } else {
            if (callInfo.type == 0) {
                topLayout.setBackgroundColor(getResources().getColor(
                        R.color.antispam_inout_window_grey));
            } else if (callInfo.type == 1) {
                topLayout.setBackgroundColor(getResources().getColor(
                        R.color.antispam_inout_window_green));
            } else {
                topLayout.setBackgroundColor(getResources().getColor(
                        R.color.antispam_inout_window_blue));
            }
        }
    }

    public void updateTexts() {
        // Switches on callInfo.type, not the type field set by bindCallInfo. Types 0 to 4 set the
        // formatted number; any other type changes no text.
        switch (callInfo.type) {
            case 1:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setVisibility(View.GONE);
                labelText2.setText(context.getString(
                        R.string.antispam_factory_mark));
                break;
            case 0:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setVisibility(View.GONE);
                countImage.setVisibility(View.GONE);
                labelText2.setVisibility(View.GONE);
                countDivider.setVisibility(View.GONE);
                break;
            case 2:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setText(callInfo.label
                        + context.getString(R.string.antispam_phone));
                labelText2.setText(callInfo.labelCount
                        + context.getString(R.string.antispam_mark_people));
                break;
            case 3:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setText(callInfo.label
                        + context.getString(R.string.antispam_phone));
                labelText2.setText(context
                        .getString(R.string.antispam_user_mark));
                break;
            case 4:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setVisibility(View.GONE);
                countImage.setVisibility(View.GONE);
                labelText2.setVisibility(View.GONE);
                countDivider.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Copies number, current label and location, and stamps the record with the present time
     * rather than the call's time.
     */
    public StrangeCallViewItem toCallRecord(CallInfo info) {
        StrangeCallViewItem record = new StrangeCallViewItem();
        record.number = info.number;
        record.label = info.label;
        record.time = System.currentTimeMillis();
        record.location = info.locationAndCompany;
        return record;
    }

}
