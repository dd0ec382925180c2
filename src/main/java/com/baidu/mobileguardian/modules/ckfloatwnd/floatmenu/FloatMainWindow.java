/*
 * Runs the draggable floating button. It owns the button's window, turns raw touches into drags,
 * taps and double taps, and coordinates the round menu, rect menu, panel window and tip bar handed
 * in through init. init must run before touches arrive, because onTouch and onTouchUp call the
 * panel, bar and menus without null checks. A press calls showStart on the panel. A move past a 4
 * dp slop becomes a drag that hides the button and any open menu. A release over the panel's
 * target area opens the panel; anywhere else it snaps the button to the nearer screen edge and
 * saves its height. restorePosition starts a memory refresh that repeats every 5 seconds.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class FloatMainWindow implements
        GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,
        View.OnTouchListener, AnimDoneCallback, MenuHiddenCallback, MenuController {

    /**
     * The lowest top the button may have when it is clicked: screen height minus 150 dp. It is
     * recomputed on every release and applied in onIconClick.
     */
    private int maxY = 0;
    private int edgeWidth = (int) FloatWndUtils.dpToPx(100f);
    /**
     * The smallest y a drag can leave the button at: 36 dp, one button height.
     */
    private int minY = (int) FloatWndUtils.dpToPx(36f);

    private FrameLayout rootLayout = null;
    private WindowManager.LayoutParams layoutParams = null;
    WindowManager windowManager = null;

    // flags
    boolean leftMode = true;

    int screenWidth = 0;
    int screenHeight = 0;

    String tag = "CkFloatMenuStartBtn";

    int buttonSize = (int) FloatWndUtils.dpToPx(36f);
    int buttonMargin = (int) FloatWndUtils.dpToPx(3f);

    FloatMenuView menuView = null;
    RoundMenu roundMenu = null;
    FloatRectMenu rectMenu = null;
    FloatPanelWindow panelWindow = null;
    FloatBarWindow barWindow = null;

    ImageView iconView = null;
    TextView countText = null;

    LinearLayout iconContainer = null;
    /**
     * Set once a move passes the slop. It is cleared on release, cancel, icon click, double tap
     * and onMenuHidden, and it blocks onIconClick for a single tap while it is set.
     */
    private boolean dragging = false;
    GestureDetector gestureDetector = null;
    /**
     * Whether rootLayout has been added to the WindowManager; showIcon adds it only once.
     */
    private boolean attached = false;
    /**
     * True from a release over the panel's target area until onMenuHidden; while it is set,
     * showIcon keeps the button hidden.
     */
    private boolean panelOpen = false;
    /**
     * Set by a move past the slop and cleared on release or cancel; it stops showIcon from showing
     * the button during a drag.
     */
    private boolean moved = false;

    /**
     * Distance from the press point, in pixels on either axis, beyond which a touch becomes a
     * drag. For example, a 3 dp wobble still counts as a tap.
     */
    int touchSlop = (int)FloatWndUtils.dpToPx(4f);
    /**
     * Edge positions: leftX puts the button 3 dp from the left edge, and rightX is screen width
     * minus 36 dp minus 3 dp, giving the same gap on the right.
     */
    int leftX = (int)FloatWndUtils.dpToPx(3f);
    int rightX;

    /**
     * downX and downY hold the ACTION_DOWN point for the slop test. lastX and lastY hold the
     * previous event's point and are overwritten after every event.
     */
    int downX;
    int downY;
    int lastX = 0;
    int lastY = 0;

    /**
     * Time of the last accepted single tap; taps within 350 ms of it are dropped.
     */
    long lastClickTime = 0;

    /**
     * Picks the round menu (true) or the rect menu. It is reread from the presenter in init and on
     * every icon click.
     */
    boolean defaultStyle = true;

    /**
     * Reads the screen size once to set rightX and maxY; if the window manager is null, these stay
     * 0. The gesture detector gets this object as both its gesture listener and its double-tap
     * listener, and onTouch feeds it every event.
     */
    public FloatMainWindow(FrameLayout rootView, WindowManager.LayoutParams layoutParams, FloatMenuView menuView) {

        this.menuView = menuView;
        this.layoutParams = layoutParams;
        this.rootLayout = rootView;

        iconView = (ImageView) rootLayout.findViewById(R.id.ck_float_icon);
        iconView.setOnTouchListener(this);

        countText = (TextView) rootLayout.findViewById(R.id.ck_float_count_text);

        iconContainer = (LinearLayout) rootLayout.findViewById(R.id.ck_float_btn_container);

        LogUtils2.logDebug(tag, "init view x " + rootLayout.getX() + " init view y " + rootLayout.getY());

        windowManager = (WindowManager)ApplicationUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if(windowManager != null) {
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            rightX = windowManager.getDefaultDisplay().getWidth() - buttonSize - buttonMargin;
            screenHeight = windowManager.getDefaultDisplay().getHeight();

            maxY = screenHeight - (int) FloatWndUtils.dpToPx(150f);
        }


        LogUtils2.logDebug(tag, "GET MEASURED WIDTH " + rootLayout.getMeasuredWidth());

        gestureDetector = new GestureDetector(ApplicationUtils.getApplicationContext(), this);
        gestureDetector.setOnDoubleTapListener(this);
    }


    /**
     * Stores only y and the side. x is not stored, because restorePosition derives it from
     * leftMode.
     */
    private void savePosition(int x, int y) {
        SharedPrefsManager.getInstance().putInt(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "CkFloatWndStartY", y);

        SharedPrefsManager.getInstance().putBoolean(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "CkFloatWndLeftMode", leftMode);
    }

    /**
     * Rereads the display size on every release, so a changed screen size is reflected in the snap
     * edge and in maxY.
     */
    public void onTouchUp(View v, MotionEvent event) {

        moved = false;

        screenHeight = windowManager.getDefaultDisplay().getHeight();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        maxY = screenHeight - (int) FloatWndUtils.dpToPx(150f);

        float x = event.getRawX();
        float y = event.getRawY();

        // A release over the panel's target area hides the bar and button and opens the panel.
        // panelOpen then keeps the button hidden until onMenuHidden.
        if(panelWindow.isInCarArea(event.getRawX(), event.getRawY())) {
            barWindow.hide();

            // just hide all and show panel
            panelWindow.show();
            panelOpen = true;

            StatisticsReporter.reportCommand(12002,
                    1, "4", "1");
            StatisticsReporter.reportLevel(3);

            hideIcon();

        } else {

            panelWindow.setVisible(false);

            // Snaps to the half that contains the release point. On a 1080 px wide screen, a
            // release at x 500 goes to leftX and one at x 600 goes to rightX.
            if(isLeftHalf(x)) {
                layoutParams.x = leftX;
                leftMode = true;
            } else {
                leftMode = false;
                rightX = screenWidth - buttonSize - buttonMargin;
                layoutParams.x = rightX;
            }

            // y changes only after a real drag; a plain tap release keeps the old y. The button is
            // centred on the finger (y minus 18 dp) and held at or below minY from the top. The
            // bottom limit, maxY, is applied later, when the button is clicked.
            if(dragging == true) {

                layoutParams.y = (int)y - buttonSize / 2;
                if(layoutParams.y < minY) {
                    layoutParams.y = minY;
                }
                windowManager.updateViewLayout(rootLayout, layoutParams);

                savePosition(layoutParams.x, layoutParams.y);

                StatisticsReporter.reportCommand(12002,
                        1, "3", "1");

                dragging = false;
            }

            // The menus learn the final side before the button reappears.
            roundMenu.setLeftAligned(leftMode);
            rectMenu.setLeftSide(leftMode);

            showIcon();
            StatisticsReporter.reportLevel(3);
        }
    }

    /**
     * Returns false after passing every event to the gesture detector, so tap and double-tap
     * callbacks fire alongside the drag handling here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY= (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtils2.logDebug(tag, "down");
                downX = rawX;
                downY = rawY;
                // showStart runs on every press, before anyone knows whether the touch will become
                // a drag.
                panelWindow.showStart();
                break;

            case MotionEvent.ACTION_UP:
                LogUtils2.logDebug(tag, "UP EVENT");
                onTouchUp(v, event);
                break;

            case MotionEvent.ACTION_CANCEL:
                LogUtils2.logDebug(tag, "CANCEL EVENT");
                moved = false;
                dragging = false;
                panelWindow.setVisible(false);
                showIcon();
                break;

            case MotionEvent.ACTION_MOVE:
                LogUtils2.logDebug(tag, "move touch slop " + touchSlop);
                int deltaX = rawX - lastX;
                int deltaY = rawY - lastY;

                int downDeltaX = rawX - downX;
                int downDeltaY = rawY - downY;
                LogUtils2.logDebug(tag, "move delta x " + downDeltaX + " delta y " + downDeltaY);

                // The slop is measured from the press point rather than the last event, so small
                // slow moves add up. Once the slop is passed, every further move hides the button,
                // collapses any open menu, hides the bar and reports the finger position to the
                // panel.
                if(Math.abs(downDeltaX) > touchSlop || Math.abs(downDeltaY) > touchSlop) {
                    dragging = true;
                    moved = true;

                    hideIcon();

                    collapseMenus();

                    barWindow.hide();

                    panelWindow.onCarMove(rawX, rawY);
                }
                break;
        }

        // Updated after the switch, so the move case still reads the previous event's position.
        lastX = rawX;
        lastY = rawY;

        gestureDetector.onTouchEvent(event);

        return false;
    }


    /**
     * Hides the button without detaching its window, so showIcon can later just make it visible
     * again.
     */
    public void hideIcon() {
        if (dragging == true && panelOpen == false) {
            LogUtils2.logDebug(tag, "just move invisible btn");
            rootLayout.setVisibility(View.INVISIBLE);
        } else {
            rootLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the button only when no panel is open, no drag is in progress and the rect menu is
     * closed. On the first such call it also attaches the window.
     */
    public void showIcon() {
        if (panelOpen == false && moved == false && rectMenu.isMenuOpen() == false) {
            rootLayout.setVisibility(View.VISIBLE);
            if (attached == false) {
                windowManager.addView(rootLayout, layoutParams);
                rootLayout.setVisibility(View.VISIBLE);
                attached = true;
            }
        }
    }



    /**
     * Closes the menu of the current style, and only if it is open. The round menu is given the
     * button position to close at; the rect menu is given 0, 0.
     */
    private void collapseMenus() {
        if (defaultStyle && roundMenu.isMenuOpen()) {
            roundMenu.hideMenu();
            roundMenu.closeMenu(layoutParams.x, layoutParams.y);
        } else if (defaultStyle == false && rectMenu.isMenuOpen()) {
            rectMenu.hide();
            rectMenu.closeMenu(0, 0);
        }
    }

    /**
     * Compares against integer half the width. On a 1081 px screen the midpoint is 540, so x 540.0
     * counts as the right half.
     */
    private boolean isLeftHalf(float x) {
        boolean flag = x < this.screenWidth / 2;
        return flag;
    }

    /**
     * Must be called after construction and before any touch. It reads the side and menu style
     * from the presenter, then places the button and starts the memory refresh through
     * restorePosition.
     */
    public void init(RoundMenu roundMenu
            , FloatRectMenu rectMenu
            , FloatPanelWindow panelWindow
            , FloatBarWindow barWindow
            , FloatTipWindow tipWindow) {

        this.roundMenu = roundMenu;
        this.rectMenu = rectMenu;
        this.panelWindow = panelWindow;
        this.barWindow = barWindow;

        leftMode = FloatWndPresenter.getInstance().isLeftMode();
        defaultStyle = FloatWndPresenter.getInstance().isDefaultMenuStyle();

        restorePosition();
    }

    /**
     * x comes from the side alone. y is the saved value, or half the screen height if none was
     * saved. Only layoutParams change here; showIcon attaches the window.
     */
    public void restorePosition() {

        layoutParams.x = leftMode ? leftX : rightX;
        layoutParams.y = SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg", "CkFloatWndStartY", screenHeight / 2);

        if(windowManager == null) {
            LogUtils2.logDebug(tag, "init show wnd mgr null");
        }

        startRefresh();
    }


    /**
     * Before toggling the menu of the current style, the button is pulled up to maxY if it sits
     * lower, and that position is saved. For the round menu it is also pushed down to at least 111
     * dp from the top, and that change is not saved.
     */
    private void onIconClick(View v) {

        StatisticsReporter.reportCommand(12002,
                1, "2", "1");
        StatisticsReporter.reportLevel(3);

        LogUtils2.logDebug(tag, "on click control menu");

        if(layoutParams.y > maxY) {
            layoutParams.y = maxY;
            windowManager.updateViewLayout(rootLayout, layoutParams);

            savePosition(layoutParams.x, layoutParams.y);
        }

        // The style is reread on every click, so a style change made through the presenter applies
        // at the next tap.
        defaultStyle = FloatWndPresenter.getInstance().isDefaultMenuStyle();

        if (defaultStyle) {
            if (layoutParams.y < FloatWndUtils.dpToPx(111f)) {
                layoutParams.y = (int) FloatWndUtils.dpToPx(111f);;
                windowManager.updateViewLayout(rootLayout, layoutParams);
            }

            roundMenu.setLeftAligned(leftMode);
            if (roundMenu.isMenuOpen()) {
                roundMenu.closeMenu(layoutParams.x, layoutParams.y);
            } else {
                roundMenu.openMenu(layoutParams.x, layoutParams.y);
            }

        } else {

            rectMenu.setLeftSide(leftMode);

            if(rectMenu.isMenuOpen()) {
                rectMenu.closeMenu(0, 0);
            } else {
                rectMenu.openMenu(0, 0);
            }
        }

        dragging = false;
    }

    private void onIconDoubleClick(View v) {
        FloatWndPresenter.getInstance().onDoubleClick();
    }

    /**
     * Posts a MemoryRefreshRunnable to the main thread. That runnable posts a RefreshLoopRunnable
     * 5 seconds later, which calls this method again, so one call starts a cycle that repeats
     * every 5 seconds.
     */
    public void startRefresh() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MemoryRefreshRunnable(this));
    }

    /**
     * Menu callback. With true, the button switches to the circle image and hides the percentage
     * container; with false, it hides the button.
     */
    @Override
    public void onShown(boolean flag) {

        if (flag == true) {

            iconView.setImageResource(R.drawable.ck_btn_bg_circle_n);
            iconContainer.setVisibility(View.INVISIBLE);
            iconView.setScaleType(ImageView.ScaleType.CENTER);

        } else {
            hideIcon();
        }
    }

    /**
     * The reverse of onShown. true restores the rect image and the percentage container; false
     * tries to show the button, subject to showIcon's conditions.
     */
    @Override
    public void onHidden(boolean flag) {
        if (flag == true) {

            iconView.setImageResource(R.drawable.ck_btn_bg_rect_n);
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            iconContainer.setVisibility(View.VISIBLE);

        } else {
            showIcon();
        }
    }

    @Override
    public void onAnimDone() {
        // not used currently.
    }

    /**
     * These gesture callbacks do nothing and return false; drags are handled in onTouch instead.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * The detector calls this only after ruling out a double tap. A tap within 350 ms of the last
     * accepted tap is dropped and does not update lastClickTime. An accepted tap updates the time
     * but still opens nothing while a drag is in progress.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        LogUtils2.logDebug(tag, "single tap");
        barWindow.hide();

        long current = System.currentTimeMillis();
        if((current - lastClickTime) > 350) {
            lastClickTime = current;
            if(dragging == false) {
                onIconClick(null);
            }
        } else {
            LogUtils2.logDebug(tag, "click too fast. ");
        }
        return false;
    }

    /**
     * Clears dragging in every case, but reaches the presenter only when neither menu is open.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        LogUtils2.logDebug(tag, "double tap");
        barWindow.hide();

        dragging = false;
        if(roundMenu.isMenuOpen() == false && rectMenu.isMenuOpen() == false) {
            onIconDoubleClick(null);
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Clears panelOpen and dragging so that showIcon's conditions can pass; moved is left
     * unchanged.
     */
    @Override
    public void onMenuHidden() {
        panelOpen = false;
        dragging = false;

        showIcon();
    }

    /**
     * Places the tip bar from the button's position. With y under 120 dp the bubble opens below
     * the button, with y over 120 dp it opens above, and it stays on the button's side.
     */
    public void updateBarPosition() {
        float topLimit = FloatWndUtils.dpToPx(120f);
        float bottomLimit = FloatWndUtils.dpToPx(120f);

        if (barWindow != null) {

            if (leftMode && layoutParams.y < topLimit) {
                barWindow.showBelowLeft(layoutParams.x, layoutParams.y);
            } else if (leftMode == false && layoutParams.y < topLimit) {
                barWindow.showBelowRight(layoutParams.x, layoutParams.y);
            } else if (leftMode && layoutParams.y > bottomLimit) {
                barWindow.showAboveLeft(layoutParams.x, layoutParams.y);
            } else if (leftMode == false && layoutParams.y > bottomLimit) {
                barWindow.showAboveRight(layoutParams.x, layoutParams.y);
            }
        }
    }

    /**
     * Only the right side rereads the display, because rightX depends on the screen width; the
     * left edge is always leftX.
     */
    public void snapToSide() {
        if (leftMode) {
            layoutParams.x = leftX;
        } else {
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();

            rightX = screenWidth - buttonSize - buttonMargin;
            layoutParams.x = rightX;
        }

        windowManager.updateViewLayout(rootLayout, layoutParams);
    }
}
