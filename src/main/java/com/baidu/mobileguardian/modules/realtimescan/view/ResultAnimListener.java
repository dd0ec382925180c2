/*
 * Drives the end of the button's result animation for the head risk, with the success flag
 * choosing each branch. On every repeat it swaps the button text, colour and icon to the success
 * or failure look and stops the pulse animator. On end, success pops the head risk and then either
 * schedules a dismiss-and-reset or starts hiding the item. Failure schedules a button restore.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.animation.Animator;
import android.os.Handler;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ResultAnimListener implements Animator.AnimatorListener {
	final boolean success;

	final RiskDialog scanView;

	ResultAnimListener(RiskDialog riskDialog, boolean flag) {
		scanView = riskDialog;
		success = flag;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (this.success) {
			if (!this.scanView.riskList.isEmpty()) {
				this.scanView.riskList.remove(0);
			}
			if (this.scanView.riskList.isEmpty()) {
				// new Handler() binds to the calling thread's Looper, so this callback has to run
				// on a thread that has one, such as the UI thread.
				new Handler().postDelayed(new DelayedRestartRunnable(this), 200L);
			} else {
				// Icon, content and flip-out are staggered 40 ms apart (200, 240 and 280 ms), and
				// then the count text is refreshed for the shorter list.
				this.scanView.hideIcon(200);
				this.scanView.hideContent(240);
				this.scanView.animateFlipOut(280);
				this.scanView.updateCountText();
			}
		} else {
			new Handler().postDelayed(new DelayedHideRunnable(this), 300L);
		}
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		ScanResult2 result = null;
		if (this.scanView.riskList.size() > 0) {
			result = this.scanView.riskList.get(0);
		}
		if (result != null) {
			if (this.success) {
				LogUtils2.logDebug("anim", "on doing to suc repeat");
				this.scanView.rightButton.setText(result.successText);
				this.scanView.rightButton.setTextColor(this.scanView.context.getResources().getColor(2131689570));
				if (this.scanView.pulseAnimator != null) {
					this.scanView.pulseAnimator.end();
				}
				this.scanView.iconView.setImageResource(2130837665);
			} else {
				LogUtils2.logDebug("anim", "on doing to fail repeat");
				this.scanView.rightButton.setText(result.failText);
				this.scanView.rightButton.setTextColor(this.scanView.context.getResources().getColor(
						Integer.valueOf(result.failColor).intValue()));
				if (this.scanView.pulseAnimator != null) {
					this.scanView.pulseAnimator.end();
				}
				this.scanView.iconView.setImageResource(2130837663);
			}
		}
	}
}
