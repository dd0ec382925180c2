/*
 * Fragment for the user center page: it inflates the layout, binds four preference rows to small
 * listener classes that call back into its package-private fields, and shows the install-day count
 * and red-dot markers. Between onStart and onStop it is registered as a card provider with
 * MsgCenterCardManager, so onCardArrived can refresh the message-center red dot. onResume
 * refreshes that dot, then either shows the update dot directly or starts a VerUpdateChecker,
 * whose result reaches handleMessage as message 1026. The listeners read msgCenterItem, cleanItem
 * and installDaysText, so initViews must run before any of them fires.
 */
package com.baidu.mobileguardian.modules.usercenter;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.MobileGuardianApp;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;
import com.sdk.watch.SdkManager;

import java.util.Calendar;
import java.util.List;

public class UserCenterFragment extends Fragment implements CardArrivedListener, MessageCallback {

    public UserCenterFragment() {
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static String userCenterTag = "user_center";
    
    /**
     * Package-private so the row listeners and LoadInstallDaysRunnable can reach them; they stay
     * null until initViews runs.
     */
    BdPreferenceItem msgCenterItem;
    BdPreferenceItem cleanItem;
    TextView installDaysText;
    private VerUpdateChecker messageTask;
    
    /**
     * Routes messages to this fragment's handleMessage; VerUpdateChecker is given it as its result
     * target.
     */
    private MessageHandler msgHandler = new MessageHandler(this);
    
    public void initViews(View root){
        BdPreferenceItem item = (BdPreferenceItem) root.findViewById(R.id.pref_second_setting);
        item.setOnClickListener(new TopItemClickListener(this, item));
        
        msgCenterItem = (BdPreferenceItem) root.findViewById(R.id.pref_message_center);
        msgCenterItem.setOnClickListener(new SecondItemClickListener(this));
        
        cleanItem = (BdPreferenceItem) root.findViewById(R.id.pref_clean_second);
        cleanItem.setOnClickListener(new ThirdItemClickListener(this));
        
        installDaysText = (TextView)root.findViewById(R.id.install_time_text);

        item = (BdPreferenceItem) root.findViewById(R.id.pref_manage);
        item.setOnClickListener(new ManageClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_user_center, container, false);
        if(root != null) initViews(root);
        // The top bar's layout height grows by the status-bar height, so its original content
        // keeps its size below the status bar.
        int height = getStatusBarHeight();
        LinearLayout l = (LinearLayout) root.findViewById(R.id.topbar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) l.getLayoutParams();
        params.height = params.height + height;
        l.setLayoutParams(params);
        return root;        
    }
    
    /**
     * Looks up the platform dimension named status_bar_height; getIdentifier returns 0 when no
     * such resource exists, and the method then returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1026:
            setItemChecked(2, true); //显示更新红点
            break;
        }
    }

    /**
     * Counts calendar-day boundaries between two timestamps in the default time zone, in either
     * argument order. Within one year it is the day-of-year difference; for example, days 40 and
     * 10 give 30. Across years it adds the days left in the earlier year, the days into the later
     * year and 365 for each whole year between. For example, day 364 of a 365-day year to day 2 of
     * the next gives 1 + 2 + 0 = 3.
     */
    public static int daysBetween(long smailDate, long bigDate) {
        Calendar later = Calendar.getInstance();
        Calendar earlier = Calendar.getInstance();
        if(bigDate > smailDate){
            later.setTimeInMillis(bigDate);
            earlier.setTimeInMillis(smailDate);
        }else{
            later.setTimeInMillis(smailDate);
            earlier.setTimeInMillis(bigDate);
        }
        int thisYear = later.get(Calendar.YEAR);
        int thatYear = earlier.get(Calendar.YEAR);
        int thisDay = later.get(Calendar.DAY_OF_YEAR);
        int thatDay = earlier.get(Calendar.DAY_OF_YEAR);
        if (thisYear == thatYear)
            return (thisDay - thatDay);
        else
            return (thisDay + (thisYear - thatYear - 1) * 365 + (earlier.getActualMaximum(Calendar.DAY_OF_YEAR) - thatDay));
    }
    
    /**
     * runOnUiThread runs the runnable at once when already on the UI thread and otherwise posts
     * it; getActivity must be non-null here, which holds when called from onStart.
     */
    private void refreshInstallDays() {
        Runnable runnable = new LoadInstallDaysRunnable(this);
        Activity activity = getActivity();
        activity.runOnUiThread(runnable);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    	MsgCenterCardManager.getInstance().addCardProvider(this);
    	refreshInstallDays();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessageState();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onStop() {
    	// Mirrors the registration in onStart, so the fragment is a card provider only between
    	// onStart and onStop.
    	MsgCenterCardManager.getInstance().removeCardProvider(this);
    	super.onStop();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager sdkManager = MobileGuardianApp.getSdkManager();
        if(sdkManager != null) {
            sdkManager.watch(this);
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
    }
    
    private void refreshMessageState() {
        //设置消息中心消息标记
        msgCenterItem.setRedPointVisible(MsgCenterCardManager.getInstance().hasMenuRedDot());
        // Created on the first resume and reused on later ones.
        if(messageTask == null) {
            messageTask = new VerUpdateChecker(VerUpdateChecker.TRIGGER_AUTO, 
                    msgHandler, "user_center");
        }
        //如果已下载更新文件，直接显示红点
        if(VerUpdateUtil.isPreDownloadReady()) {
            setItemChecked(2, true); //显示更新红点
        } else {
            messageTask.startCheck();
        }
        
    }
    
    /**
     * which selects the row: 1 for the message-center item and 2 for cleanItem. Other values do
     * nothing, and a row not yet bound is skipped.
     */
    public void setItemChecked(int which, boolean b){
        switch(which){
        case 1:
            if(msgCenterItem != null) msgCenterItem.setRedPointVisible(b);
            break;
        case 2:
            if(cleanItem != null) cleanItem.setRedPointVisible(b);
            break;
        }
    }

    @Override
    public void onCardArrived(String tag, List<CardItem> data) {
    	msgCenterItem.setRedPointVisible(MsgCenterCardManager.getInstance().hasMenuRedDot());
    }

}
