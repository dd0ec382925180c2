/*
 * Builds and fills an event card view for four template ids: two "du" ones and two "ck" ones. The
 * template id decides which child views are looked up and how data groups are bound. Callers
 * inflate first through inflateLayout, which resolves child views into fields, and then call
 * bindCardData, which walks the card's data groups and gives each one to the image or text view
 * matching its name, attaching a ViewActionTag that carries the group id. onClick reads that tag
 * back and reports it through the generator. For du templates, image load results are posted to
 * the generator's handler as messages 3001 (failure) and 3002 (success), and handleMessage swaps
 * the event image and a default image on those same codes.
 */
package com.baidu.brain.viewgenerator.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.viewgenerator.CardViewGenerator2;
import com.baidu.brain.viewgenerator.CardViewGeneratorFactory;
import com.baidu.brain.viewgenerator.R;
import com.baidu.brain.viewgenerator.util.CardViewBinder;
import com.baidu.brain.viewgenerator.util.ViewActionTag;
import com.baidu.brain.viewgenerator.util.ViewLog;

import java.util.Iterator;
import java.util.Map;

public class EventCardView extends BaseCardView {
  private LinearLayout downloadButton;
  private TextView actionText;
  private ImageView eventImage;

  /**
   * Only looked up for du templates; for ck templates it stays null, so handleMessage leaves
   * visibility untouched.
   */
  private ImageView defaultImage;
  /**
   * Used for the inflater, the generator created in onClick and the handler lookup in the image
   * callbacks.
   */
  private final Context context;
  
  public EventCardView(Context context) {
    super(context);
    this.context = context;
    // reference to the injected hack class
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Child views are resolved only after inflation returns a view. The method returns false when
   * there is no inflater or inflation yields null, and in that case the view fields stay unset.
   */
  @Override
  public boolean inflateLayout(int id, String logMsg) {
    boolean isSuccess = false;
    LayoutInflater inflater = LayoutInflater.from(context);
    if (null != inflater) {
      if (null == inflater.inflate(id, this,
          true)) {
        String errorMsg = "view inflater error";
        logMsg += errorMsg;
        ViewLog.logError(errorMsg);
      } else {
        /**
         * 先处理默认显示的view 
         */
        initViews(logMsg);
        isSuccess = true;
      }
    } else {
      ViewLog.logDebug("inflater failed ");
    }
    return isSuccess;
  }

  /**
   * Lookups must run after inflation, since findView searches the layout just attached. The
   * template id picks the id set, and an unknown id leaves every view field unset.
   */
  private void initViews(String logMsg) {

    switch (cardTemplateID) {

      case "du_eim":
      case "duecm":
        initDuEventViews();
        break;
      case "ckeim":
      case "ckecm":
        // 对res id 进行判断，初始化不同的view 
        initCkEventViews();
        break;
      default:
        // 返回错误信息不再继续处理 
        String errorMsg = " ,initViews error not a reasonable type";
        logMsg += errorMsg;
        ViewLog.logError("initViews error not a reasonable type");
    }
  }

  /**
   * du 
   */
  private void initDuEventViews() {
    // A ClassCastException on any lookup is logged and skips the remaining lookups, so later
    // fields keep their earlier value. A missing view is only logged and is not fatal.
    try {
      eventImage = (ImageView) findView(R.id.brain_event_img);
      if (eventImage == null) {
        ViewLog.logError("mEventImageView is null");
      }

      actionText = (TextView) findView(R.id.brain_event_download_content);
      if (actionText == null) {
        ViewLog.logError("mEventActionText is null");
      }

      downloadButton = (LinearLayout) findView(R.id.brain_event_download_btn);
      if (downloadButton == null) {
        ViewLog.logError("mEventButton is null");
      }
      defaultImage = (ImageView) findView(R.id.brain_event_img_default);
      if (defaultImage == null) {
        ViewLog.logError("mEventImageDefaultView is null");
      }
    } catch (ClassCastException e) {
      ViewLog.logError(e.toString());
    }
  }

  /**
   * ck 
   */
  private void initCkEventViews() {
    // No ClassCastException is caught here, so a view of the wrong type propagates out of
    // inflateLayout. defaultImage is not looked up for these templates.
    eventImage = (ImageView) findView(R.id.brain_ck_event_img);
    if (eventImage == null) {
      ViewLog.logError("mEventImageView is null");
    }

    actionText = (TextView) findView(R.id.brain_ck_event_des_view);
    if (actionText == null) {
      ViewLog.logError("mEventActionText is null");
    }

    downloadButton = (LinearLayout) findView(R.id.brain_ck_event_action_layout);
    if (downloadButton == null) {
      ViewLog.logError("mEventButton is null");
    }

  }

  @Override
  public boolean bindCardData(AbstractCard meta, String logMsg) {
    
    boolean isSuccess = false;
    if (null == meta) {
      ViewLog.logError("cardMetaData == null ");
    } else {

      //先初始化为错误数据，继续分条处理。
      int projType = -1;
      // The template id maps to a number: du_eim 0, duecm 1, ckeim 2, ckecm 3, anything else -1.
      // The next switch sends 0 and 1 to bindEventEntries and 2 and 3 to bindCkEntries; for
      // example, "ckecm" gives 3 and lands in bindCkEntries.
      switch (cardTemplateID) {
        case "du_eim":
          projType = 0;
          break;
        case "duecm":
          projType = 1;
          break;
        case "ckeim":
          projType = 2;
          break;
        case "ckecm":
          projType = 3;
          break;
        default:
          projType = -1;        
      }
      switch (projType) {
        case 0:
        case 1: {
          bindEventEntries(meta);
          isSuccess = true;
          break;
        }
        case 2:
        case 3: {
          bindCkEntries(meta);
          isSuccess = true;
          break;
        }
        default:
          String errorMsg = "No corret template for event view";
          logMsg += errorMsg + "\n";
          ViewLog.logError(errorMsg);
          isSuccess = true;
          break;

      }
    }

    return isSuccess;
  }

  /**
   * Groups are routed by their name, not their map key. "img" and "icon" both fill the single
   * eventImage, and "title", "des" and "actiontext" all fill the single actionText, so when
   * several are present the one iterated last sets the visible content and tag. A group whose name
   * is null makes the string switch throw NullPointerException.
   */
  private void bindCkEntries(AbstractCard meta) {
    Map<String, CardDataGroup> resData = meta.getGroups();
    ViewLog.logDebug("ckevent resData size = " + resData.size());
    Iterator<Map.Entry<String, CardDataGroup>> iterator = resData
        .entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, CardDataGroup> entry = iterator.next();
      String key = entry.getKey();
      CardDataGroup meta1 = entry.getValue();
      ViewLog.logDebug("Key = " + key + ", type = "
          + meta1.getName());
      String type1 = meta1.getName();
      switch (type1) {
        case "img":
        case "icon":
          bindImage(meta1, meta);
          break;
        case "title":
        case "des":
        case "actiontext":
          bindText(meta1, meta);
          break;
        default:
          ViewLog.logError("Error file type = " + meta1.getName());
          break;
      }
    }
  }

  /**
   * @param meta
   */
  private void bindEventEntries(AbstractCard meta) {
    // Routing matches bindCkEntries except that text groups go to bindButton, which writes the
    // text into actionText but puts the tag and the click action on downloadButton.
    Map<String, CardDataGroup> resData = meta.getGroups();
    ViewLog.logDebug("ckevent resData size = " + resData.size());
    Iterator<Map.Entry<String, CardDataGroup>> iterator = resData
        .entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, CardDataGroup> entry = iterator
          .next();
      String key = entry.getKey();
      CardDataGroup meta1 = entry.getValue();
      ViewLog.logDebug("Key = " + key + ", type = "
          + meta1.getName());
      String type1 = meta1.getName();
      switch (type1) {
        case "img":
        case "icon":
          bindImage(meta1, meta);
          break;
        case "title":
        case "des":
        case "actiontext":
          bindButton(meta1, meta);
          break;
        default:
          ViewLog.logError("Error file type = "
              + meta1.getName());
          break;
      }
    }
  }

  /**
   * The tag holding the group id is set before the click binding so onClick can read it. It is set
   * even for the "mb" card type, which gets no click action.
   */
  private void bindImage(CardDataGroup meta, AbstractCard md) {

    ViewActionTag tag = new ViewActionTag();
    tag.payload = meta.getId();
    eventImage.setTag(tag);
    CardViewBinder.bindImage(this, meta, eventImage, md.getSubtitle());
    if (!cardType.equals("mb")) { // no click action for the "mb" card type
      CardViewBinder.bindClickAction(this, meta.getId(), md.getDescriptors(),
          eventImage);
    }

  }

  private void bindButton(CardDataGroup meta, AbstractCard md) {
    CardViewBinder.bindText(meta, actionText, md.getSubtitle());
    ViewActionTag tag = new ViewActionTag();
    tag.payload = meta.getId();
    downloadButton.setTag(tag);// tag是要传到报告的参数
    CardViewBinder.bindClickAction(this, meta.getId(), md.getDescriptors(), downloadButton);
  }

  /**
   * Here the text view itself carries both the tag and the click action, so a click on the text is
   * what gets reported.
   */
  private void bindText(CardDataGroup meta, AbstractCard md) {
    CardViewBinder.bindText(meta, actionText, md.getSubtitle());
    ViewActionTag tag = new ViewActionTag();
    tag.payload = meta.getId();
    actionText.setTag(tag);
    CardViewBinder.bindClickAction(this, meta.getId(), md.getDescriptors(), actionText);
  }

  @Override
  public void onClick(View view) {
    Log.i("UI", "onClick");
    // The cast expects the ViewActionTag placed by a bind method. Its payload is the id of the
    // group bound last to the clicked view.
    CardViewGenerator2 gen = (CardViewGenerator2) CardViewGeneratorFactory.createGenerator(context);
    ViewActionTag tag = (ViewActionTag) view.getTag();
    gen.reportCardAction(cardMetaData, exportID, tag);
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    ViewLog.logDebug("onLoadingStarted image ");
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, String failReason) {
    ViewLog.logError("onLoadingFailed failed ");
    StatReporter.getInstance().reportString(924, 924015, imageUri);
    // Only du templates post a message. A card id that is not a decimal int is sent as its
    // string hash.
    switch (cardTemplateID) {
      case "du_eim":
      case "duecm":
        // arg1 carries the card key and obj carries the failed URI. Using cardKey here and in
        // onLoadingComplete gives the same int for a given card id on both codes.
        Handler handler =  CardViewGenerator2.getInstance(context).getHandler();
        Message msg = Message.obtain();
        msg.what = 3001;
        msg.arg1 = cardKey(cardMetaData.getId());
        msg.obj = imageUri;
        handler.sendMessage(msg);
        break;
      case "ckeim":
      case "ckecm":
        break;
      default:
        ViewLog.logError("initViews error not a reasonable type");
    }
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // On success, du templates post 3002 with the card key only and no URI; ck templates do
    // nothing.
    switch (cardTemplateID) {

      case "du_eim":
      case "duecm":
        Handler handler =  CardViewGenerator2.getInstance(context).getHandler();
        Message msg = Message.obtain();
        msg.what = 3002;
        msg.arg1 = cardKey(cardMetaData.getId());
        handler.sendMessage(msg);
        break;
      case "ckeim":
      case "ckecm":
        break;
      default:
        ViewLog.logError("initViews error not a reasonable type");
    }

  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }

  /** The key of a card's messages and of its view: a card id that is not a decimal int gives its string hash. */
  public static int cardKey(String id) {
    // Examples: "42" gives 42. "abc" is not decimal and gives "abc".hashCode(), which is 96354.
    // "2147483648" overflows int and also falls back to its hash. A null id makes parseInt throw
    // NumberFormatException and yields the hash of "null".
    try {
      return Integer.parseInt(id);
    } catch (NumberFormatException e) {
      return String.valueOf(id).hashCode();
    }
  }

  /**
   * Code 3001 hides the event image and shows the default one, and 3002 does the reverse. Both
   * need both image fields to be non-null, which only du templates provide. Other codes are
   * ignored.
   */
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 3001:
        if ((eventImage != null) && (defaultImage != null)) {
          ViewLog.logDebug("event  loadding  failed cardID = " + msg.arg1 + ",url = "
              + msg.obj);
          eventImage.setVisibility(View.INVISIBLE);
          defaultImage.setVisibility(View.VISIBLE);
        }
        
        break;
      case 3002:
        if ((eventImage != null) && (defaultImage != null)) {
          ViewLog.logDebug("event  onLoadingComplete carID =" + msg.arg1);
          eventImage.setVisibility(View.VISIBLE);
          defaultImage.setVisibility(View.INVISIBLE);
        }
        
        break;

      default:
        break;
    }
  }
}
