package com.baidu.ufosdk.ui;

/**
 * Asks the chat list to scroll to its bottom again, once the rows have been laid out.
 */
final class DelayedScrollRunnable implements Runnable {
	final FeedbackHandler handler;

	DelayedScrollRunnable(FeedbackHandler feedbackHandler) {
		handler = feedbackHandler;
	}

	@Override
	public final void run() {
		handler.obtainMessage(6, null).sendToTarget();
	}
}
