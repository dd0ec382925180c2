/*
 * Builds and fills a function card view for five template ids: two du ones, two ck ones and
 * "ckfunthree". inflateLayout inflates the layout and resolves child views by template.
 * bindCardData then iterates the card's data groups and routes each one by name to an icon, title,
 * description, second description or action view, tagging each view with the group id. onClick
 * reads that tag back and reports it through the generator. Image load failures are only logged
 * and reported as a stat, with no handler message.
 */
package com.baidu.brain.viewgenerator.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class FunCardView extends BaseCardView {

  private ImageView iconView;
  private TextView titleView;
  private TextView descView;
  /**
   * actionText and actionLayout are looked up only for du templates; actionButton is looked up
   * only for ck templates.
   */
  private TextView actionText;
  private LinearLayout actionLayout;
  private Button actionButton;
  
  /**
   * Looked up only for "ckfunthree" and unset otherwise, which is why bindDesc2 checks it for
   * null.
   */
  private TextView descView2;

  private final Context context;

  public FunCardView(Context context) {
    super(context);
    this.context = context;
    // reference to the injected hack class
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Returns true only when an inflater exists and inflation returns a view. Child views are
   * resolved only then, since lookups need the attached layout.
   */
  @Override
  public boolean inflateLayout(int id, String logMsg) {
    boolean isSuccess = false;
    LayoutInflater inflater = LayoutInflater.from(context);
    if (null != inflater) {
      if (null == inflater.inflate(id, this,
          true)) {
        String errorMsg = "View inflater error";
        logMsg += errorMsg + "\n";
        ViewLog.logError(errorMsg);
      } else {
        initViews();
        isSuccess = true;
      }
    } else {
      ViewLog.logDebug("Inflater failed ");
    }
    return isSuccess;
  }

  private void initViews() {
    // Both du templates use the ids in initFunInViews, and "ckfunin" and "ckfunout" share
    // initFunOutViews. An unknown id is logged and every view field stays unset.
    switch (cardTemplateID) {
      case "dufunin":
      case "du_funout":
        initFunInViews();
        break;
      case "ckfunin":
      case "ckfunout":
        initFunOutViews();
        break;
      case "ckfunthree":
        initFunThreeViews();
        break;
      default:
        ViewLog.logError("initViews error not a reasonable type");
        break;
    }
  }

  private void initFunInViews() {
    titleView = (TextView) findView(R.id.brain_fun_title);
    if (titleView == null) {
      ViewLog.logError("mFunTitle is null");
    }

    iconView = (ImageView) findView(R.id.brain_fun_icon);
    if (iconView == null) {
      ViewLog.logError("mIcon is null");
    }

    descView = (TextView) findView(R.id.brain_fun_des);
    if (descView == null) {
      ViewLog.logError("mFunDescription is null");
    }

    actionLayout = (LinearLayout) findView(R.id.brain_fun_download_btn);
    if (actionLayout == null) {
      ViewLog.logError("mFunActionButton is null");
    }

    actionText = (TextView) findView(R.id.brain_fun_download_content);
    if (actionText == null) {
      ViewLog.logError("mADActionText is null");
    }
  }

  /**
   * The action is a Button rather than the du pair of layout and text, so actionText and
   * actionLayout stay unset for these templates.
   */
  private void initFunOutViews() {
    titleView = (TextView) findView(R.id.brain_cK_ad_app_title);
    if (titleView == null) {
      ViewLog.logError("mFunTitle is null");
    }

    iconView = (ImageView) findView(R.id.brain_ck_fun_icon);
    if (iconView == null) {
      ViewLog.logError("mIcon is null");
    }

    descView = (TextView) findView(R.id.brain_cK_ad_app_des_count);
    if (descView == null) {
      ViewLog.logError("mFunDescription is null");
    }
    actionButton = (Button) findView(R.id.brain_cK_ad_app_action_btn);
    if (actionButton == null) {
      ViewLog.logError("mCkButton is null");
    }
  }

  /**
   * Title, icon, description and action use the same ids as initFunOutViews; only the second
   * description view is added.
   */
  private void initFunThreeViews() {
    titleView = (TextView) findView(R.id.brain_cK_ad_app_title);
    if (titleView == null) {
      ViewLog.logError("mFunTitle is null");
    }

    iconView = (ImageView) findView(R.id.brain_ck_fun_icon);
    if (iconView == null) {
      ViewLog.logError("mIcon is null");
    }

    descView = (TextView) findView(R.id.brain_cK_ad_app_des_count); 
    if (descView == null) {
      ViewLog.logError("mFunDescription is null");
    }
    descView2 = (TextView) findView(R.id.brain_cK_ad_app_des_word);
    if (descView2 == null) {
      ViewLog.logError("mFunDescription2 is null");
    }

    
    actionButton = (Button) findView(R.id.brain_cK_ad_app_action_btn);
    if (actionButton == null) {
      ViewLog.logError("mCkButton is null");
    }
  }

  @Override
  public boolean bindCardData(AbstractCard meta, String logMsg) {
    boolean isSuccess = false;
    if (null == meta) {
      ViewLog.logError("cardMetaData == null ");
    } else {

      // 先初始化为错误数据，继续分条处理
      int projType = -1;
      // The template id maps to a number: dufunin 0, du_funout 1, ckfunin 2, ckfunout 3,
      // ckfunthree 4, anything else -1. 0 and 1 bind through bindFunOutEntries, whose action goes
      // to actionText and actionLayout. 2 and 3 bind through bindFunInEntries, whose action goes
      // to actionButton, and 4 binds through bindThreeEntries. For example, "ckfunout" gives 3 and
      // lands in bindFunInEntries, which fits the Button found by initFunOutViews.
      switch (cardTemplateID) {
        case "dufunin":
          projType = 0;
          break;
        case "du_funout":
          projType = 1;
          break;
        case "ckfunin":
          projType = 2;
          break;
        case "ckfunout":
          projType = 3;
          break;
        case "ckfunthree":
          projType = 4;
          break;
        default:
          projType = -1;
      }
      switch (projType) {
        case 0:
        case 1: {
          bindFunOutEntries(meta);
          isSuccess = true;
          break;
        }
        case 2:
        case 3: {
          bindFunInEntries(meta);
          isSuccess = true;
          break;
        }
        case 4: {
          bindThreeEntries(meta);
          isSuccess = true;
          break;
        }

        default:
          ViewLog.logError("wrong  template id ");
          String errorMsg = "Wrong  template id";
          logMsg += errorMsg + "\n";
          isSuccess = true;
          break;
      }
    }
    return isSuccess;
  }

  /**
   * Groups are routed by name, not map key. "rate" and "des2" both fill descView2, and "icon" and
   * "img" both fill iconView, so when both are present the one iterated last wins. A null group
   * name makes the switch throw NullPointerException.
   */
  private void bindThreeEntries(AbstractCard meta) {
    Map<String, CardDataGroup> resData = meta
        .getGroups();
    Iterator<Map.Entry<String, CardDataGroup>> iterator = resData
        .entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, CardDataGroup> entry = iterator
          .next();
      String key = entry.getKey();
      Object value2 = entry.getValue();
      ViewLog.logDebug("Key = " + key + ", Value = "
          + value2);
      CardDataGroup meta1 = entry.getValue();
      String type1 = meta1.getName();
      switch (type1) {
        case "icon":
        case "img":
          bindIcon(meta1, meta);
          break;
        case "title":
          bindTitle(meta1, meta);
          break;
        case "des":
          bindDesc(meta1, meta);
          break;
        case "rate":
        case "des2":
          bindDesc2(meta1, meta);
          break;
        case "actiontext":
          bindActionButton(meta1, meta);
          break;

        default:
          ViewLog.logError("Error file type");
          break;
      }
    }
  }

  /**
   * Routing matches bindThreeEntries except that "rate" is skipped silently and "des2" falls to
   * the default branch, where it is only logged.
   */
  private void bindFunInEntries(AbstractCard meta) {
    Map<String, CardDataGroup> resData = meta
        .getGroups();
    Iterator<Map.Entry<String, CardDataGroup>> iterator = resData
        .entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, CardDataGroup> entry = iterator
          .next();
      String key = entry.getKey();
      Object value2 = entry.getValue();
      ViewLog.logDebug("Key = " + key + ", Value = "
          + value2);
      CardDataGroup meta1 = entry.getValue();
      String type1 = meta1.getName();
      switch (type1) {
        case "icon":
        case "img":
          bindIcon(meta1, meta);
          break;
        case "title":
          bindTitle(meta1, meta);
          break;
        case "des":
          bindDesc(meta1, meta);
          break;
        case "rate":
          break;
        case "actiontext":
          bindActionButton(meta1, meta);
          break;

        default:
          ViewLog.logError("Error file type");
          break;
      }
    }
  }

  /**
   * This differs from bindFunInEntries by sending "actiontext" to bindActionText, which uses the
   * actionText and actionLayout that du layouts resolve. Here "rate" is logged as an error rather
   * than skipped.
   */
  private void bindFunOutEntries(AbstractCard meta) {
    Map<String, CardDataGroup> resData = meta
        .getGroups();
    Iterator<Map.Entry<String, CardDataGroup>> iterator = resData
        .entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, CardDataGroup> entry = iterator
          .next();
      String key = entry.getKey();
      Object value2 = entry.getValue();
      ViewLog.logDebug("Key = " + key + ", Value = "
          + value2);

      CardDataGroup cddMeta = entry.getValue();
      String type1 = cddMeta.getName();
      switch (type1) {
        case "icon":
        case "img":
          bindIcon(cddMeta, meta);
          break;
        case "title":
          bindTitle(cddMeta, meta);
          break;
        case "des":
          bindDesc(cddMeta, meta);
          break;
        case "actiontext":
          bindActionText(cddMeta, meta);
          break;

        default:
          ViewLog.logError("Error file type");
          break;
      }
    }
  }

  /**
   * The tag is set before binding so a click can read the group id back. Unlike the event card,
   * the click action is bound for every card type.
   */
  private void bindIcon(CardDataGroup meta, AbstractCard md) {
    ViewActionTag tag = new ViewActionTag();
    tag.payload = meta.getId();
    iconView.setTag(tag);
    CardViewBinder.bindImage(this, meta, iconView, md.getSubtitle());
    CardViewBinder.bindClickAction(this, meta.getId(), md.getDescriptors(),
        iconView);
  }

  private void bindTitle(CardDataGroup metaData, AbstractCard md) {
    ViewActionTag tag = new ViewActionTag();
    tag.payload = metaData.getId();
    titleView.setTag(tag);
    CardViewBinder.bindText(metaData, titleView, md.getSubtitle());
    CardViewBinder.bindClickAction(this, metaData.getId(), md.getDescriptors(),
        titleView);
  }

  private void bindDesc(CardDataGroup metaData, AbstractCard md) {
    ViewActionTag tag = new ViewActionTag();
    tag.payload = metaData.getId();
    descView.setTag(tag);
    CardViewBinder.bindText(metaData, descView, md.getSubtitle());
    CardViewBinder.bindClickAction(this, metaData.getId(), md.getDescriptors(),
        descView);
  }
  
  /**
   * The null check covers layouts other than "ckfunthree", where descView2 is never resolved. The
   * other bind methods rely on initViews having found their view.
   */
  private void bindDesc2(CardDataGroup metaData, AbstractCard md) {
    if ( descView2 != null ) {
      ViewActionTag tag = new ViewActionTag();
      tag.payload = metaData.getId();
      descView2.setTag(tag);
      CardViewBinder.bindText(metaData, descView2, md.getSubtitle());
      CardViewBinder.bindClickAction(this, metaData.getId(), md.getDescriptors(),
          descView2);
    }
  }

  /**
   * The text goes into actionText, but the tag and the click action go on actionLayout, so a click
   * on the layout is what gets reported.
   */
  private void bindActionText(CardDataGroup meta, AbstractCard md) {
    CardViewBinder.bindText(meta, actionText, md.getSubtitle());
    ViewActionTag tag = new ViewActionTag();
    tag.payload = meta.getId();
    actionLayout.setTag(tag);// tag是要传到报告的参数
    CardViewBinder.bindClickAction(this, meta.getId(), md.getDescriptors(),actionLayout);
  }

  private void bindActionButton(CardDataGroup meta, AbstractCard md) {
    CardViewBinder.bindText(meta, actionButton, md.getSubtitle());
    ViewActionTag tag = new ViewActionTag();
    tag.payload = meta.getId();
    actionButton.setTag(tag);// tag是要传到报告的参数
    CardViewBinder.bindClickAction(this, meta.getId(), md.getDescriptors(),
        actionButton);
    CardViewBinder.setViewBounds(actionButton, 20, 20, 16, 16);
  }

  @Override
  public void onClick(View view) {
    Log.i("UI", "onClick");
    CardViewGenerator2 gen = (CardViewGenerator2) CardViewGeneratorFactory
        .createGenerator(context);
    // The cast expects the ViewActionTag placed by a bind method. Its payload is the id of the
    // group bound last to the clicked view.
    ViewActionTag tag = (ViewActionTag) view.getTag();
    gen.reportCardAction(cardMetaData, exportID, tag);
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    ViewLog.logDebug("onLoadingStarted image ");
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, String failReason) {
    // The failure is logged and the URI is reported as a stat string. No handler message is
    // posted, so nothing swaps in a fallback image.
    ViewLog.logError("onLoadingFailed failed ");
    StatReporter.getInstance().reportString(924, 924015, imageUri);
  }

  /**
   * Success and cancellation are ignored, since these layouts have no default image to toggle.
   */
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }

}
