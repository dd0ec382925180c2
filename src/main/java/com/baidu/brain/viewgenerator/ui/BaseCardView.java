/*
 * Base card view that holds the card data, the template ID and the export ID. setExportID and
 * setCardMetaData parse the numeric values used by a display statistic, storing -1 when a value is
 * not a number. When the view is attached, that statistic is reported only if all three values
 * parsed. Attach and detach are always forwarded to the card view generator with the current card.
 * inflateLayout and bindCardData succeed without doing anything, and subclasses override them.
 */
package com.baidu.brain.viewgenerator.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.brain.cachecontroller.image.ImageLoadingListener;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.viewgenerator.CardViewGenerator2;
import com.baidu.brain.viewgenerator.CardViewGeneratorFactory;
import com.baidu.brain.viewgenerator.util.ViewLog;

/**
 * 负责渲染单个卡片的View。
 */
public class BaseCardView extends LinearLayout implements View.OnClickListener, ImageLoadingListener {

    /**
     * 卡片数据
     */
    protected AbstractCard cardMetaData;

    /**
     * 卡片的角标ID
     */
    protected String exportID;

    /**
     * 卡片所使用的模板ID
     */
    protected String cardTemplateID = "";

    /**
     * 卡片类型
     */
    protected String cardType;

    /**
     * 卡片PV展现统计上报使用的产品ID
     */
    private int produceID;

    /**
     * 卡片PV展现统计上报使用的角标序列号
     */
    private int exportNumber;

    /**
     * 卡片PV展现统计上报使用的卡片ID
     */
    private int cardID;

    public BaseCardView(Context context) {
        super(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null when no child has the ID. A ClassCastException is logged and rethrown, so
     * callers must catch it themselves, as the ad card's lookups do.
     */
    public final View findView(int id) {
        View result = null;
        try {
            result = this.findViewById(id);
        } catch (ClassCastException cce) {
            ViewLog.logError("Could not cast View to concrete class." + cce);
            // This is a real error, so throw an error.
            throw cce;
        }
        return result;
    }

    /**
     * 设置卡片模板ID
     */
    public void setCardTemplateID(String cardTemplateID) {
        this.cardTemplateID = cardTemplateID;
    }

    /**
     * 获取card模板ID
     */
    public String getCardTemplateID() {
        return this.cardTemplateID;
    }

    /**
     * 绑定卡片的角标信息到Card视图
     * 
     * @param exportID: 卡片角标ID
     */
    public void setExportID(String exportID) {
        // For example, "3" gives exportNumber 3, while "abc" or null gives -1, which suppresses
        // the display statistic on attach.
        this.exportID = exportID;
        try {
            exportNumber = Integer.parseInt(getExportID());
        } catch (NumberFormatException e) {
            exportNumber = -1;
        }
    }

    /**
     * 获取绑定到视图上的卡片角标ID
     */
    public String getExportID() {
        return this.exportID;
    }

    /**
     * 绑定卡片实体数据到视图上。
     * 
     * @param cardMetaData : 卡片数据实体
     */
    public void setCardMetaData(AbstractCard cardMetaData) {
        this.cardMetaData = cardMetaData;
        // The card must be non-null because its subtitle is read at once. The subtitle becomes
        // cardType, which subclasses compare against "mb".
        this.cardType = this.cardMetaData.getSubtitle();
        // A parse failure in either value sets both to -1. If the app ID fails, the card ID is
        // never parsed.
        try {
            produceID = Integer.parseInt(CommonConfig.instance.getAppId());

            cardID = Integer.parseInt(cardMetaData.getId());
        } catch (NumberFormatException e) {
            produceID = -1;
            cardID = -1;
        }
    }

    /**
     * 获取卡片的ID。
     */
    public String getCardID() {
        // Returns an empty string, not null, when no card has been bound.
        String cardID = "";
        if (this.cardMetaData != null) {
            cardID = this.cardMetaData.getId();
        }
        return cardID;
    }

    /**
     * 根据卡片的类型填充显示卡片的布局。
     * 
     * @param layoutResID ： 卡片模板布局
     * @param type ： 卡片类型
     * @return inflate执行的结果
     */
    public boolean inflateLayout(int layoutResID, String type) {
        // The default reports success without inflating anything.
        return true;
    }

    /**
     * 根据卡片类型显示卡片数据。
     * 
     * @param cardMetaData ： 卡片实体类型
     * @param type ： 卡片类型
     * @return bindCardData执行的结果
     */
    public boolean bindCardData(AbstractCard cardMetaData, String type) {
        // The default reports success without binding anything.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // All three values must have parsed. If any is -1, the report is skipped, but the
        // generator is still notified below.
        if (produceID != -1 && exportNumber != -1 && cardID != -1) {
            StatReporter.getInstance().reportInt(923, 923002, produceID);
            StatReporter.getInstance().reportInt(923, 923003, exportNumber);
            StatReporter.getInstance().reportInt(923, 923004, cardID);
            ViewLog.logDebug("Data report for card show mProduceID = " + produceID
                    + ", mExportID =" + exportID + ", mCardID =" + cardID);
        }
        final Context context = getContext();
        // The generator comes from the application context. If no card was set, it receives null.
        CardViewGenerator2 cvg = (CardViewGenerator2) CardViewGeneratorFactory
                .createGenerator(context.getApplicationContext());
        cvg.onAttachWindow(cardMetaData);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final Context context = getContext();
        CardViewGenerator2 cvg = (CardViewGenerator2) CardViewGeneratorFactory
                .createGenerator(context.getApplicationContext());
        // Mirrors attach by passing the current card to the generator when the view leaves its
        // window.
        cvg.onDetachWindow(cardMetaData);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, String failReason) {
        ViewLog.logError("onLoadingFailed =" + failReason);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    public void handleMessage(Message message) {

    }
}
