/*
 * Shows a small overlay window through the system WindowManager, fills in its title and subtitle
 * text, mirrors its layout for the left or right screen edge, and animates its panel in and back
 * out. Each show method sets the text and leftSide, then calls show and slideIn. show positions
 * the root view and attaches it; slideIn slides the panel in over 500 ms. Its
 * SlideOutDelayListener posts slideOut 2000 ms after the slide-in ends, and SlideOutEndListener
 * then hides the view and notifies the MenuHideCallback. leftSide must be set before show, because
 * updatePosition reads it.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.ObjectAnimator;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;

public class FloatMenuView {
    /**
     * Called by SlideOutEndListener after the slide-out hides the view; null means no one is told.
     */
    MenuHideCallback listener = null;
    /**
     * Set true by slideIn and cleared by SlideOutEndListener only once a slide-out animation ends.
     */
    boolean animating = false;
    LinearLayout rootView = null;
    LayoutParams layoutParams = null;
    WindowManager windowManager = null;
    TextView titleView;
    TextView subtitleView;
    LinearLayout panel;
    LinearLayout iconContainer;
    LinearLayout arrowLayout;
    LinearLayout closeLayout;
    /**
     * Ensures addView runs only on the first show; later calls only update the existing window's
     * layout.
     */
    boolean attached = false;
    /**
     * Chooses the mirrored layout in updatePosition and the direction the panel slides in and out.
     */
    boolean leftSide = true;
    float collapsedWidth = FloatWndUtils.dpToPx(46.0f);
    float collapsedHeight = FloatWndUtils.dpToPx(38.0f);
    /**
     * Start margin for the title and subtitle: 32dp when docked on the left side, 15dp on the
     * right.
     */
    int edgeMarginLeft = ((int) FloatWndUtils.dpToPx(32.0f));
    int edgeMarginRight = ((int) FloatWndUtils.dpToPx(15.0f));

    public FloatMenuView(LinearLayout view, LayoutParams params) {
        this.rootView = view;
        this.layoutParams = params;
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) ApplicationUtils.getApplicationContext().getSystemService("window");
        }
        // If the view is null, the child references stay null, so the show methods need a non-null
        // view.
        if (this.rootView != null) {
            this.titleView = (TextView) this.rootView.findViewById(R.id.title);
            this.subtitleView = (TextView) this.rootView.findViewById(R.id.subtitle);
            this.panel = (LinearLayout) this.rootView.findViewById(R.id.panel);
            this.iconContainer = (LinearLayout) this.rootView.findViewById(R.id.container);
            this.arrowLayout = (LinearLayout) this.rootView.findViewById(R.id.arrow_container);
            this.closeLayout = (LinearLayout) this.rootView.findViewById(R.id.close_container);
        }
    }

    public void setListener(MenuHideCallback listener) {
        this.listener = listener;
    }

    public void hide() {
        // 4 is View.INVISIBLE, so the view is not drawn but keeps its space; the slide-out uses
        // GONE instead.
        this.rootView.setVisibility(4);
    }

    public void show(int x, int y) {
        // Updates the params first, so both addView and updateViewLayout use the new position.
        updatePosition(x, y);
        if (!this.attached) {
            this.windowManager.addView(this.rootView, this.layoutParams);
            this.attached = true;
        }
        this.windowManager.updateViewLayout(this.rootView, this.layoutParams);
    }

    // Places the window next to the given point and mirrors the layout for the left or right side
    private void updatePosition(int x, int y) {
        // On the left side the window sits 3dp right of x; on the right side it sits 90dp left of
        // x. For example, at density 2 with x = 200 px, the left side gives 206 and the right side
        // gives 20.
        this.layoutParams.x = (int) ((this.leftSide ? FloatWndUtils.dpToPx(3.0f) : -FloatWndUtils.dpToPx(90.0f)) + ((float) x));
        this.layoutParams.y = (int) (((float) y) + FloatWndUtils.dpToPx(3.0f));
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) this.titleView.getLayoutParams();
        LinearLayout.LayoutParams subtileLayoutParams = (LinearLayout.LayoutParams) this.subtitleView.getLayoutParams();
        titleLayoutParams.setMargins(this.leftSide ? this.edgeMarginLeft : this.edgeMarginRight, titleLayoutParams.topMargin, titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);
        subtileLayoutParams.setMargins(this.leftSide ? this.edgeMarginLeft : this.edgeMarginRight, subtileLayoutParams.topMargin, subtileLayoutParams.rightMargin, subtileLayoutParams.bottomMargin);
        this.titleView.setLayoutParams(titleLayoutParams);
        this.subtitleView.setLayoutParams(subtileLayoutParams);
        // The arrow is shown only on the left side and the close button only on the right (0 is
        // VISIBLE, 8 is GONE).
        this.arrowLayout.setVisibility(this.leftSide ? 0 : 8);
        this.closeLayout.setVisibility(this.leftSide ? 8 : 0);
        LinearLayout.LayoutParams iconContainerLayoutParams = (LinearLayout.LayoutParams) this.iconContainer.getLayoutParams();
        // Gravity 5 is RIGHT and 3 is LEFT, so the icons sit on the side away from the screen
        // edge.
        iconContainerLayoutParams.gravity = this.leftSide ? 5 : 3;
        this.iconContainer.setLayoutParams(iconContainerLayoutParams);
        this.panel.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources().getDrawable(this.leftSide ? R.drawable.floatwnd_tip_bg_reverted : R.drawable.floatwnd_tip_bg));
    }

    public void slideIn() {
        this.animating = true;
        // The panel starts 90dp off toward its docked edge (negative on the left side) and ends at
        // translation 0.
        float fromValue = this.leftSide ? -FloatWndUtils.dpToPx(90.0f) : FloatWndUtils.dpToPx(90.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.panel, "translationX", new float[]{fromValue, 0.0f});
        // Made visible before the animation starts, because an earlier slide-out left it GONE.
        this.rootView.setVisibility(0);
        // When this slide-in ends, the listener schedules slideOut two seconds later.
        animator.addListener(new SlideOutDelayListener(this));
        animator.setDuration(500).start();
    }

    public void slideOut() {
        // Mirror of slideIn: the panel moves from 0 back 90dp toward the edge it came from.
        float toValue = this.leftSide ? -FloatWndUtils.dpToPx(90.0f) : FloatWndUtils.dpToPx(90.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.panel, "translationX", new float[]{0.0f, toValue});
        animator.addListener(new SlideOutEndListener(this));
        animator.setDuration(500).start();
    }

    private String getString3(int id) {
        return ApplicationUtils.getApplicationContext().getResources().getString(id);
    }

    public void showTitle(int x, int y, boolean leftSide) {
        this.titleView.setText(getString3(R.string.floatmenu_default_txt));
        // Only the title is shown, so the subtitle is removed from the layout.
        this.subtitleView.setVisibility(8);
        this.leftSide = leftSide;
        show(x, y);
        slideIn();
    }

    public void showTitleAndSubtitle(int x, int y, boolean leftSide) {
        this.titleView.setText(getString3(R.string.notification_title_txt));
        this.subtitleView.setText(getString3(R.string.notification_subtitle_txt));
        this.subtitleView.setVisibility(0);
        this.leftSide = leftSide;
        show(x, y);
        slideIn();
    }

    public void showStats(int x, int y, int sizeByKb, int processTotal, boolean leftSide) {
        // Integer division turns KB into whole MB, rounding down; for example, 2500 KB shows as 2.
        this.titleView.setText(String.format(getString3(R.string.floatmenu_title), new Object[]{Integer.valueOf(sizeByKb / 1024)}));
        this.subtitleView.setText(String.format(getString3(R.string.floatmenu_subtitle), new Object[]{Integer.valueOf(processTotal)}));
        this.subtitleView.setVisibility(0);
        this.leftSide = leftSide;
        show(x, y);
        slideIn();
    }
}
