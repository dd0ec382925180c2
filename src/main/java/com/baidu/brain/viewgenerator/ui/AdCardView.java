/*
 * Renders advertisement cards in two layout families chosen by the template ID: the ck templates
 * use a button-based layout, and the du templates use a download strip with a rating. A caller
 * first inflates the layout, which looks up that family's child views, and then binds card data.
 * Binding walks the card's data groups by name, routes each group to a per-view binder, and
 * finally sets the large image's visibility for the template. Each bound view gets a ViewActionTag
 * holding its group ID, which click and onAction handling read back and report through the card
 * view generator. For card type "mb", most views get no descriptor-driven click action.
 */
package com.baidu.brain.viewgenerator.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.brain.cachecontroller.image.ImageLoadingListener;
import com.baidu.brain.cardprovider.model.CardActionListener;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.viewgenerator.CardViewGenerator2;
import com.baidu.brain.viewgenerator.CardViewGeneratorFactory;
import com.baidu.brain.viewgenerator.R;
import com.baidu.brain.viewgenerator.util.CardViewBinder;
import com.baidu.brain.viewgenerator.util.ViewActionTag;
import com.baidu.brain.viewgenerator.util.ViewLog;
import com.baidu.brain.common.StatReporter;

import java.util.Iterator;
import java.util.Map;

/**
 * 广告卡片View
 */
public class AdCardView extends DefaultCardView implements ImageLoadingListener,
        CardActionListener {

    /**
     * Resolved by the ck or the du lookup, depending on the template family, and tagged when a
     * title group is bound.
     */
    private TextView titleView;

    /**
     * Only the du layout has this view; it holds the action text inside the download layout.
     */
    private TextView actionText = null;

    private TextView descriptionView;

    private ImageView iconView = null;

    private ImageView bigImageView = null;

    private ImageView rateImageView = null;

    private TextView rateTextView = null;

    /**
     * Only the du layout has this view; it carries the action tag that onAction reports for du
     * templates.
     */
    private LinearLayout downloadButtonLayout;

    /**
     * Only the ck layout has this view; it carries the action tag that onAction reports for ck
     * templates.
     */
    private Button actionButton;

    /**
     * Set while binding when an img group is present and cleared at the start of each bind. The
     * second switch in bindCardData reads it to decide the large image's visibility for dugenad
     * and ck templates.
     */
    private boolean hasBigImage = false;

    /**
     * Set in the du binding path when a rate group is present, and cleared at the start of each du
     * bind.
     */
    private boolean hasRate = false;

    /**
     * Used to build the LayoutInflater and to obtain the card view generator when clicks and
     * actions are reported.
     */
    private final Context context;

    public AdCardView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates into this view as the root, then resolves child views by cardTemplateID, so the
     * template ID must be set before this call. Returns false when no inflater is available or
     * inflation yields null.
     */
    @Override
    public boolean inflateLayout(int layoutResID, String type) {
        boolean result = false;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater != null) {
            View view = inflater.inflate(layoutResID, this, true);
            if (view == null) {
                String message = type + "view inflater error";
                ViewLog.logError("view inflater error");
            } else {
                initViews(type);
                result = true;
            }
        } else {
            ViewLog.logDebug("inflater failed ");
        }

        return result;
    }

    /**
     * Returns false only for null card data. Otherwise it binds groups and sets the large image's
     * visibility, and both steps are chosen by cardTemplateID, not by the type argument.
     */
    @Override
    public boolean bindCardData(AbstractCard cardMetaData, String type) {
        boolean result = false;
        if (cardMetaData == null) {
            ViewLog.logError("cardMetaData == null ");
        } else {
            // The first pass fills the views from the data groups and also sets hasBigImage. The
            // second switch depends on that flag, so the two passes cannot be swapped.
            switch (cardTemplateID) {
                case "ck_smad":
                case "ckbigad":
                    bindAdResources(cardMetaData);
                    break;

                case "du_smad":
                case "dubigad":
                case "dugenad":
                    bindDuAdResources(cardMetaData);
                    break;

                default:
                    break;
            }

            // du_smad always hides and dubigad always shows the large image, whatever the data
            // contains. For dugenad and ck templates it depends on the data: a dugenad card with
            // icon, title and des groups but no img group leaves hasBigImage false, so the image
            // is set to GONE.
            switch (cardTemplateID) {
                case "du_smad":
                    if (bigImageView != null) {
                        bigImageView.setVisibility(View.GONE);
                    }
                    break;
                case "dubigad":
                    if (bigImageView != null) {
                        bigImageView.setVisibility(View.VISIBLE);
                    }
                    break;
                case "dugenad":
                case "ck_smad":
                case "ckbigad":
                    if (hasBigImage && bigImageView != null) {
                        ViewLog.logDebug("Big AdView is show");
                        bigImageView.setVisibility(View.VISIBLE);
                    } else {
                        bigImageView.setVisibility(View.GONE);
                        ViewLog.logDebug("Big AdView is hide");
                    }
                    break;

                default:
                    if (bigImageView != null) {
                        bigImageView.setVisibility(View.GONE);
                    }
                    break;
            }

            result = true;
        }
        return result;
    }

    /**
     * 当inflate卡片view后，初始化view各个控件
     * 
     * @param type : 卡片类型
     */
    private void initViews(String type) {
        // Picks the set of view IDs by template family. An unrecognized template only logs an
        // error, and every view field stays unset.
        switch (cardTemplateID) {
            case "ckbigad":
            case "ck_smad":
                initCkViews();
                break;

            case "du_smad":
            case "dugenad":
            case "dubigad":
                initDuViews();
                break;
            default:
                String message = type + "initViews error not a reasonable type";
                ViewLog.logError("initViews error not a reasonable type");
                break;
        }
    }

    /**
     * Resolves the ck layout's views. A view that is not found is logged and left null. A
     * ClassCastException skips every lookup after the one that failed, because the catch encloses
     * them all.
     */
    private void initCkViews() {
        try {
            titleView = (TextView) findView(R.id.ck_genad_ad_title);
            if (titleView == null) {
                ViewLog.logError("mAdTitle is null");
            }
            iconView = (ImageView) findView(R.id.ck_genad_ad_icon);
            if (iconView == null) {
                ViewLog.logError("mIcon is null");
            }
            descriptionView = (TextView) findView(R.id.ck_genad_ad_des);
            if (descriptionView == null) {
                ViewLog.logError("mAdDescription is null");
            }
            actionButton = (Button) findView(R.id.ck_genad_ad_download_btn);
            if (actionButton == null) {
                ViewLog.logError("mADActionButton is null");
            }
            bigImageView = (ImageView) findView(R.id.ck_genad_ad_img);
            if (bigImageView == null) {
                ViewLog.logError("mBigAdView is null");
            }
        } catch (ClassCastException cce) {
            ViewLog.logError(cce.toString());
        }
    }

    /**
     * 单个卡片绑定单个资源
     * 
     * @param cardMetaData : 卡片数据
     */
    private void bindAdResources(AbstractCard cardMetaData) {
        Map<String, CardDataGroup> resourcesMap = cardMetaData.getGroups();
        // Iteration follows the map's entry order, and each group is bound to the view matching
        // its name.
        Iterator it = resourcesMap.entrySet().iterator();
        ViewLog.logDebug(" Ad res size = " + resourcesMap.size());

        // Cleared first, so an image bound for an earlier card cannot keep the large image visible
        // for this one.
        hasBigImage = false;
        while (it.hasNext()) {
            Map.Entry<String, CardDataGroup> pairs = (Map.Entry<String, CardDataGroup>) it
                    .next();
            CardDataGroup res = pairs.getValue();
            ViewLog.logDebug("Key = " + pairs.getKey() + ", type = "
                    + res.getName());
            // Dispatch uses the group's name, not its map key. The ck layout has no rating views,
            // so a rate group falls to the error branch here.
            switch (res.getName()) {

                case "icon":

                    bindIconView(res, cardMetaData);
                    break;
                case "title":
                    bindTitleView(res, cardMetaData);
                    break;
                case "img":
                    bindBigImage(res, cardMetaData);
                    hasBigImage = true;
                    break;

                case "des":
                    bindDescription(res, cardMetaData);
                    break;

                case "actiontext":
                    bindActionButton(res, cardMetaData);
                    break;
                default:
                    ViewLog.logError("Error file type, parse resource is wrong type = "
                            + res.getName());
                    break;
            }
        }

    }

    /**
     * 根据资源的类型绑定到各view控件
     * 
     * @param cardMetaData : 卡片数据
     */
    private void bindDuAdResources(AbstractCard cardMetaData) {
        Map<String, CardDataGroup> resourcesMap = cardMetaData.getGroups();
        Iterator it = resourcesMap.entrySet().iterator();
        // Both flags are reset before the loop so that the state of a previously bound card does
        // not carry over.
        hasBigImage = false;
        hasRate = false;
        ViewLog.logDebug(" Ad res size = " + resourcesMap.size());
        while (it.hasNext()) {
            Map.Entry<String, CardDataGroup> pairs = (Map.Entry<String, CardDataGroup>) it
                    .next();
            CardDataGroup res = pairs.getValue();
            ViewLog.logDebug("Key = " + pairs.getKey() + ", type = "
                    + res.getName());
            // Same routing as the ck binder, plus rate. actiontext goes to the download layout
            // instead of a button.
            switch (res.getName()) {

                case "icon":
                    bindIconView(res, cardMetaData);
                    break;
                case "title":
                    bindTitleView(res, cardMetaData);
                    break;
                case "img":
                    bindBigImage(res, cardMetaData);
                    hasBigImage = true;
                    break;
                case "des":
                    bindDescription(res, cardMetaData);
                    break;
                // Binding a rate group makes both the rating text and the rating image visible.
                // Without a rate group their visibility stays as it was.
                case "rate":
                    hasRate = true;
                    bindRate(res, cardMetaData);
                    if (hasRate) {
                        rateTextView.setVisibility(View.VISIBLE);
                        rateImageView.setVisibility(View.VISIBLE);
                    }
                    break;

                // The text is bound into actionText, but the tag and the click handling go on the
                // surrounding download layout, which onAction later reads.
                case "actiontext":
                    bindActionText(res, cardMetaData);
                    break;
                default:
                    ViewLog.logError("Error file type =" + res.getName());
                    break;
            }
        }
    }

    /**
     * Resolves the du layout's views, including the rating views and the download layout. As with
     * the ck lookup, missing views are logged and left null, and a ClassCastException skips the
     * remaining lookups.
     */
    private void initDuViews() {
        try {
            titleView = (TextView) findView(R.id.brain_ad_app_title);
            if (titleView == null) {
                ViewLog.logError("mAdTitle is null");
            }
            iconView = (ImageView) findView(R.id.brain_ad_icon);
            if (iconView == null) {
                ViewLog.logError("mIcon is null");
            }
            descriptionView = (TextView) findView(R.id.brain_ad_app_description);
            if (descriptionView == null) {
                ViewLog.logError("mAdDescription is null");
            }
            downloadButtonLayout = (LinearLayout) findView(R.id.brain_ad_download_btn);
            if (downloadButtonLayout == null) {
                ViewLog.logError("mADActionButton is null");
            }
            actionText = (TextView) findView(R.id.brain_ad_download_content);
            if (actionText == null) {
                ViewLog.logError("mADActionText is null");
            }

            rateTextView = (TextView) findView(R.id.brain_ad_app_rate_bar_txt);
            if (rateTextView == null) {
                ViewLog.logError("mRateTextView is null");
            }

            rateImageView = (ImageView) findView(R.id.brain_ad_app_rate_img);
            if (rateImageView == null) {
                ViewLog.logError("mRateImg is null ");
            }

            bigImageView = (ImageView) findView(R.id.brian_ad_image);
            if (bigImageView == null) {
                ViewLog.logError("mBigAdView is null");
            }
        } catch (ClassCastException cce) {
            ViewLog.logError(cce.toString());
        }
    }

    /**
     * Reads the ViewActionTag a binder placed on the clicked view and reports it, together with
     * this card and its export ID, through the generator from the factory.
     */
    @Override
    public void onClick(View v) {
        // 点击后处理
        CardViewGenerator2 cards = (CardViewGenerator2) CardViewGeneratorFactory
                .createGenerator(context);
        ViewActionTag tag = (ViewActionTag) v.getTag();
        cards.reportCardAction(cardMetaData, exportID, tag);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, String failReason) {
        // Unlike the base view, which only logs the failure, this sends a statistic that carries
        // the image URI.
        StatReporter.getInstance().reportString(924, 924015, imageUri);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    /**
     * bind type icon
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindIconView(CardDataGroup res, AbstractCard cardMetaData) {
        // The tag's payload is the group ID, and it is attached before image binding.
        ViewActionTag iconTag = new ViewActionTag();
        iconTag.payload = res.getId();
        iconView.setTag(iconTag);
        CardViewBinder.bindImage(this, res, iconView, cardMetaData.getSubtitle());
        // For mb cards the tag is marked NO_ACTION and no click action is attached. Other card
        // types get a click action built from the card's descriptors.
        if (cardType.equals("mb")) {
            iconTag.actionType = "NO_ACTION";
        } else {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    iconView);
        }
    }

    /**
     * bind type title
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindTitleView(CardDataGroup res, AbstractCard cardMetaData) {
        ViewActionTag titleTag = new ViewActionTag();
        titleTag.payload = res.getId();
        titleView.setTag(titleTag);
        CardViewBinder.bindText(res, titleView, cardMetaData.getSubtitle());
        // Follows the same mb rule as the icon: the tag is marked NO_ACTION instead of having a
        // click action bound.
        if (cardType.equals("mb")) {
            titleTag.actionType = "NO_ACTION";
        } else {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    titleView);
        }

    }

    /**
     * bind type description
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindDescription(CardDataGroup res, AbstractCard cardMetaData) {
        ViewActionTag desTag = new ViewActionTag();
        desTag.payload = res.getId();
        descriptionView.setTag(desTag);
        CardViewBinder.bindText(res, descriptionView, cardMetaData.getSubtitle());
        ViewLog.logDebug("BannderAdView des =" + descriptionView.getText());
        // For mb cards, a description that binds to empty text hides the view, and no click action
        // is added. Other types always get a click action and are never hidden here.
        if (cardType.equals("mb")) {
            if (descriptionView.getText().equals("")) {
                ViewLog.logDebug("Mobular des is empty");
                descriptionView.setVisibility(View.GONE);
            }
        } else {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    descriptionView);
        }
    }

    /**
     * bind type rate
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindRate(CardDataGroup res, AbstractCard cardMetaData) {
        ViewActionTag rateTag = new ViewActionTag();
        rateTag.payload = res.getId();
        // Only the rating text carries the tag and the click action; the rating image gets
        // neither.
        rateTextView.setTag(rateTag);
        CardViewBinder.bindRating(res, rateTextView, cardMetaData.getSubtitle());
        if (!cardType.equals("mb")) {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    rateTextView);
        }

    }

    /**
     * bind type action_text
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindActionText(CardDataGroup res, AbstractCard cardMetaData) {
        CardViewBinder.bindText(res, actionText, cardMetaData.getSubtitle());
        ViewActionTag actionTextTag = new ViewActionTag();
        actionTextTag.payload = res.getId();
        downloadButtonLayout.setTag(actionTextTag);
        // For mb cards a plain click listener is registered with the card held by this view
        // (this.cardMetaData) rather than the argument. Other types get the descriptor-driven
        // click action.
        if (cardType.equals("mb")) {
            CardViewBinder.registerClickListener(this, this.cardMetaData, downloadButtonLayout);
        } else {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    downloadButtonLayout);
        }
    }

    /**
     * bind type actionbutton
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindActionButton(CardDataGroup res, AbstractCard cardMetaData) {
        // The button text is bound first, and then fixed bounds are applied through setViewBounds.
        CardViewBinder.bindButton(res, actionButton, cardMetaData.getSubtitle());
        CardViewBinder.setViewBounds(actionButton, 20, 20, 16, 16);
        ViewActionTag actionTag = new ViewActionTag();
        actionTag.payload = res.getId();
        actionButton.setTag(actionTag);
        // Same mb split as the du action text, applied to the ck button.
        if (cardType.equals("mb")) {
            CardViewBinder.registerClickListener(this, this.cardMetaData, actionButton);
        } else {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    actionButton);
        }
    }

    /**
     * bind type img
     * 
     * @param res : 资源
     * @param cardMetaData : 卡片
     */
    private void bindBigImage(CardDataGroup res, AbstractCard cardMetaData) {
        ViewActionTag bigImageTag = new ViewActionTag();
        bigImageTag.payload = res.getId();
        bigImageView.setTag(bigImageTag);
        CardViewBinder.bindImage(this, res, bigImageView, cardMetaData.getSubtitle());
        // mb cards keep only the tag on the large image. Other types also get a descriptor-driven
        // click action.
        if (!cardType.equals("mb")) {
            CardViewBinder.bindClickAction(this, res.getId(), cardMetaData.getDescriptors(),
                    bigImageView);
        }
    }

    @Override
    public void onAction(String actionType) {
        // The actionType argument is not consulted. The reported tag comes from the main action
        // view of the template family.
        CardViewGenerator2 cards = (CardViewGenerator2) CardViewGeneratorFactory
                .createGenerator(context);
        ViewActionTag tag = null;
        // ck templates read the button's tag and du templates read the download layout's tag. Any
        // other template reports a null tag.
        switch (cardTemplateID) {
            case "ck_smad":
            case "ckbigad":
                tag = (ViewActionTag) actionButton.getTag();
                break;

            case "du_smad":
            case "dubigad":
            case "dugenad":
                tag = (ViewActionTag) downloadButtonLayout.getTag();
                break;

            default:
                break;
        }
        cards.reportCardAction(cardMetaData, exportID, tag);
    }
}
