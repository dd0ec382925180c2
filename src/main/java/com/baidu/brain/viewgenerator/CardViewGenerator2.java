/*
 * Builds card views from card metadata and manages APK download notifications for one shared
 * generator. createCardView picks a view class and layout from the card's type letter and URL,
 * binds the data, and registers the view by card key so that onMessage can forward handler
 * messages to it. handleCardClick tags views so that onClick, reportCardAction and the window
 * callbacks fan out to weakly held listeners. addCard, hideCard, removeCard and updateCard drive
 * one notification per task key from start through progress to failure or install. Completed
 * notifications stay findable by package until cancelNotificationByPackage removes them.
 */
package com.baidu.brain.viewgenerator;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.viewgenerator.ui.AdCardView;
import com.baidu.brain.viewgenerator.ui.BaseCardView;
import com.baidu.brain.viewgenerator.ui.EventCardView;
import com.baidu.brain.viewgenerator.ui.FunCardView;
import com.baidu.brain.viewgenerator.util.CardViewBinder;
import com.baidu.brain.viewgenerator.util.CardViewInfo;
import com.baidu.brain.viewgenerator.util.MessageListener;
import com.baidu.brain.viewgenerator.util.PackageInstaller;
import com.baidu.brain.viewgenerator.util.ViewActionTag;
import com.baidu.brain.viewgenerator.util.ViewLog;
import com.baidu.brain.viewgenerator.util.WeakHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建卡片模板及动作过滤。
 */
public final  class CardViewGenerator2 implements View.OnClickListener , CardViewGenerator ,MessageListener {
    private Context context;
    /**
     * Listeners are held weakly, and this list is the lock for every pass over it; cleared
     * references are skipped but never removed.
     */
    private final List<WeakReference<CardActionListener>> listeners = new ArrayList<WeakReference<CardActionListener>>();
    /**
     * Holds created card views keyed by EventCardView.cardKey of the card id, weakly so the map
     * never keeps a view alive; onMessage looks views up by the message's arg1.
     */
    private SparseArray<WeakReference<BaseCardView>> cardViews = new SparseArray<WeakReference<BaseCardView>>();
    /**
     * Constructed with this generator and handed out by getHandler.
     */
    private WeakHandler handler = new WeakHandler(this);
    /**
     * One shared start mark: each new download notification resets it, so the time updateCard
     * reports is measured from the most recently started download.
     */
    public long startTime;

    /**
     * Maps the task key from buildTaskKey to a NotificationInfo2 for downloads that are started
     * but not yet failed or completed.
     */
    private Map downloadNotifications = new HashMap();
    /**
     * Maps notification id to package name for completed downloads whose install notification is
     * still posted.
     */
    private SparseArray packageNotifications = new SparseArray();
    /**
     * Incremented before each use, so the first download notification gets id 3001 and each later
     * one the next integer.
     */
    private int notificationIndex = 3000;
    /**
     * Fetched lazily from the system service the first time any method needs to post or cancel.
     */
    private NotificationManager notificationManager = null;
    private boolean unused = false;
    private static CardViewGenerator2 instance = null;
    
    
    /**
     * Keeps only the application context so the long-lived singleton does not hold on to an
     * activity.
     */
    private CardViewGenerator2(Context context) {
        synchronized (this) {
            this.context = context.getApplicationContext();
        }
        // Reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * Forwards a message to the card view registered under arg1; messages for unknown or already
     * collected views are dropped.
     */
    @Override
    public void onMessage(Message Message) {
        int cardId = Message.arg1;
        WeakReference<BaseCardView> weakReference = cardViews.get(cardId);
        if (weakReference != null && weakReference.get() != null) {
            ((BaseCardView) weakReference.get()).handleMessage(Message);
        }
    }

    public Handler getHandler () {
        return handler;
    }

    
    /**
     * 记录下载开始时间
     */
    
    public void markStartTime() {

        // Uses uptime, which is not moved by wall-clock changes, so the later difference taken in
        // updateCard is a real elapsed interval.
        this.startTime = SystemClock.uptimeMillis();
    }
    
    public long  getStartTime() {
        return startTime;

    }

    /**
     * handleCardClick installs this handler. The view's tag carries the card, the action id and
     * the spec info, and each live listener gets them in that order. Views with no tag are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        synchronized(listeners) {
        for (WeakReference<CardActionListener> weakReference : listeners) {
            CardActionListener listener = weakReference.get();
            if (listener != null) {
                CardViewInfo info = (CardViewInfo) v.getTag();
                if (info != null) {
                    listener.onCardAction(info.metaData, info.description, info.title);
                ViewLog.logDebug("outview Action view ="+v+",mResID ="+info.description);

                }
            }
        }
        }
    }
    
    /**
     * 创建CardViewGeneratorImp
     */
    public static CardViewGenerator2 getInstance(Context context) {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads from both constructing it. The context passed on later
        // calls is ignored.
        if (instance == null) {
            synchronized (CardViewGenerator2.class) {
                if (instance == null) {
                    instance = new CardViewGenerator2(context.getApplicationContext());
                   
                    ViewLog.logDebug("CardViewGeneratorImp  instance....");
                }

            }
        }
        return instance;
    }

    /**
    * 创建卡片视图
    * 
    * @param cardMetaData 卡片元数据
    * @return 返回卡片视图
    */
    
    public BaseCardView createCardView2(Context context, String exportID, AbstractCard cardMetaData, String specInfo) {
       // Returns null for null metadata, an unknown type letter or a template name with no layout.
       // The first and third cases also report a failure stat, with reasons 0 and 1 as the debug
       // logs show.
       BaseCardView template = null;
      if (cardMetaData == null) {
          ViewLog.logError("cardMetaData is nulll");
          String errorMessage = "" + "cardMetaData is error " + "\n";
          StatReporter.getInstance().reportInt(924, 924012, 0);
          ViewLog.logDebug("DataReport KEY_CARD_CREATE_CARD_FAILED reason = 0");
          return template;
      }

     ViewLog.logDebug("cardInfo  cardid =" + cardMetaData.getId() + ",card type =" + cardMetaData.getTitle() + ",cardsbub type =" + cardMetaData.getSubtitle() + ",templateid= " + cardMetaData.getUrl());
      int template_id = -1;

      // The title holds the type letter; a null title would make the string switch throw, so
      // callers must set it.
      String mainType = cardMetaData.getTitle();

     // b:广告、f:功能、e:事件
      switch (mainType) {
      case "b":
          template = new AdCardView(context);
          // The URL field carries the template name; for example "dugenad" maps to
          // du_genad_layout, and unknown names give -1, which is handled below.
          template_id = getBusinessLayout(cardMetaData.getUrl(), "");
          StatReporter.getInstance().reportInt(924, 924016, 0);
          StatReporter.getInstance().reportString(924,924017, cardMetaData.getUrl());
          ViewLog.logDebug("Data report KEY_CARD_CREATE_CARD_VIEW_TYPE =0,TemplalteType ="+cardMetaData.getUrl());
          break;

      case "f":
          template = new FunCardView(context);
          template_id = getFunctionLayout(cardMetaData.getUrl(), "");
          
          StatReporter.getInstance().reportInt(924, 924016, 1);
          StatReporter.getInstance().reportString(924, 924017,cardMetaData.getUrl());
          ViewLog.logDebug("Data report KEY_CARD_CREATE_CARD_VIEW_TYPE =1,TemplateType ="+cardMetaData.getUrl());
          break;

      case "e":
          template = new EventCardView(context);
          template_id = getEventLayout(cardMetaData.getUrl(), "");
          StatReporter.getInstance().reportInt(924, 924016, 2);
          StatReporter.getInstance().reportString(924, 924017,cardMetaData.getUrl());
          ViewLog.logDebug("Data report KEY_CARD_CREATE_CARD_VIEW_TYPE =2,TemplateType ="+cardMetaData.getUrl());
          break;

      // Unknown letters return before any stat is reported or any template id is set.
      default:
          ViewLog.logError("MainType is error, create default card" + "\n");
          return null;
      }

      // The template name is stored before inflating so that fillTemplateViewData can later check
      // that the metadata it binds matches this layout.
      template.setCardTemplateID(cardMetaData.getUrl());
      template.setExportID(exportID);
            if (template != null) {
                // -1 is the not-found result from the layout lookups.
                if (template_id == -1) {
                    ViewLog.logError("templateID is error ");
                    StatReporter.getInstance().reportInt(924, 924012, 1);
                    ViewLog.logDebug("DataReport KEY_CARD_CREATE_CARD_FAILED reason = 1");
                    template = null;
                }else {
                    template.inflateLayout(template_id, "");
                }
            } else {
                ViewLog.logError("template is wrong " + cardMetaData.getUrl());
            }
            return template;

    }
    /**
     * 创建卡片视图
     *
     * @param cardMetaData 卡片元数据
     */
    @Override
    public BaseCardView createCardView(Context context ,String exportID,AbstractCard cardMetaData, String specInfo) {
        ViewLog.logDebug(" createAdvertCardView ");
       // 创建卡片视图,使用默认的卡片模板
        BaseCardView template = createCardView2(context ,exportID,cardMetaData, specInfo);
        // A view whose data binding failed is still registered and returned; only the error is
        // logged.
        if (template != null) {
            boolean ret = fillTemplateViewData(template, cardMetaData, specInfo);
            if (!ret) {
             ViewLog.logError(" fillTemplateViewData error");
                }
            
             // Registering here is what lets onMessage route handler messages carrying this card's
             // key to the view.
             cardViews.put(EventCardView.cardKey(cardMetaData.getId()), new WeakReference<BaseCardView>(template));
             return template;
            
            }else {
            ViewLog.logError("BaseCardView is null ");
            return null;
            }
    }
    
    /**
     * 往卡片模板填充数据
     *
     * @param template 卡片视图
     * @param cardMetaData 卡片元数据
     */
    public boolean fillTemplateViewData(BaseCardView template, AbstractCard cardMetaData, String specInfo) {
        // 往卡片模板填充数据
        boolean ret = false;
        // Returns false for a null template, or when the metadata's URL differs from the template
        // name the view was inflated with, so a view is never bound to data for another layout.
        // Otherwise it returns whatever bindCardData returns.
        if (template != null) {
            if (!template.getCardTemplateID().equals(cardMetaData.getUrl())) {
                StatReporter.getInstance().reportInt(924, 924013, 1);
                ViewLog.logError("Card templateId not the same ");
                ret = false;
            } else {
                template.setCardMetaData(cardMetaData);
                ret = template.bindCardData(cardMetaData, specInfo);
               
            }
        }
        return ret;
    }
    /**
     * Maps an advertisement template name to its layout resource, or returns -1 when the name is
     * unknown; several names share one layout.
     */
    private int getBusinessLayout(String  templateID, String specInfo) {
        int BusinessLayoutId=-1;
        ViewLog.logDebug("templateID = " + templateID);
        switch(templateID) {
        
        case "ckbigad":
        case "ck_smad":
            BusinessLayoutId = R.layout.ck_genad_layout;
            break;
            
        case "du_smad":
        case "dubigad":
        case "dugenad":
            BusinessLayoutId = R.layout.du_genad_layout;
            break;
            
        default:
            String templateError = specInfo + "Wrong business template id" + "\n";
            ViewLog.logError("Wrong business template id");
            break;
            
        }
        return BusinessLayoutId;
    }
    
    /**
     * Same lookup for function cards: "ckfunthree" gets its own layout, while the in and out
     * variants of each family share one.
     */
    private int getFunctionLayout(String  templateID, String specInfo) {
        int functionLayoutId=-1;
        ViewLog.logDebug("templateID = " + templateID);
        switch(templateID){
        
        case "ckfunin":
        case "ckfunout":
            functionLayoutId = R.layout.ck_function_layout;
            break;
            
        case "ckfunthree":   
            functionLayoutId = R.layout.ck_function_layout_three;
            break;
        case "dufunin":
        case "du_funout":
            functionLayoutId = R.layout.du_function_layout;
            break;
            
        default:
            String templateError = specInfo + "Wrong function template id" + "\n";
            ViewLog.logError("Wrong function template id");
            break;
            
        }
        return functionLayoutId;
    }
    
    /**
     * Same lookup for event cards, with two names per layout family.
     */
    private int getEventLayout(String  templateID, String specInfo) {
        int EventLayoutID=-1;
        ViewLog.logDebug("templateID = " + templateID);
        switch(templateID) {
        case "ckecm":
        case "ckeim":
            EventLayoutID = R.layout.ck_event_layout;
            break;
            
        case "duecm":
        case "du_eim":    
            EventLayoutID = R.layout.du_event_layout;
            break;
            
        default:
            String templateError = specInfo + "Wrong event template id" + "\n";
            ViewLog.logError("Wrong event template id");
            break;

        }
        return EventLayoutID;
    }
    /**
     * 注册事件处理监听
     */
    @Override
    public boolean registerListener(CardActionListener listener) {
        // Deduplicates by identity, so registering the same listener twice keeps one entry and
        // still returns true; only a null listener returns false.
        if (listener != null) {
            synchronized(listeners) {
            for (WeakReference<CardActionListener> weakReference : listeners) {
                if (weakReference.get() == listener) {
                    return true;
                }
            }
            ViewLog.logDebug("mListeners.add(new WeakReference<IViewFilterCallBack>(listener)); ");
            listeners.add(new WeakReference<CardActionListener>(listener));
            return true;
            }

        }
        ViewLog.logDebug("registerViewFilterCallBack  listener is null");
        return false;
    }
    
    
    /**
     * 为视图设置卡片点击动作
     */

    @Override
    public boolean handleCardClick(View clickedView, AbstractCard cardMetaData, String specInfo) {

        // Only prepares the view. The tag stores the card, the action view id from CardViewBinder
        // as description, and specInfo as title, which onClick later unpacks. Always returns
        // false, whether or not a view was given.
        if (clickedView != null) {
            CardViewInfo info = new CardViewInfo();
            info.metaData = cardMetaData;
            info.title = specInfo;
            info.description = CardViewBinder.findActionViewId(cardMetaData);
            clickedView.setTag(info);
            clickedView.setOnClickListener(this);
        }
        return false;
    }
    
    @Override
    public void addCard(CardItem item) {
        // The key joins title, subtitle and category with commas, so one download task maps to one
        // notification however often this is called.
        String wholeID = buildTaskKey(item);
        ViewLog.logDebug("onDownLoadStartedApk wholeID =" + wholeID);
        // A repeat call for a task already tracked does nothing: no new id, no toast and no timer
        // reset.
        if (!downloadNotifications.containsKey(wholeID)) {
            markStartTime();
            // Category is the download path; its last segment becomes the notification title.
            NotificationCompat.Builder notificationBuilder = createDownloadNotification(item.data.getCategory());
            this.notificationIndex = (notificationIndex + 1);
            NotificationInfo2 notificationInfo = new NotificationInfo2(
                    CardViewGenerator2.this);
            notificationInfo.notificationBuilder = notificationBuilder;
            notificationInfo.notificationId = notificationIndex;
            downloadNotifications.put(wholeID, notificationInfo);
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context
                        .getSystemService("notification");
            }
            Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show();
            // Posting under the stored id lets later progress, failure and completion calls
            // replace this same notification.
            notificationManager.notify(notificationInfo.notificationId,notificationInfo.notificationBuilder.build());
        }
    }

    @Override
    public void removeCard(CardItem item) {
        ViewLog.logError("onDownloadFailedApk  cardID = " + item.title
                        +",actionID =" + item.subtitle 
                        + ",url ="+item.data.getCategory() +",errorCode =" + item.data.getFlags()// 错误码
                        );
        String wholeID = buildTaskKey(item);
        // Untracked tasks are only logged.
        if (downloadNotifications.containsKey(wholeID)) {

            StatReporter.getInstance().reportInt(924, 924018, 0);
            NotificationInfo2 notificationInfo = (NotificationInfo2) downloadNotifications.get(wholeID);
            NotificationCompat.Builder notification2 = notificationInfo.notificationBuilder;
            if (notification2 != null) {
                // setProgress(0, 0, false) clears the progress bar, and auto-cancel lets the user
                // dismiss the failure notice by tapping it.
                notification2.setProgress(0, 0, false);
                notification2.setContentInfo("Download Failed");
                notification2.setAutoCancel(true);
                if (notificationManager == null) {
                    this.notificationManager = ((NotificationManager) context.getSystemService("notification"));
                }
                notificationManager.notify(notificationInfo.notificationId, notification2.build());
                // Dropping the entry means later progress or completion calls for this task no
                // longer find it, and a new start call would create a fresh notification with a
                // new id.
                downloadNotifications.remove(wholeID);
                packageNotifications.remove(notificationInfo.notificationId);
            }

        }
    }

    @Override
    public void updateCard(CardItem item) {
        String wholeID = buildTaskKey(item);

        if (downloadNotifications.containsKey(wholeID)) {

            // Elapsed milliseconds since the last markStartTime, narrowed to int.
            int downLoadSuccesTime = (int) (SystemClock.uptimeMillis() - getStartTime());
            StatReporter.getInstance().reportInt(924, 924019, downLoadSuccesTime);
            StatReporter.getInstance().reportInt(924, 924018, 1);
            ViewLog.logDebug("Data report onDownLoadSuccess ");
            NotificationCompat.Builder notification2 = new NotificationCompat.Builder(context);
            if (notification2 != null) {
                notification2.setProgress(0, 0, false);
                notification2.setContentText("下载完成,点击安装");
                notification2.setContentInfo("");
                String fileName = "";
                // Keeps the text after the last separator; for example "/sdcard/dl/app.apk" gives
                // "app.apk", and with no separator the whole string is used.
                int slashIndex = item.data.getCategory().lastIndexOf(File.separator);
                if (slashIndex != -1) {
                    fileName = item.data.getCategory().substring(slashIndex + 1);
                } else {
                    fileName = item.data.getCategory();
                }
                notification2.setContentTitle(fileName);
                notification2.setSmallIcon(android.R.drawable.stat_sys_download_done);
                ReportData taskInfo = item.data;
                // 安装文件
                File file = new File(taskInfo.getMessage());
                if (!file.exists()) {
                    ViewLog.logError("File  not exists path =" + taskInfo.getCategory());

                } else {
                    // 跳转到安装程序
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // An immutable pending intent that opens the installer for the APK when the
                    // notification is tapped.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    notification2.setContentIntent(pendingIntent);
                    if (notificationManager == null) {
                        notificationManager = (NotificationManager) context
                                .getSystemService("notification");
                    }
                    NotificationInfo2 notificationInfo = (NotificationInfo2) downloadNotifications.get(wholeID);
                    // The old progress notification is cancelled and the new one posted under the
                    // same id, so packageNotifications can later find it by that id.
                    notificationManager.cancel(notificationInfo.notificationId);
                    notificationInfo.notificationBuilder = notification2;
                    ViewLog.logDebug("onDownLoadSuccess notificationInfo.notificationIndex =" + notificationInfo.notificationId);
                    notificationManager.notify(notificationInfo.notificationId,(notification2).build());
                    downloadNotifications.remove(wholeID);
                    // Records the package name read from the downloaded file so
                    // cancelNotificationByPackage can later clear this notice by package name.
                    String packageName = PackageInstaller.getPackageName(context, item.data.getMessage());
                    ViewLog.logDebug("getDownload packageName =" + packageName + "");
                    packageNotifications.put(notificationInfo.notificationId,packageName);
                }
            }
        } else {
            // Without a tracked notification, the install starts directly, provided a non-empty
            // file path was given.
            if (item.data.getMessage() != null && !item.data.getMessage().equals("")) {
                Toast.makeText(context, "下载完成,点击安装.", Toast.LENGTH_SHORT).show();
                PackageInstaller.installApk(context, item.data.getMessage());
            }

        }

    }    
    
    @Override
    public void showCard(CardItem item) {
        
    }
    @Override
    public void hideCard(CardItem item) {
        String taskKey = buildTaskKey(item);
        if (downloadNotifications.containsKey(taskKey)) {
            NotificationInfo2 notificationInfo = (NotificationInfo2) downloadNotifications.get(taskKey);
            NotificationCompat.Builder notification2 = notificationInfo.notificationBuilder;
            ReportData taskInfo = item.data;
            // Progress is skipped for untracked tasks, a missing builder or a zero duration, which
            // also avoids dividing by zero.
            if ((notification2 != null) && (taskInfo.getDuration() != 0L)) {
                // Worked example: an end time of 50 and a duration of 200 give 50*100/200 = 25,
                // shown as "25%".
                int percent = (int)(taskInfo.getEndTime() * 100.0F / taskInfo.getDuration()); // 下载比例
                notification2.setProgress(100, percent, false);
                notification2.setContentInfo(percent + "%");
                if (taskInfo.getStartTime() != 0L) {
                     // Remaining time is (duration - end time) divided by start time; for example
                     // (200 - 50) / 15 = 10 by integer division, shown in seconds. A zero divisor
                     // skips this step, and a zero result leaves the earlier text.
                     long need = ((taskInfo.getDuration() - taskInfo.getEndTime())) / taskInfo.getStartTime(); //剩余时间
                    ViewLog.logDebug("onDownLoadProgress percent =" + percent + ", upDownloadTaskInfo.getBytes() " + taskInfo.getEndTime() + ",剩余时间 =" + need);
                    if (need != 0) {
                        notification2.setContentText(String.format("剩余时间: %d秒", new Object[] { Long.valueOf(need) }));
                    }
                }

                if (notificationManager == null) {
                    this.notificationManager = ((NotificationManager) context.getSystemService("notification"));
                }
                (this.notificationManager).notify(notificationInfo.notificationId,notification2.build());
            }
        }
    }
    
    /**
     * For example, title "12", subtitle "3" and category "/sdcard/a.apk" give
     * "12,3,/sdcard/a.apk"; a null title or subtitle becomes the text "null".
     */
    private String buildTaskKey(CardItem item) {
        String wholeID = "";
        String tok = ",";
        wholeID = wholeID + item.title + tok;
        wholeID = wholeID + item.subtitle + tok;
        wholeID = wholeID + item.data.getCategory();
        return wholeID;
        
    }
    
    /**
     * Builds the initial download notice: the file name from the path's last segment as title, an
     * empty remaining-time label, and a bar at 0 of 100.
     */
    private NotificationCompat.Builder createDownloadNotification(String urlPath) {
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        String fileName = "";
        int slashIndex = urlPath.lastIndexOf(File.separator);

        if (slashIndex != -1) {
            fileName = urlPath.substring(slashIndex + 1);
        } else {
            fileName = urlPath;
        }
        ViewLog.logDebug("download apk =" + fileName);
        notification.setContentTitle(fileName).setContentText("剩余时间:").setSmallIcon(android.R.drawable.stat_sys_download).setProgress(100, 0, false);
        return notification;
    }
    /**
     * 通知监听器卡片动作并上报点击数据
     */

    public void reportCardAction(AbstractCard cardMetaData ,String specInfo, ViewActionTag tag) {
        // Each live listener receives the card, the tag's payload and specInfo, but only when the
        // payload is non-null.
        synchronized(listeners) {
        for (WeakReference<CardActionListener> weakReference : listeners) {
            CardActionListener listener = weakReference.get();
            if (listener != null) {
                
                    ViewLog.logDebug("Action resID = " + tag.payload + ", exportID =" + specInfo);
                    
                    if (tag.payload != null) {
                        listener.onCardAction(cardMetaData, tag.payload , specInfo);
                    }
                    // The click stats are sent once per live listener. If the app id, specInfo or
                    // card id is not an integer, none of the three values is reported for that
                    // listener.
                    try {
                        int appID = Integer.parseInt(CommonConfig.instance.getAppId());
                        int exportID = Integer.parseInt(specInfo);
                        int cardID = Integer.parseInt(cardMetaData.getId());

                        StatReporter.getInstance().reportInt(923, 923005, appID);
                        StatReporter.getInstance().reportInt(923, 923006, exportID);
                        StatReporter.getInstance().reportInt(923, 923007, cardID);
                        ViewLog.logDebug("Data report for card click mProduceID = " + appID + ",mExportID =" + exportID + ",mCardID =" + cardID);
                    } catch (NumberFormatException e) {
                        ViewLog.logError("Cast error " + e.toString());
                    }
                }
            }
        }
    }    
    
    
    /**
     * Cancels and forgets the first completed-download notification recorded for the package and
     * returns true, or returns false if none matches. packageName must be non-null whenever any
     * entry exists.
     */
    public boolean cancelNotificationByPackage(String packageName) {
        int keynIndex = -1;
        boolean ret = false;
        ViewLog.logDebug("onCancelNotification packageName = " + packageName);
        for (int i = 0; i < packageNotifications.size(); i++) {
            if (packageName.equals(packageNotifications.valueAt(i))) {
                keynIndex = i;
                break;
            }
        }

        if (keynIndex != -1) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService("notification");
            }
            // The key at the matched index is the notification id stored by updateCard.
            int notificationId = packageNotifications.keyAt(keynIndex);
            notificationManager.cancel(notificationId);
            ViewLog.logDebug("onCancelNotification cancel key= " + notificationId);
            packageNotifications.delete(notificationId);
            ret = true;
        }
        return ret;
    }

   

   /**
    * Tells every live listener the card is shown; the lock keeps registerListener from changing
    * the list during the pass.
    */
   public void onAttachWindow(AbstractCard cardMetaData) {
       synchronized(listeners) {
       for (WeakReference<CardActionListener> weakReference : listeners) {
           CardActionListener listener = weakReference.get();
           if (listener != null) {
               listener.onCardShown(cardMetaData);
               ViewLog.logDebug("Filter callBack onAttachWindowCallBack");
           }

        }
       }
   }
   
   /**
    * Same pass for removal, calling onCardRemoved on each live listener.
    */
   public void onDetachWindow(AbstractCard cardMetaData) {
       synchronized(listeners) {
       for (WeakReference<CardActionListener> weakReference : listeners) {
           CardActionListener listener = weakReference.get();
           if (listener != null) {
               listener.onCardRemoved(cardMetaData);
               ViewLog.logDebug("Filter callBack onDetachedFromWindowCallBack");
           }

        }
   }
   }
}
