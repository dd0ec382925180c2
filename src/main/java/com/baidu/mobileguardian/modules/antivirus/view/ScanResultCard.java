/*
 * Drives one card on the scan screen through scanning and then reveal. showResult starts the scan
 * icon animation, sets the result icon and sets the title colour. setCount stores the result
 * count, and resetState stops the scan animation, brings the title to full opacity and plays the
 * reveal. The reveal fades in the overlay icon over 300 ms and plays the check mark when the count
 * is zero. It also animates the result icon, whose end listener hides the icon and shows a nonzero
 * count.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

public class ScanResultCard {
    private Animation scanAnim;
    private Animation resultAnim;
    public TextView titleView;
    public ImageView scanIcon;
    public ImageView resultIcon;
    public ImageView doneIcon;
    public ImageView overlayIcon;
    int count = 0;
    TextView countView;
    private CheckView checkView;

    public ScanResultCard(
            String title,
            int resultIcon,
            View cardView) {
        titleView = (TextView)cardView.findViewById(R.id.result_label);
        titleView.setText(title);
        // Half opacity until resetState raises it to 1 at reveal time.
        titleView.setAlpha(0.5f);

        this.resultIcon = (ImageView)cardView.findViewById(R.id.result_icon);
        this.resultIcon.setImageResource(resultIcon);
        scanIcon = (ImageView)cardView.findViewById(R.id.scan_icon);
        doneIcon = (ImageView)cardView.findViewById(R.id.done_icon);
        countView = (TextView)cardView.findViewById(R.id.result_count);
        checkView = (CheckView) cardView.findViewById(R.id.check);
        overlayIcon = (ImageView)cardView.findViewById(R.id.overlay_result_icon);
        // Starts fully transparent; CardAlphaUpdateListener raises it toward 1 during the reveal.
        overlayIcon.setAlpha(0.0f);

        scanAnim = AnimationUtils.loadAnimation(
                ApplicationUtils.getApplicationContext(),
                2131034124);
        resultAnim = AnimationUtils.loadAnimation(
                ApplicationUtils.getApplicationContext(),
                2131034125);
        Class<Hack> hackClass = Hack.class;
    }

    public void showResult(int result) {
        startScanAnim();
        setIconResource(result);
        this.scanIcon.setVisibility(View.VISIBLE);
        doneIcon.setVisibility(View.INVISIBLE);
        setTitleColor(2131689580);
    }

    public void setCount(int count) {
        // Stored before resetState, because both the reveal and the animation end listener read
        // count.
        this.count = count;
        resetState();
    }

    private void resetState() {
        // Stops the animation that showResult started, before the scan icon is hidden.
        scanAnim.cancel();
        this.scanIcon.setVisibility(View.GONE);
        this.titleView.setAlpha(1.0f);
        playRevealAnimation();
    }

    private void startScanAnim() {
        this.scanIcon.startAnimation(scanAnim);
    }

    private void playRevealAnimation() {
        this.scanIcon.clearAnimation();
        // A zero count plays the check mark. A nonzero count is shown as text when the result icon
        // animation ends.
        if (count == 0) {
            checkView.startAnimation();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setTarget(overlayIcon);
        animator.setDuration(300);
        animator.addUpdateListener(new CardAlphaUpdateListener(this));
        animator.start();
        resultIcon.startAnimation(resultAnim);
        resultAnim.setAnimationListener(new CardAnimationEndListener(this));
    }

    private void setIconResource(int result) {
        this.resultIcon.setImageResource(result);
    }

    private void setTitleColor(int colorRes) {
        titleView.setTextColor(ApplicationUtils.getApplicationContext().getResources().getColor(colorRes));
    }
}
