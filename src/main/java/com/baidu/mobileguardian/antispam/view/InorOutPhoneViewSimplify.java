/*
 * Shows a condensed call pop-up with one line for the number or label, an optional count line with
 * its icon and divider, and a last-contact time. showCallInfo stores the CallDetailInfo in
 * callInfo and sends it down one of three paths. Type 4 goes to showSpecialCall, a named record to
 * updateCallDisplay, and anything else to updateDefaultLabel. updateBackgroundAndLog then colours
 * the card and sends one statistics event. showMarkInfo may follow, replacing the text and colour
 * and writing the marked name and count back into callInfo. Child views exist only after
 * onFinishInflate, and context must be set before any show method runs.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.CallDetailInfo;
import com.baidu.mobileguardian.antispam.controller.CallViewModel;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InorOutPhoneViewSimplify extends RelativeLayout {

    private TextView numOrLabelText;//号码或者标记名
    private TextView contactInfoText;//标几人
    private TextView contactTimeText;//最后一次通话时间
    /**
     * The layout-inflation constructor leaves this null, so setContext must be called before the
     * show methods when the view is inflated from XML.
     */
    Context context;
    /** 取消弹窗的点击事件*/
    private InOutPhoneClickListener closeListener;
    RelativeLayout closeButton;
    /**通话记录信息 */
    CallDetailInfo callInfo;
    /**简化的窗口*/
    private RelativeLayout simplifyView;
    /**横线标记*/
    private TextView divideLine;
    /**标记图标或者自己图标*/
    private ImageView markImg;

    public void setContext(Context contexta){
        this.context = contexta;
    }
    
    public InorOutPhoneViewSimplify(Context context, AttributeSet attrs){
        super(context,attrs);
        Class<Hack> hackClass = Hack.class;
    }
    
    public InorOutPhoneViewSimplify(Context context){
        super(context);
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup assumes the id exists in the inflated layout. closeButton is used
        // immediately afterwards to attach the listener.
        numOrLabelText = (TextView)findViewById(R.id.numorlabel);
        contactInfoText = (TextView)findViewById(R.id.contactinf);    
        closeButton = (RelativeLayout)findViewById(R.id.bt_close);
        contactTimeText = (TextView)findViewById(R.id.contacttime);
        markImg = (ImageView) findViewById(R.id.markNumberOrPublicLabelImg);
        divideLine = (TextView)findViewById(R.id.divideLine);
        simplifyView = (RelativeLayout) findViewById(R.id.simplifyInOutView);
        
        closeListener = new InOutPhoneClickListener(this);
        closeButton.setOnClickListener(closeListener);
    }
    
    /**
     * 显示通话信息
     * @param calldetail
     */
    public void showCallInfo(CallDetailInfo calldetail){
        callInfo = calldetail;
        // Type 4 is checked first, so it goes to showSpecialCall even when a contact name is
        // present. The name is cleared only after that call, which never reads it.
        // updateBackgroundAndLog then takes its unnamed branch and reports "5" with a blue card.
        if(4 == callInfo.type){
            showSpecialCall();
            callInfo.contactName = "";
        }else if(callInfo.contactName != null && callInfo.contactName.length() > 0 ){
            // This path is reached only with a non-empty contactName; a null or empty name goes to
            // updateDefaultLabel.
            updateCallDisplay();
        }else {
            updateDefaultLabel();
        }
        // This runs on every path, after any type-4 clearing, so the colour and the event match
        // the name as it stands now.
        updateBackgroundAndLog();
    }
    
    /**
     * 显示标记信息
     * @param mark
     */
    public void showMarkInfo(CallViewModel mark){
        // A non-empty label replaces the main text and turns the card green, and leaves callInfo
        // and the count views untouched.
        if(mark.label != null && mark.label.length() > 0 ){
            numOrLabelText.setText(mark.label);
            simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_green));
        }
        else if (mark.contactName != null && mark.contactName.length() > 0) {
            // Otherwise a non-empty name is shown with the antispam_phone string, and the count
            // with antispam_mark_people; for example, count 3 gives "3" and then that string. The
            // count views the type paths may have hidden are shown again.
            numOrLabelText.setText(mark.contactName + context.getString(R.string.antispam_phone));
            contactInfoText.setText(mark.count + context.getString(R.string.antispam_mark_people));
                       
            contactInfoText.setVisibility(View.VISIBLE);
            divideLine.setVisibility(View.VISIBLE);
            markImg.setVisibility(View.VISIBLE);
            
            // A result of 1 selects red and anything else blue, matching updateBackgroundAndLog.
            int ret = PhoneLabelManager.getInstance(context).classifyLabel(mark.contactName); 
            // The values are written back so later reads of callInfo see the marked name and
            // count. callInfo is only assigned in showCallInfo, so that must have run first.
            callInfo.contactName = mark.contactName;
            callInfo.labelCount = mark.count;
            if(1 == ret){
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_red));
            } else{
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_blue));
            }
        }
    }
    
    /**
     * 更新标记或者自己号码显示信息
     */
    public void updateCallDisplay(){
        // The contact name is suffixed with the antispam_phone string. Callers reach this method
        // only with a non-empty name.
        numOrLabelText.setText((callInfo.contactName) + context.getString(R.string.antispam_phone));
        if(null != callInfo.lastContactTime && callInfo.lastContactTime.length() > 0){
            // 判断上一次通话时间距离当前多久
            String lastCallTime = "";
            Date lasttime = null;
            long last = 0;
            // callTime in this pattern is parsed in the default time zone; other text is shown as it
            // is. The same parsing is repeated in showSpecialCall and updateDefaultLabel.
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            try {
                lasttime = formatter.parse(callInfo.lastContactTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (lasttime != null) {
                last = lasttime.getTime();
                lastCallTime = TimeUtils2.formatRelativeTime(last,context.getApplicationContext());
            } else {
                lastCallTime = callInfo.lastContactTime;
            }
            contactTimeText.setText(lastCallTime);
        }else{
            contactTimeText.setText(context.getString(R.string.antispam_new_call));
        }
        // Only types 2 and 3 touch the count views here. Any other type keeps whatever visibility
        // those views already had.
        switch(callInfo.type){
            case 2:
                // For example, labelCount 7 shows "7" followed by antispam_mark_people with the
                // divider and icon. A count of zero or below hides all three.
                if(callInfo.labelCount > 0 ){
                    String content = Integer.toString(callInfo.labelCount) + context.getString(R.string.antispam_mark_people);
                    contactInfoText.setVisibility(View.VISIBLE);
                    contactInfoText.setText(content);
                    divideLine.setVisibility(View.VISIBLE);
                    markImg.setVisibility(View.VISIBLE);
                }else{
                    contactInfoText.setVisibility(View.GONE);
                    divideLine.setVisibility(View.GONE);
                    markImg.setVisibility(View.GONE);
                }
                break;
            // Type 3 always shows the antispam_user_mark string with the divider and icon,
            // whatever labelCount holds.
            case 3:
                String content = context.getString(R.string.antispam_user_mark);
                contactInfoText.setVisibility(View.VISIBLE);
                contactInfoText.setText(content);
                divideLine.setVisibility(View.VISIBLE);
                markImg.setVisibility(View.VISIBLE);
                break;
        
        }
    }
    
    /**
     * 更新特殊号码信息
     */
    public void showSpecialCall(){
        // This is the same last-contact handling as in updateCallDisplay: relative time when the
        // text parses, the raw text when it does not, and antispam_new_call when it is null or
        // empty.
        if(null != callInfo.lastContactTime && callInfo.lastContactTime.length() > 0){
            // 判断上一次通话时间距离当前多久
            String lastCallTime = "";
            Date lasttime = null;
            long last = 0;
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            try {
                lasttime = formatter.parse(callInfo.lastContactTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (lasttime != null) {
                last = lasttime.getTime();
                lastCallTime = TimeUtils2.formatRelativeTime(last,context.getApplicationContext());
            } else {
                lastCallTime = callInfo.lastContactTime;
            }
            contactTimeText.setText(lastCallTime);
        }else{
            contactTimeText.setText(context.getString(R.string.antispam_new_call));
        }
        // Every count view is hidden, and the main line shows the label rather than the number.
        contactInfoText.setVisibility(View.GONE);
        divideLine.setVisibility(View.GONE);
        markImg.setVisibility(View.GONE);
        numOrLabelText.setText(callInfo.label);//标记名
    }
    
    /**
     * 更新默认信息
     */
    public void updateDefaultLabel(){
        if(null != callInfo.lastContactTime && callInfo.lastContactTime.length() > 0){
            // 判断上一次通话时间距离当前多久
            String lastCallTime = "";
            Date lasttime = null;
            long last = 0;
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            try {
                lasttime = formatter.parse(callInfo.lastContactTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (lasttime != null) {
                last = lasttime.getTime();
                lastCallTime = TimeUtils2.formatRelativeTime(last,context.getApplicationContext());
            } else {
                lastCallTime = callInfo.lastContactTime;
            }
            contactTimeText.setText(lastCallTime);
        }else{
            contactTimeText.setText(context.getString(R.string.antispam_new_call));
        }
        
        // Everything is hidden first so that only type 1 shows the count views again. Type 0
        // leaves them hidden, and types other than 0 and 1 also leave the main text unchanged.
        contactInfoText.setVisibility(View.GONE);
        divideLine.setVisibility(View.GONE);
        markImg.setVisibility(View.GONE);
        switch(callInfo.type){
        case 0:
            // The number is formatted together with the location and company text.
            numOrLabelText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number,callInfo.locationAndCompany));//自己号码
            break;
        
        case 1:
            numOrLabelText.setText(callInfo.label);//标记名
            String content = context.getString(R.string.antispam_factory_mark);
            contactInfoText.setVisibility(View.VISIBLE);
            contactInfoText.setText(content);
            divideLine.setVisibility(View.VISIBLE);
            markImg.setVisibility(View.VISIBLE);
            break;
        }
    }
    
    /**
     * 更新背景颜色和统计
     */
    public void updateBackgroundAndLog(){
        // This uses the same event and colour table as the full card. The third argument is "1"
        // when inOut is false and "3" when it is true. The fourth is "1" with red or "2" with blue
        // for a named number, depending on classification. For an unnamed number it is "4" with
        // grey for type 0, "3" with green for type 1 and "5" with blue otherwise.
        if(callInfo.contactName != null && callInfo.contactName.length() > 0){
            if(1 == PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName)){
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_red));
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","1");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","1");
                }
            }else{
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_blue));
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","2");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","2");
                }
            }
        }else{
            if(0 == callInfo.type){
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","4");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","4");
                }
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_grey));
            }else if (1 == callInfo.type) {
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","3");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","3");
                }
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_green));
            } else{
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","5");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","5");
                }
                simplifyView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_blue));
            }
        }
    }
}
