/*
 * Builds and wires the floating-window views. initViews inflates seven layouts and creates
 * WindowManager params for each, then calls wireControllers. wireControllers wraps the views in
 * FloatMenuView and window objects that share one FloatMainWindow controller. The other public
 * methods all forward to that controller, so initViews must run first; otherwise controller is
 * still null. mode records the current display mode so that a repeated request does not snap the
 * window to the side again.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class FloatWndManager {
    /**
     * These are the values stored in mode; the setters compare mode against the literals 1 and 2.
     */
    public final int modeNormal = 1;
    public final int modeExpanded = 2;
    FrameLayout rootFrame;
    LayoutParams rootParams;
    FrameLayout panelFrame;
    LayoutParams panelParams;
    FrameLayout ballFrame;
    LayoutParams ballParams;
    FrameLayout tipFrame;
    LayoutParams tipParams;
    FrameLayout settingsFrame;
    LayoutParams settingsParams;
    LinearLayout barLayout;
    LayoutParams barParams;
    LinearLayout menuLayout;
    LayoutParams menuParams;
    private FloatMenuView menu;
    WindowManager windowManager = null;
    String tag = "CkFloatWndRootView";
    FloatMainWindow controller = null;
    RoundMenu settingsWindow = null;
    FloatPanelWindow panelWindow = null;
    FloatRectMenu ballWindow = null;
    FloatTipWindow tipWindow = null;
    FloatBarWindow barWindow = null;
    boolean visible = false;
    /**
     * Starts in normal mode, so the first setModeNormal call does nothing.
     */
    int mode = 1;

    public void setMenuShown(boolean show) {
        setExpanded(show);
        if (show) {
            // Statistics are reported only when the menu is shown; hiding it reports nothing.
            StatisticsReporter.reportCommand(12002, 1, "1", "1");
            StatisticsReporter.reportLevel(4);
        }
    }

    public void initViews() {
        LogUtils2.logDebug(this.tag, "test show float menu");
        // Each layout is inflated without a parent because it becomes the root of its own overlay
        // window.
        this.rootFrame = (FrameLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_root_view, null);
        this.panelFrame = (FrameLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_panel_view, null);
        this.tipFrame = (FrameLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_tip_view, null);
        this.settingsFrame = (FrameLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_round_view, null);
        this.ballFrame = (FrameLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_rect_view, null);
        this.barLayout = (LinearLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_progress_view, null);
        this.menuLayout = (LinearLayout) LayoutInflater.from(ApplicationUtils.getApplicationContext()).inflate(R.layout.floatwnd_menu_view, null);
        this.windowManager = (WindowManager) ApplicationUtils.getApplicationContext().getSystemService("window");
        // The constructor arguments are width, height, window type, flags and pixel format; -2 is
        // WRAP_CONTENT. Gravity TOP|LEFT (51) makes x and y offsets from the top-left corner.
        this.rootParams = new LayoutParams(-2, -2, 2005, 65832, -2);
        this.rootParams.gravity = 51;
        // -1 is MATCH_PARENT, so the panel window covers the whole screen.
        this.panelParams = new LayoutParams(-1, -1, 2005, 296, -2);
        // Lays out the content behind the status and navigation bars, so the full-screen panel
        // reaches the screen edges.
        this.panelFrame.setSystemUiVisibility(1792);
        this.panelParams.gravity = 51;
        this.ballParams = new LayoutParams(-1, -1, 2005, 288, -2);
        this.ballParams.gravity = 51;
        this.settingsParams = new LayoutParams((int) FloatWndUtils.dpToPx(130.0f), (int) FloatWndUtils.dpToPx(222.0f), 2005, 262432, -2);
        this.ballFrame.setSystemUiVisibility(1792);
        this.settingsParams.gravity = 51;
        this.tipParams = new LayoutParams((int) FloatWndUtils.dpToPx(268.0f), (int) FloatWndUtils.dpToPx(224.0f), 2005, 65832, -2);
        // Gravity 49 is TOP|CENTER_HORIZONTAL, so this window's x offset is measured from the
        // horizontal center.
        this.tipParams.gravity = 49;
        this.barParams = new LayoutParams((int) FloatWndUtils.dpToPx(302.0f), (int) FloatWndUtils.dpToPx(83.0f), 2005, 262432, -2);
        this.barParams.gravity = 51;
        this.menuParams = new LayoutParams((int) FloatWndUtils.dpToPx(138.0f), (int) FloatWndUtils.dpToPx(46.0f), 2005, 262432, -2);
        this.menuParams.gravity = 51;
        wireControllers();
    }

    public void wireControllers() {
        this.menu = new FloatMenuView(this.menuLayout, this.menuParams);
        // Attaches the menu window here, at the top-left corner, so later show calls only move and
        // update it.
        this.menu.show(0, 0);
        // The controller is built first because every window below takes it. The panel needs the
        // tip window, so the tip is built earlier, and init runs last once every window
        // exists.
        this.controller = new FloatMainWindow(this.rootFrame, this.rootParams, this.menu);
        this.ballWindow = new FloatRectMenu(this.ballFrame, this.ballParams, this.controller);
        this.settingsWindow = new RoundMenu(this.settingsFrame, this.settingsParams, this.controller, this.menu);
        this.tipWindow = new FloatTipWindow(this.tipFrame, this.tipParams, this.controller);
        // Only this window is built without the controller.
        this.barWindow = new FloatBarWindow(this.barLayout, this.barParams);
        this.panelWindow = new FloatPanelWindow(this.panelFrame, this.panelParams, this.controller, this.tipWindow);
        this.controller.init(this.settingsWindow, this.ballWindow, this.panelWindow, this.barWindow, this.tipWindow);
    }

    public void resetState() {
        // Only repositions the progress bar through the controller; the other windows are left as
        // they are.
        this.controller.updateBarPosition();
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            this.controller.showIcon();
        } else {
            this.controller.hideIcon();
        }
    }

    public void setModeNormal() {
        // Skips the snap when the mode is unchanged, so repeated calls do not restart the
        // repositioning.
        if (this.mode != 1) {
            this.mode = 1;
            this.controller.snapToSide();
        }
    }

    public void setModeExpanded() {
        if (this.mode != 2) {
            this.mode = 2;
            this.controller.snapToSide();
        }
    }
}
