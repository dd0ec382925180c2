/*
 * Preference row inflated from pref_item_lay and configured by BdPreference XML attributes: icon,
 * title, summary, clickability, an intent action and one of the button types "switch", "toggle" or
 * "checkBox". Attributes are read in the constructor, and the child views are looked up and filled
 * in onFinishInflate. onClick starts the intent within this app, hides the red point and forwards
 * the click to any visible button. buttonType decides which button getChecked and setChecked act
 * on; a missing or unknown type shows no button and getChecked returns false.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.commonui.R;

public class BdPreferenceItem extends LinearLayout implements View.OnClickListener {

    /**
     * -1 means the icon attribute is absent, so the icon view keeps the visibility it has in the
     * layout.
     */
    private int iconResId;
    private String title;
    private String summary;
    private String intentAction;
    private String buttonType;
    private boolean clickable;
    private ImageView iconView;
    private TextView titleView;
    private TextView summaryView;
    private BdToggleButton switchButton;
    private ToggleButton toggleButton;
    private CheckBox checkBox;

    /**
     * Resource id of the summary last set through setSummaryText, or 0 when the summary was
     * cleared or came from XML.
     */
    private int summaryStrResId = 0;

    public BdPreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 读取属性
     */
    void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BdPreference);
        iconResId = a.getResourceId(R.styleable.BdPreference_pref_iconId, -1);
        title = a.getString(R.styleable.BdPreference_pref_title);
        summary = a.getString(R.styleable.BdPreference_pref_summary);
        // pref_enabled defaults to false, so a row without it ends up not clickable once initViews
        // runs.
        clickable = a.getBoolean(R.styleable.BdPreference_pref_enabled, false);
        intentAction = a.getString(R.styleable.BdPreference_pref_intent_action);
        buttonType = a.getString(R.styleable.BdPreference_pref_btn_type);
        a.recycle();
        //加载页面
        inflate(getContext(), R.layout.pref_item_lay, this);
    }

    /**
     * 初始化组件的方法
     */
    void initViews() {

        iconView = (ImageView) findViewById(R.id.pref_icon);
        if (iconView != null) {
            if (iconResId != -1) {
                iconView.setImageResource(iconResId);
                iconView.setVisibility(VISIBLE);
            }
        }

        titleView = (TextView) findViewById(R.id.pref_title);
        if (titleView != null && title != null) {
            titleView.setText(title);
        }

        summaryView = (TextView) findViewById(R.id.pref_summary);
        if (summaryView != null && summary != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(VISIBLE);
        }

        switchButton = (BdToggleButton) findViewById(R.id.pref_switch_btn);
        toggleButton = (ToggleButton) findViewById(R.id.pref_toggle_btn);
        checkBox = (CheckBox) findViewById(R.id.pref_check_box);

        // Buttons not named by buttonType keep their layout visibility; onClick and setEnabled
        // later expect all three button views to be present in the layout.
        if ("switch".equals(buttonType)) {
            switchButton.setVisibility(VISIBLE);
        } else if ("toggle".equals(buttonType)) {
            toggleButton.setVisibility(VISIBLE);
        } else if ("checkBox".equals(buttonType)) {
            checkBox.setVisibility(VISIBLE);
        }

        setFocusable(true);
        // Blocking descendant focus keeps focus on the row rather than on its buttons.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // setOnClickListener makes the row clickable, so the value read from XML is applied after
        // it.
        setOnClickListener(this);
        setClickable(clickable);
    }

    /**
     * 当View结束了相关组件的inflate后回调的方法
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onClick(View v) {
        // The intent is limited to this app's package, so the action resolves only to this app's
        // own activities.
        if (intentAction != null && !intentAction.isEmpty()) {
            Intent intent = new Intent(intentAction);
            intent.setPackage(getContext().getPackageName());
            getContext().startActivity(intent);
        }
        // 将红点置为不可见。
        setRedPointVisible(false);
        // Each visible button is clicked in turn, so tapping the row acts like tapping the button;
        // setChecked also makes its button visible.
        if (switchButton.getVisibility() == VISIBLE) {
            switchButton.performClick();
        }
        if (toggleButton.getVisibility() == VISIBLE) {
            toggleButton.performClick();
        }
        if (checkBox.getVisibility() == VISIBLE) {
            checkBox.performClick();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The view is looked up on each call; if the layout has no red_point_icon, nothing happens.
     */
    public void setRedPointVisible(boolean visible) {
        ImageView redPointIcon = (ImageView) findViewById(R.id.red_point_icon);
        if (redPointIcon != null)
            redPointIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleRedDotVisible(boolean visible) {
        ImageView redDot = (ImageView) findViewById(R.id.pref_title_red_dot);
        if (redDot != null)
            redDot.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // This overwrites the XML clickable value, so a row that is disabled and then enabled
        // again becomes clickable even if pref_enabled was false.
        clickable = enabled;

        setClickable(clickable);

        checkBox.setEnabled(clickable);
        toggleButton.setEnabled(clickable);
        switchButton.setEnabled(clickable);

        int titleColor = enabled ? R.color.common_black : R.color.common_grey;

        titleView.setTextColor(getResources().getColor(titleColor));
    }

    public int getSummaryStrResId() {
        return summaryStrResId;
    }

    /**
     * The id is stored along with the text so that getSummaryStrResId can tell which string is
     * shown.
     */
    public void setSummary(int resId) {
        setSummaryText(getResources().getString(resId), resId);
    }

    /**
     * Null or empty text hides the summary and resets the stored id to 0; nothing changes if there
     * is no summary view.
     */
    public void setSummaryText(String text, int resId) {
        if (summaryView != null) {
            if (text != null && !text.isEmpty()) {
                summaryView.setText(text);
                summaryView.setVisibility(VISIBLE);
                summaryStrResId = resId;
            } else {
                summaryView.setVisibility(GONE);
                summaryStrResId = 0;
            }
        }
    }

    /**
     * Reads only the button named by buttonType, whether or not it is visible.
     */
    public boolean getChecked() {
        if ("switch".equals(buttonType)) {
            return switchButton.isChecked();
        } else if ("toggle".equals(buttonType)) {
            return toggleButton.isChecked();
        } else if ("checkBox".equals(buttonType)) {
            return checkBox.isChecked();
        }
        return false;
    }

    /**
     * Also makes the chosen button visible; an unknown buttonType changes nothing.
     */
    public void setChecked(boolean checked) {
        if ("switch".equals(buttonType)) {
            switchButton.setChecked(checked);
            switchButton.setVisibility(VISIBLE);
        } else if ("toggle".equals(buttonType)) {
            toggleButton.setChecked(checked);
            toggleButton.setVisibility(VISIBLE);
        } else if ("checkBox".equals(buttonType)) {
            checkBox.setChecked(checked);
            checkBox.setVisibility(VISIBLE);
        }
    }
}
