/*
 * Shows up to six selectable mark labels. Each label is made of a row, its text, an icon picked
 * from the label name, and a check icon marking selection. bindLabels must run first: it collects
 * the six views of each kind into index-aligned lists, attaches the shared click listener, fills
 * the first labels.size() rows and builds one scale animation per check icon. Later calls find a
 * row by comparing its current text with a label name, then change that row's text or check icon.
 * The selection is also tracked in the static selectedView, shared by every instance;
 * refreshSelection reads it and clearSelection resets it.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

import java.util.ArrayList;
import java.util.List;

public class MarkLabelsView extends RelativeLayout {
    private Context context;
    private MarkLabelsClickListener clickListener;
    /** 静态选中标签View，只能有一个选项*/
    static View selectedView;
    /**
     * Handler主线程逻辑
     */
    Handler handler;
    /**
     * 标记标签的线性布局
     */
    List<LinearLayout> labelLines;
    /**
     * 标记标签的字
     */
    List<TextView> labelTexts;
    /**
     * 标记标签的图片
     */
    private List<ImageView> labelPhotos;
    /**
     * The check icons are index-aligned with labelLines, labelTexts, labelPhotos and animations,
     * so index i always means the same row.
     */
    List<ImageView> selectedIcons;
    /**
     * 缩放动画
     */
    private List<ScaleAnimation> animations;
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is created here, so bindLabels must be called after inflation finishes or
        // the rows would be given a null listener.
        clickListener = new MarkLabelsClickListener(this);
    }
        
    public MarkLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }
    
    public MarkLabelsView(Context context) {
        super(context);
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }
    
    /**
     * The label is matched exactly and case-sensitively against nine names. Anything else,
     * including text with a count already appended, gets the unknown icon.
     */
    public void setLabelIcon(ImageView imageView, String label) {
        switch (label) {
        case "广告": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_advertisement_36);
            break;
        }
        case "中介": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_intermediary_36);
            break;
        }
        case "诈骗": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_swindle_36);
            break;
        }
        case "金融": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_finance_36);
            break;
        }
        case "骚扰": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_harass_36);
            break;
        }
        case "保险": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_insurance_36);
            break;
        }
        case "猎头": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_headhunting_36);
            break;
        }
        case "外卖": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_waimai_36);
            break;
        }
        case "快递": {
            imageView.setBackgroundResource(R.drawable.antispam_icon_fastmail_36);
            break;
        }
        default: {
            imageView.setBackgroundResource(R.drawable.antispam_icon_unknown_36);
            break;
        }
            
        }
    }
    
    /**
     * 初始化变量，并设置监听。
     * @param labels
     */
    public void bindLabels(Handler handler,List<String> labels){
        // Every call rebuilds the lists from the layout in the same fixed order, which keeps the
        // four lists aligned by index.
        this.handler = handler;
        labelLines = new ArrayList<LinearLayout>();
        labelLines.add((LinearLayout)(findViewById(R.id.label_line11)));
        labelLines.add((LinearLayout)(findViewById(R.id.label_line12)));
        labelLines.add((LinearLayout)(findViewById(R.id.label_line13)));
        labelLines.add((LinearLayout)(findViewById(R.id.label_line21)));
        labelLines.add((LinearLayout)(findViewById(R.id.label_line22)));
        labelLines.add((LinearLayout)(findViewById(R.id.label_line23)));
       
        labelTexts = new ArrayList<TextView>();
        labelTexts.add((TextView)findViewById(R.id.label_test11));
        labelTexts.add((TextView)findViewById(R.id.label_test12));
        labelTexts.add((TextView)findViewById(R.id.label_test13));
        labelTexts.add((TextView)findViewById(R.id.label_test21));
        labelTexts.add((TextView)findViewById(R.id.label_test22));
        labelTexts.add((TextView)findViewById(R.id.label_test23));
        
        labelPhotos = new ArrayList<ImageView>();
        labelPhotos.add((ImageView)findViewById(R.id.label_photo11));
        labelPhotos.add((ImageView)findViewById(R.id.label_photo12));
        labelPhotos.add((ImageView)findViewById(R.id.label_photo13));
        labelPhotos.add((ImageView)findViewById(R.id.label_photo21));
        labelPhotos.add((ImageView)findViewById(R.id.label_photo22));
        labelPhotos.add((ImageView)findViewById(R.id.label_photo23));
        
        selectedIcons = new ArrayList<ImageView>();
        selectedIcons.add((ImageView)findViewById(R.id.label_selected11));
        selectedIcons.add((ImageView)findViewById(R.id.label_selected12));
        selectedIcons.add((ImageView)findViewById(R.id.label_selected13));
        selectedIcons.add((ImageView)findViewById(R.id.label_selected21));
        selectedIcons.add((ImageView)findViewById(R.id.label_selected22));
        selectedIcons.add((ImageView)findViewById(R.id.label_selected23));
        
        // 设置点击事件
        for(int i = 0; i < labelLines.size(); ++i){
            // All six rows get the listener, including any that stay hidden.
            labelLines.get(i).setOnClickListener(clickListener);
        }
        
        // labels must have at most six entries, because index k reaches into the six-element
        // lists. Rows at or past labels.size() keep the visibility and text the layout gave them.
        for(int k = 0; k < labels.size(); ++k){
            labelLines.get(k).setVisibility(View.VISIBLE);
            labelTexts.get(k).setText(labels.get(k));
        }
       for(int i =0;i<labels.size();++i){
            setLabelIcon(labelPhotos.get(i), labels.get(i));
        }
        // 初始化动画
        animations = new ArrayList<ScaleAnimation>();
        // One animation object is created per check icon at the same index, so refreshSelection
        // and selectLabel can start animations.get(i) on icon i.
        for(int i = 0; i < selectedIcons.size(); ++i){
            ScaleAnimation animation = getmScaleAnimation();
            animations.add(animation);
        }
        
    }
    
    /**
     * 显示标签字和次数
     * @param label
     * @param count
     */
    public void showLabelCount(String label, int count){
        // This rewrites the first row whose current text equals label, ignoring case. For example,
        // count 4 gives the label, then antispam_times_word_begin, "4" and
        // antispam_times_word_end; a count of zero or below writes the bare label. Matching reads
        // the current text, so call showLabelSelected or selectLabel for a label before appending
        // its count here.
        for(int j = 0; j<labelTexts.size();j++){
            if(labelTexts.get(j).getText().toString().compareToIgnoreCase(label)==0){
                String lastCount ="";
                if(count > 0){
                    lastCount = label+context.getString(R.string.antispam_times_word_begin)+Integer.toString(count)+context.getString(R.string.antispam_times_word_end);
                }else{
                    lastCount = label;
                }
                labelTexts.get(j).setText(lastCount);
                break;
            }
        }
    }
    
    /** 显示标签被选中，前提是 此标签已经显示
      * @param label 标签名
      */
    public void showLabelSelected(String label){
        // Only the first row matching without regard to case gets its check icon shown. Other
        // check icons keep their current state.
        for(int j = 0; j<labelTexts.size();j++){
            if(labelTexts.get(j).getText().toString().compareToIgnoreCase(label)==0){
               selectedIcons.get(j).setVisibility(View.VISIBLE);
               break;
            }
        }
    }
    
    /**
     * 通过标签名,显示标签选中
     */
    public void selectLabel(String label) {
        // Unlike showLabelSelected, matching here is case-sensitive, and every non-matching check
        // icon is hidden. Each row whose text equals label is shown and animated.
        for (int i = 0; i < selectedIcons.size(); ++i) {
            if (labelTexts.get(i).getText().toString().equals(label)) {
                selectedIcons.get(i).setVisibility(View.VISIBLE);
                selectedIcons.get(i).startAnimation(animations.get(i));
            } else {
                selectedIcons.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }
  
    /**
     * 更新标签选中状态
     * @param hide 隐藏
     */
    public void refreshSelection(boolean hide) {
        // Icons are compared by identity with the static selectedView. Every other check icon is
        // hidden, and the matching one is hidden when hide is true or shown and animated
        // otherwise. When selectedView is null, all icons end up hidden.
        for (int i = 0; i < selectedIcons.size(); ++i) {
            if (selectedIcons.get(i) != selectedView) {
                selectedIcons.get(i).setVisibility(View.INVISIBLE);
            } else {
                if (hide) {
                    selectedIcons.get(i).setVisibility(View.INVISIBLE);
                } else {
                    selectedIcons.get(i).setVisibility(View.VISIBLE);
                    selectedIcons.get(i).startAnimation(animations.get(i));
                }
            }
        }
    }
     /** 选中标签时的动画**/
    public ScaleAnimation getmScaleAnimation() {
        // The icon scales from 1.5 times to normal size on both axes, about its own centre, over
        // 500 ms, so a newly shown check shrinks into place.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(500);
        return mScaleAnimation;
        
    }
    
    public void clearSelection() {
        // This clears the shared selection for every instance. The check icons themselves change
        // only on the next refreshSelection.
        selectedView = null;
    }
}
