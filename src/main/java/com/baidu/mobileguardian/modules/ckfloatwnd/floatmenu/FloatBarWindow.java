/*
 * Shows a floating tip bubble next to the floating button, in its own window added through the
 * WindowManager, at one of four corners around an anchor point. Each of the four show methods sets
 * the top margins of the icon, text panel and close label, calls showWindow to place and attach
 * the window, then picks the matching background. The shown flag ties attachment to the dialog
 * watcher: the first show adds the view and registers the watcher, and hide removes both. The
 * bubble goes away on a close-label click (which also opens settings), the back key, an outside
 * touch, the watcher's callback, or a 5 second timer.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class FloatBarWindow implements View.OnClickListener, View.OnKeyListener,
        View.OnTouchListener, SystemDialogListener {

	/**
	 * The view placed in the tip window; it is passed in, and the constructor finds the icon, text
	 * panel and close label inside it.
	 */
	LinearLayout rootLayout = null;
	WindowManager.LayoutParams layoutParams = null;
	WindowManager windowManager = null;

	ImageView iconView = null;
	LinearLayout tipsLayout = null;
	TextView closeView = null;

	/**
	 * Top margins in dp. A and C are used when the bubble is above the anchor, and B and D when it
	 * is below; the below values sit 10 dp lower. With marginA at 3.6, B is 13.6, C is 23.6 and D
	 * is 33.6. These values are computed once, when the fields are initialised.
	 */
	float marginA = 3.6f;
	float marginB = marginA + 10f;
	float marginC = marginA + 20f;
	float marginD = marginC + 10f;

    /**
     * True while rootLayout is attached to the WindowManager. It stops showWindow from adding the
     * view a second time and stops hide from removing a view that is not attached.
     */
    boolean shown = false;

    /**
     * Built with the application context; it is registered only while the bubble is attached.
     */
    SystemDialogWatcher dialogWatcher = new SystemDialogWatcher(ApplicationUtils.getApplicationContext());

	/**
	 * The show methods cast the children's layout params to LinearLayout params for the icon and
	 * text panel and to FrameLayout params for the close label, so the layout behind these ids
	 * must use those parents.
	 */
	public FloatBarWindow(LinearLayout rootView, WindowManager.LayoutParams layoutParams) {
		this.rootLayout = rootView;
		this.layoutParams = layoutParams;

		iconView = (ImageView) rootLayout.findViewById(R.id.ck_float_tip_icon);
		tipsLayout = (LinearLayout) rootLayout.findViewById(R.id.ck_float_tip_text_panel);
		closeView = (TextView) rootLayout.findViewById(R.id.ck_float_tip_close);
		closeView.setOnClickListener(this);

		windowManager = (WindowManager)ApplicationUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}

    /**
     * Sends one show event to statistics; each show method calls this before it lays anything out.
     */
    public void reportShowType(int type) {

        StatisticsReporter.reportCommand(12005,
                1, "1", "1");
        StatisticsReporter.reportLevel(4);

    }
	
	/**
	 * Truncates x and y to int and attaches the window on the first call only. Every call posts a
	 * HideTipsRunnable on the main looper with a 5 second delay, so the bubble hides itself even
	 * when the user does nothing.
	 */
	private void showWindow(float x, float y) {
		layoutParams.x = (int)x;
		layoutParams.y = (int)y;
		
		if(shown == false) {
			windowManager.addView(rootLayout, layoutParams);

			dialogWatcher.setListener(this);

			// Being focusable in touch mode lets the root receive the back key through onKey.
			// onTouch gets ACTION_OUTSIDE only if the window's layout params ask for outside
			// touches.
			rootLayout.setFocusableInTouchMode(true);
            rootLayout.setOnKeyListener(this);
            rootLayout.setOnTouchListener(this);

			dialogWatcher.register();

            shown = true;
		}
		
		// Runs for both new and already attached windows, so the new x and y take effect either
		// way.
		windowManager.updateViewLayout(rootLayout, layoutParams);
		
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new HideTipsRunnable(this), 5000L);
	}
	
	/**
	 * Places the bubble above the anchor. The window's y is the anchor y minus 83 dp (36 plus 47),
	 * and x stays at the anchor, so the bubble extends right from a left-side button.
	 */
	public void showAboveLeft(int x, int y) {

        reportShowType(1);

		LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams)iconView.getLayoutParams();
		iconLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginA), 0, 0);
		iconView.setLayoutParams(iconLp);
		
		LinearLayout.LayoutParams tipsLp = (LinearLayout.LayoutParams)tipsLayout.getLayoutParams();
		tipsLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginA), 0, 0);
		tipsLayout.setLayoutParams(tipsLp);
		
		FrameLayout.LayoutParams closeLp = (FrameLayout.LayoutParams)closeView.getLayoutParams();
		closeLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginC), 0, 0);
		closeView.setLayoutParams(closeLp);
		
		showWindow(x, y - FloatWndUtils.dpToPx(36f + 47f));

		rootLayout.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources()
				.getDrawable(R.drawable.tip_bg_left_top));
		// hide leaves the root INVISIBLE, so every show must set it back to VISIBLE after
		// positioning.
		rootLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Below variant. The window's y is the anchor y plus 36 dp, which is one button height, and
	 * the content uses the larger B and D margins.
	 */
	public void showBelowLeft(int x, int y) {

		reportShowType(2);

		LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams)iconView.getLayoutParams();
		iconLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginB), 0, 0);
		iconView.setLayoutParams(iconLp);
		
		LinearLayout.LayoutParams tipsLp = (LinearLayout.LayoutParams)tipsLayout.getLayoutParams();
		tipsLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginB), 0, 0);
		tipsLayout.setLayoutParams(tipsLp);
		
		FrameLayout.LayoutParams closeLp = (FrameLayout.LayoutParams)closeView.getLayoutParams();
		closeLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginD), 0, 0);
		closeView.setLayoutParams(closeLp);
		
		showWindow(x, y + FloatWndUtils.dpToPx(36f));
		rootLayout.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources()
				.getDrawable(R.drawable.tip_bg_left_bottom));
		rootLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The right-side variants move x left by 266 dp (231 plus 35) from the anchor. The y offset is
	 * the same as in showAboveLeft.
	 */
	public void showAboveRight(int x, int y) {

		reportShowType(3);

		LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams)iconView.getLayoutParams();
		iconLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginA), 0, 0);
		iconView.setLayoutParams(iconLp);
		
		LinearLayout.LayoutParams tipsLp = (LinearLayout.LayoutParams)tipsLayout.getLayoutParams();
		tipsLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginA), 0, 0);
		tipsLayout.setLayoutParams(tipsLp);
		
		FrameLayout.LayoutParams closeLp = (FrameLayout.LayoutParams)closeView.getLayoutParams();
		closeLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginC), 0, 0);
		closeView.setLayoutParams(closeLp);
		
		showWindow(x - FloatWndUtils.dpToPx(231f + 35f), y - FloatWndUtils.dpToPx(36f + 47f));
		rootLayout.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources()
				.getDrawable(R.drawable.tip_bg_right_top));
		rootLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Combines the right-side x shift of 266 dp with the below y offset of 36 dp and the B and D
	 * margins.
	 */
	public void showBelowRight(int x, int y) {

		reportShowType(4);

		LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams)iconView.getLayoutParams();
		iconLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginB), 0, 0);
		iconView.setLayoutParams(iconLp);
		
		LinearLayout.LayoutParams tipsLp = (LinearLayout.LayoutParams)tipsLayout.getLayoutParams();
		tipsLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginB), 0, 0);
		tipsLayout.setLayoutParams(tipsLp);
		
		FrameLayout.LayoutParams closeLp = (FrameLayout.LayoutParams)closeView.getLayoutParams();
		closeLp.setMargins(0, (int)FloatWndUtils.dpToPx(marginD), 0, 0);
		closeView.setLayoutParams(closeLp);
		
		showWindow(x - FloatWndUtils.dpToPx(231f + 35f), y + FloatWndUtils.dpToPx(36f));
		rootLayout.setBackgroundDrawable(ApplicationUtils.getApplicationContext().getResources()
				.getDrawable(R.drawable.tip_bg_right_bottom));
		rootLayout.setVisibility(View.VISIBLE);
	}

    /**
     * Always makes the root invisible first. Only if shown is true does it remove the window and
     * unregister the watcher, so a repeated call, such as the delayed HideTipsRunnable after an
     * earlier hide, only changes the visibility again.
     */
    public void hide() {
        rootLayout.setVisibility(View.INVISIBLE);
        if(shown == true) {
            windowManager.removeView(rootLayout);
            shown = false;

            dialogWatcher.unregister();
        }
    }

	@Override
	public void onClick(View v) {
		// The close label is the only view given this listener. Tapping it reports statistics,
		// asks the presenter to open settings, then hides the bubble.
		if(v.getId() == R.id.ck_float_tip_close) {

			StatisticsReporter.reportCommand(12005,
					1, "2", "1");
			StatisticsReporter.reportLevel(3);

			FloatWndPresenter.getInstance().openSettings();
			hide();
		}
	}

    /**
     * Called by the watcher, which is registered only while the bubble is attached; the callback
     * hides the bubble.
     */
    @Override
    public void onDialogClosed() {
        LogUtils2.logDebug("FlaotMenuTips", "on home pressed");
        hide();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        LogUtils2.logDebug("FlaotMenuTips", "on key click");

        // Hides the bubble on the back key. The method returns false, so the key is not consumed
        // and still reaches other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils2.logDebug("FlaotMenuTips", "on touch event");

        // Hides the bubble on an outside touch. The method returns false, so the touch is not
        // consumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            LogUtils2.logDebug("FlaotMenuTips", "touch outside close tips");
            hide();
        }

        return false;
    }
}
