package com.baidu.mobileguardian.antispam.modules.threeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A vertical group of FloatingActionButtons under a "+" button. The "+" button expands or
 * collapses the group; the listener hides the filter while the group is expanded.
 */
public class FloatingActionsMenu extends LinearLayout implements View.OnClickListener {
    private boolean expanded;
    private Button toggleButton;
    private FilterVisibilityListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toggleButton = new Button(context);
        toggleButton.setText("+");
        toggleButton.setOnClickListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(toggleButton);
        showActions(false);
    }

    public void setOnFloatingActionsMenuUpdateListener(FilterVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void start() {
        expand();
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            showActions(true);
            if (listener != null) {
                listener.onHide();
            }
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            showActions(false);
            if (listener != null) {
                listener.onShow();
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != toggleButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
