/*
 * Fills a call pop-up card from a CallDetailInfo, and later from a CallViewModel, then picks the
 * card's background colour and sends one statistics event. showCallInfo stores the record in
 * callInfo and then runs three steps in a fixed order: updateMarkIcon picks the label icon,
 * updateNumberLabels fills the label and number lines, and updateBackgroundAndLog colours the card
 * and reports. showMarkInfo can follow it. It overwrites the label text and colour, copies the
 * marked name and count back into callInfo, and then picks the icon again. Child views are looked
 * up once in onFinishInflate, so the card must be inflated from a layout before either show method
 * runs.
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

public class InorOutPhoneView extends RelativeLayout {

    /**
     * These child views stay null until onFinishInflate finds them in the inflated layout, so no
     * show or update method may run before inflation completes.
     */
    private TextView numText;  
    private TextView labelText;
    private TextView labelCountText;
    private TextView locationText;
    private TextView lastContactText;
    private ImageView labelPhoto;
    Context context;
    /** 取消弹窗的点击事件*/
    private InorOutPhoneClickListener closeListener;
    RelativeLayout closeButton;
    /**通话记录信息 */
    CallDetailInfo callInfo;
    /**整个窗口*/
    private RelativeLayout completeView;
    /**标记图标*/
    private ImageView markLabel;
    /**归属地图片*/
    private ImageView locationImg;
    /**公有标记图标*/
    private ImageView markOrPublicImg;
    /**横线标记*/
    private TextView divideLineLabel;
    /**横线标记*/
    private TextView dividerLocation;
    
    public void setContext(Context contexta){
        this.context = contexta;
    }
    
    /**
     * This layout-inflation constructor does not store context, unlike the one-argument form. When
     * the view comes from XML, setContext must be called before showCallInfo or showMarkInfo,
     * because both read context for strings and PhoneLabelManager.
     */
    public InorOutPhoneView(Context context, AttributeSet attrs){
        super(context,attrs);
        Class<Hack> hackClass = Hack.class;
    }
    
    public InorOutPhoneView(Context context){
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
        // Each lookup assumes the id exists in the inflated layout. closeButton is dereferenced
        // straight away to attach the close listener.
        numText = (TextView)findViewById(R.id.num);
        labelText = (TextView)findViewById(R.id.label);
        labelCountText = (TextView)findViewById(R.id.labelcount);
        locationText = (TextView)findViewById(R.id.location);
        labelPhoto = (ImageView)findViewById(R.id.labelphoto);
        lastContactText = (TextView)findViewById(R.id.lastcontactinf);
        closeButton = (RelativeLayout)findViewById(R.id.bt_close);
        closeListener = new InorOutPhoneClickListener(this);
        closeButton.setOnClickListener(closeListener);
        markLabel = (ImageView) findViewById(R.id.markLabel);
        
        markOrPublicImg = (ImageView) findViewById(R.id.markOrPublicImg);
        divideLineLabel = (TextView)findViewById(R.id.devideLineLabel);
        locationImg = (ImageView)findViewById(R.id.locationImg);
        dividerLocation = (TextView)findViewById(R.id.deviderLocation);
        completeView = (RelativeLayout) findViewById(R.id.completeView);
    }
    
    /**
     * 显示通话信息
     * @param calldetail
     */
    public void showCallInfo(CallDetailInfo calldetail){
        // The record is kept so that the update methods and a later showMarkInfo read and write
        // the same object.
        callInfo = calldetail;

        // For type 4 the contact name is blanked on the shared record before anything else reads
        // it. updateMarkIcon then falls to its default case. updateBackgroundAndLog takes its
        // unnamed branch and, since 4 is neither 0 nor 1, reports "5" with a blue card.
        if(4 == callInfo.type){
            callInfo.contactName = "";
        }
        // A null or empty location hides the text together with its icon and divider rather than
        // leaving an empty row.
        if(null != calldetail.locationAndCompany && calldetail.locationAndCompany.length()>0){
            locationText.setText(calldetail.locationAndCompany);
        }else{
            locationImg.setVisibility(View.GONE);
            locationText.setVisibility(View.GONE);
            dividerLocation.setVisibility(View.GONE);
        }
        // A non-empty last-contact value is shown as relative time when it parses and verbatim
        // when it does not. A null or empty value shows the antispam_new_call string instead.
        if(null != calldetail.lastContactTime && calldetail.lastContactTime.length() > 0){
        	// 判断上一次通话时间距离当前多久
            String lastCallTime = "";
            Date lasttime = null;
            long last = 0;
            // callTime in this pattern is read in the device's default time zone and shown
            // relative to now; other text is shown as it is.
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            try {
                // A ParseException only prints a stack trace. lasttime stays null, so the raw text
                // is displayed below.
                lasttime = formatter.parse(calldetail.lastContactTime);
            } catch (ParseException e) {
                e.printStackTrace();
                
            }
            if (lasttime != null) {
                last = lasttime.getTime();
                // The epoch milliseconds of the parsed value go to the relative-time formatter
                // together with the application context, so context must be non-null here.
                lastCallTime = TimeUtils2.formatRelativeTime(last,context.getApplicationContext());
            } else {
                lastCallTime = calldetail.lastContactTime;
            }
            lastContactText.setText(lastCallTime);        	
        }else{
            String lastCallTime = context.getString(R.string.antispam_new_call);
            lastContactText.setText(lastCallTime);
        }
        
        // All three steps read callInfo as left by the type-4 blanking above, so the icon, text
        // and colour agree on the same contact name.
        updateMarkIcon();
        updateNumberLabels();
        updateBackgroundAndLog();
    }
    
    /**
     * 显示标记信息
     * @param mark
     */
    public void showMarkInfo(CallViewModel mark){
        // A non-empty label takes priority. It replaces labelText and turns the card green, and
        // leaves callInfo and the count views untouched.
        if(mark.label != null && mark.label.length() > 0 ){
            labelText.setText(mark.label);
            completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_green));
        }
        else if (mark.contactName != null && mark.contactName.length() > 0) {
            // Otherwise a non-empty contact name shows the name followed by the antispam_phone
            // string, and the count followed by antispam_mark_people; for example, count 5 gives
            // "5" and then that string. It also makes visible the count views that
            // updateNumberLabels may have hidden.
            labelText.setText((mark.contactName) + context.getString(R.string.antispam_phone));
            labelCountText.setText(mark.count + context.getString(R.string.antispam_mark_people));
            
            markOrPublicImg.setVisibility(View.VISIBLE);
            labelCountText.setVisibility(View.VISIBLE);
            divideLineLabel.setVisibility(View.VISIBLE);
            
            // A classification result of 1 selects red and any other result selects blue, the same
            // rule updateBackgroundAndLog applies.
            int ret = PhoneLabelManager.getInstance(context).classifyLabel(mark.contactName); 
            // The marked name and count are written back so the icon picked below reflects them.
            // callInfo is only assigned in showCallInfo, so that method must have run first.
            callInfo.contactName = mark.contactName;
            callInfo.labelCount = mark.count;
            
            if(1 == ret){
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_red));
            } else{
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_blue));
            }
        }
        // This runs for both branches and also when neither field is set, so the icon always
        // follows callInfo.contactName as it stands now.
        updateMarkIcon();
    }
    
    /**
     * 更新标记图标
     */
    public void updateMarkIcon(){
        // A switch on a String dereferences it, so contactName must be non-null here. The match is
        // exact and case-sensitive against the nine label names below.
        switch (callInfo.contactName) {
        case "广告":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_ad_float_36);
            break;

        case "中介":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_intermediary_float_36);
            break;

        case "诈骗":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_swindle_float_36);
            break;

        case "金融":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_finance_float_36);
            break;

        case "骚扰":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_harass_float_36);
            break;

        case "保险":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_insurance_36);
            break;

        case "猎头":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_headhunting_float_36);
            break;
            
        case "外卖":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_waimai_float_36);
            break;
            
        case "快递":
            markLabel.setBackgroundResource(R.drawable.antispam_icon_fastmail_float_36);
            break;

        // This covers any other name, including an empty one. Type 1 gets the green unknown icon
        // without classification being consulted. For other types, a classifyLabel result of 1
        // gives the red unknown icon and anything else the plain floating one.
        default:
            if(callInfo.type == 1){
                markLabel.setBackgroundResource(R.drawable.antispam_icon_unknown_green36);
            }else{
                if(1 == PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName)){
                    markLabel.setBackgroundResource(R.drawable.antispam_icon_unknown_red36);
                }else{
                    markLabel.setBackgroundResource(R.drawable.antispam_icon_unknown_float_36);
                }
            }
            break;
        }
    }
    
    /**
     * 更新号码和标记
     */
    public void updateNumberLabels(){
        // Type codes 0 to 4 are handled, and any other value leaves the text views as they were.
        // This method only ever hides the count icon, count text and divider; once hidden they
        // come back only through showMarkInfo.
        switch (callInfo.type) {
        // Type 0 puts the formatted number in the label line itself and hides the separate number
        // line and all count views.
        case 0:
            labelText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number,callInfo.locationAndCompany));
            numText.setVisibility(View.GONE);
            markOrPublicImg.setVisibility(View.GONE);
            labelCountText.setVisibility(View.GONE);
            divideLineLabel.setVisibility(View.GONE);
            break;

        // Type 1 shows the record's label and puts the antispam_factory_mark string in the count
        // line.
        case 1:
            labelText.setText(callInfo.label);
            numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number,callInfo.locationAndCompany));
            labelCountText.setText(context.getString(R.string.antispam_factory_mark));
            break;
            
        case 2:
            labelText.setText(callInfo.contactName + context.getString(R.string.antispam_phone));
            numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number,callInfo.locationAndCompany));
            // For example, labelCount 12 shows "12" followed by the antispam_mark_people string. A
            // count of zero or below hides the count text, icon and divider instead.
            if(callInfo.labelCount > 0 ){
                labelCountText.setText(callInfo.labelCount + context.getString(R.string.antispam_mark_people));
            }else{
                labelCountText.setVisibility(View.GONE);
                markOrPublicImg.setVisibility(View.GONE);
                divideLineLabel.setVisibility(View.GONE);
            }
            break;

        // Type 3 shows the contact name the same way as type 2, but puts the antispam_user_mark
        // string where type 2 shows a count.
        case 3:
            labelText.setText(callInfo.contactName + context.getString(R.string.antispam_phone));
            numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number,callInfo.locationAndCompany));
            labelCountText.setText(context.getString(R.string.antispam_user_mark));
            break;

        // Type 4 shows the label as type 1 does, but hides every count view.
        case 4:
            labelText.setText(callInfo.label);
            numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number,callInfo.locationAndCompany));
            markOrPublicImg.setVisibility(View.GONE);
            labelCountText.setVisibility(View.GONE);
            divideLineLabel.setVisibility(View.GONE);
            break;
        }
    }
    
    /**
     * 更新背景颜色和统计
     */
    public void updateBackgroundAndLog(){
        // Each call reports exactly one event and sets one colour. The third argument is "1" when
        // inOut is false and "3" when it is true. The fourth argument and the colour follow the
        // case: "1" red for a named number classified 1, "2" blue for any other named number, then
        // for an unnamed one "4" grey for type 0, "3" green for type 1 and "5" blue otherwise. For
        // example, an unnamed type 1 with inOut true reports 7001, 1, "3", "3" and turns green.
        if(callInfo.contactName != null && callInfo.contactName.length() > 0){
            if(1 == PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName)){
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_red));
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","1");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","1");
                }
            }else{
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_blue));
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
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_grey));
            }else if (1 == callInfo.type) {
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","3");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","3");
                }
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_green));
            } else{
                if(!callInfo.inOut){
                    StatisticsReporter.reportCommand(7001, 1,"1","5");
                }else{
                    StatisticsReporter.reportCommand(7001, 1,"3","5");
                }
                completeView.setBackgroundColor(getResources().getColor(R.color.antispam_inout_window_blue));
            }
        }

    }
}
