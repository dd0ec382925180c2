/*
 * Title bar inflated from common_title_bar and configured from BdTitleBar XML attributes. The
 * constructor reads the background color, the setting-button flag and its intent action, the title
 * and the back icon. onFinishInflate then applies these to the inflated children through
 * applyStyle. The setters attach click listeners or change the title later; each looks up its
 * child by id and does nothing if the child is missing.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.commonui.R;

/**
 * 通用标题栏，定制化各项属性。
 */
public class BdTitleBar extends LinearLayout {
    private int backgroundColor;
    private boolean settingBtnEnabled;
    String settingBtnIntentAction;
    private String title;
    private int backBtnIconRes;

    public BdTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BdTitleBar);
        backgroundColor = a.getColor(R.styleable.BdTitleBar_bkg_color, -1); // -1 表示未设置背景色
        settingBtnEnabled = a.getBoolean(R.styleable.BdTitleBar_setting_btn, false);
        title = a.getString(R.styleable.BdTitleBar_title_str);
        settingBtnIntentAction = a.getString(R.styleable.BdTitleBar_setting_btn_intent_action);
        // Falls back to the default back arrow drawable when the attribute is absent.
        backBtnIconRes = a.getResourceId(R.styleable.BdTitleBar_back_btn_icon,
                R.drawable.common_btn_topbar_back_24);
        a.recycle();

        inflate(getContext(), R.layout.common_title_bar, this);
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Runs from onFinishInflate, after the children inflated in the constructor exist. The setting
     * button is shown and wired only when setting_btn is true, while the back button's icon is
     * always set.
     */
    private void applyStyle() {
        if (backgroundColor != -1) {
            RelativeLayout rootLayout = (RelativeLayout) BdTitleBar.this
                    .findViewById(R.id.common_title_bar_root);
            if (rootLayout != null)
                rootLayout.setBackgroundColor(backgroundColor);
        }

        if (settingBtnEnabled) {
            ImageButton settingBtn = (ImageButton) BdTitleBar.this
                    .findViewById(R.id.common_title_bar_setting_btn);
            if (settingBtn != null) {
                settingBtn.setVisibility(VISIBLE);
                // Replaced if setSettingBtnClickListener is called later, because a view holds
                // only one click listener.
                settingBtn.setOnClickListener(new TitleBarClickListener(this));
            }
        }

        // A null or empty title leaves the text the layout already has.
        if (title != null && !title.isEmpty()) {
            TextView titleView = (TextView) findViewById(R.id.commom_title_bar_title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }

        ImageButton backBtn = (ImageButton) BdTitleBar.this
                .findViewById(R.id.common_title_bar_back_btn);
        if (backBtn != null) {
            backBtn.setImageResource(backBtnIconRes);
        }
    }

    /**
     * 设置设置按钮的监听器。
     *
     * @param listener 监听器
     */
    public void setSettingBtnClickListener(OnClickListener listener) {
        // Also makes the setting button visible, even when setting_btn was false in XML.
        bindClickListener(R.id.common_title_bar_setting_btn, listener);
    }

    /**
     * 设置返回按钮的监听器。
     *
     * @param listener 监听器
     */
    public void setBackBtnClickListener(OnClickListener listener) {
        bindClickListener(R.id.common_title_bar_back_btn, listener);
    }

    /**
     * Shows the button as well as wiring its listener; an id with no matching view makes the call
     * do nothing.
     */
    private void bindClickListener(int viewId, OnClickListener listener) {
        ImageButton btn = (ImageButton) BdTitleBar.this.findViewById(viewId);
        if (btn != null) {
            btn.setOnClickListener(listener);
            btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyStyle();
    }

    /**
     * A null or empty title is stored, but the text already shown is left in place rather than
     * cleared.
     */
    public void setTitle(String title) {
        this.title = title;
        if (this.title != null && !this.title.isEmpty()) {
            TextView titleView = (TextView) findViewById(R.id.commom_title_bar_title);
            if (titleView != null) {
                titleView.setText(this.title);
            }
        }
    }
}
