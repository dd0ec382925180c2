/*
 * Shows a result panel in its own overlay window. The calls setProgress, showResult, showFailed
 * and hide post messages to a MessageHandler. handleMessage routes each message by its what value
 * (1 progress, 2 hide, 3 generic result, 4 failure) to set the two texts and call showMenu.
 * showMenu attaches the window once, slides the panel in and bobs it twice. IntroEndListener then
 * hides the panel 2 s later and notifies the MenuHiddenCallback.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;

public class FloatTipWindow implements MessageCallback {
    FrameLayout container = null;
    LinearLayout menuLayout = null;
    TextView memText = null;
    TextView countText = null;

    WindowManager.LayoutParams layoutParams = null;
    WindowManager windowManager = null;
    /**
     * Ensures container is added to the window manager only once.
     */
    boolean attached = false;

    MessageHandler handler = new MessageHandler(this);

    /**
     * The current bob sequence, replaced on every showMenu so that listeners from an older
     * sequence can be dropped.
     */
    AnimatorSet animSet = new AnimatorSet();
    ObjectAnimator introAnim = null;

    MenuHiddenCallback listener = null;

    public FloatTipWindow(FrameLayout c, WindowManager.LayoutParams l, MenuHiddenCallback callback) {
        layoutParams = l;
        container = c;
        memText = (TextView)container.findViewById(R.id.text_mem);
        countText = (TextView)container.findViewById(R.id.text_count);
        menuLayout = (LinearLayout)c.findViewById(R.id.panel);
        windowManager = (WindowManager)ApplicationUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        listener = callback;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * From call to auto-hide takes about 4520 ms: a 280 ms slide, two 1120 ms bobs (each 560 ms
     * out, repeated once in reverse), then the 2000 ms delay. The bob offsets of 10 and 4 are raw
     * pixels, not dp.
     */
    private void showMenu() {
        if (!attached) {
            windowManager.addView(container, layoutParams);
            attached = true;
        }

        // Created once; the slide from -100dp to 0 accelerates over 280 ms.
        if (introAnim == null) {
            introAnim = ObjectAnimator.ofFloat(menuLayout, "translationY",
                    -FloatWndUtils.dpToPx(100), 0);
            introAnim.setInterpolator(new AccelerateInterpolator());
            introAnim.setDuration(280);
        }

        ObjectAnimator pager1 = ObjectAnimator.ofFloat(menuLayout, "translationY",
                    0, 10);
        pager1.setDuration(560);
        pager1.setRepeatCount(1);
        pager1.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator pager2 = ObjectAnimator.ofFloat(menuLayout, "translationY",
                0, 4);
        pager2.setDuration(560);
        pager2.setRepeatCount(1);
        pager2.setRepeatMode(ValueAnimator.REVERSE);
        pager2.addListener(new IntroEndListener(this));

        // Listeners are removed before cancel because cancelling notifies end listeners. Otherwise
        // the old IntroEndListener would schedule a hide during the new showing.
        for (Animator old : animSet.getChildAnimations()) {
            old.removeAllListeners();
        }
        animSet.cancel();
        animSet = new AnimatorSet();
        animSet.playSequentially(pager1, pager2);
        // The 280 ms start delay matches the slide's duration, so the bob starts when the panel
        // arrives.
        animSet.setStartDelay(280);

        menuLayout.setTranslationY(-FloatWndUtils.dpToPx(214));
        container.setVisibility(View.VISIBLE);

        introAnim.start();
        animSet.start();
    }

    /**
     * Shows arg1 divided by 1024 with integer division (3500 shows as 3) and arg2 as the count,
     * then reveals the panel. A null message is ignored.
     */
    public void updateProgress(Message msg) {
        if (msg == null) {
            return;
        }
        memText.setText(String.format(
                ApplicationUtils.getApplicationContext().getResources().getString(R.string.open_menu_mem_tip_with_prog),
                msg.arg1/1024));
        countText.setText(String.format(
                ApplicationUtils.getApplicationContext().getResources().getString(R.string.open_menu_stop_count),
                msg.arg2));
        showMenu();
    }

    public void showResult() {
        handler.sendEmptyMessage(3);
    }

    /**
     * Posts a message rather than touching the views directly, so the update runs through the
     * handler.
     */
    public void setProgress(final int totalSize, final int count) {
        Message msg = new Message();
        msg.arg1 = totalSize;
        msg.arg2 = count;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updateProgress(msg);
                break;

            case 2:
                onHide(msg);
                break;

            case 3:
                onShowResult(msg);
                break;

            case 4:
                onShowFailed(msg);
                break;
        }
    }

    private void onShowResult(Message S) {
        memText.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.open_menu_mem_tip));
        countText.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.open_menu_top_only));
        showMenu();
    }

    private void onHide(Message msg) {
        container.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the slide and bob and posts message 2. The container stays attached to the window and
     * only becomes INVISIBLE.
     */
    public void hide() {
        if (introAnim != null) {
            introAnim.end();
        }
        if (animSet != null) {
            animSet.removeAllListeners();
            animSet.end();
        }

        handler.sendEmptyMessage(2);
    }

    public void showFailed() {
        handler.sendEmptyMessage(4);
    }

    private void onShowFailed(Message msg) {
        memText.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.open_menu_mem_tip_fail));
        countText.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.open_menu_stop_count_fail));
        showMenu();
    }
}
