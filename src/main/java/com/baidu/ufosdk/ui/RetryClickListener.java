/*
 * Handles the retry button: after a fast-click check it tests the network and either shows the
 * error view with a toast, fetches a client id first when none is stored, or reloads directly by
 * clearing the web view, sending message 1 and fetching system info on a new thread.
 */
package com.baidu.ufosdk.ui;

import android.view.View;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.net.NetworkType;
import com.baidu.ufosdk.util.ClickGuard;

final class RetryClickListener implements View.OnClickListener {
	final FeedbackViewPagerActivity activity;
	
	RetryClickListener(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		// Repeated quick taps return before any view changes.
		if(ClickGuard.isFastClick()) {
			return;
		}
		
		try {
			this.activity.progressView.setVisibility(View.VISIBLE);
			this.activity.errorView.setVisibility(View.GONE);
			this.activity.webView.setVisibility(View.VISIBLE);
			// A network type containing UNKNOWN or NONE undoes the views just shown and toasts
			// text 18.
			if(NetworkType.getNetworkType(this.activity.getApplicationContext()).contains("UNKNOWN") || NetworkType.getNetworkType(this.activity.getApplicationContext()).contains("NONE")) {
				this.activity.webView.setVisibility(View.GONE);
				this.activity.progressView.setVisibility(View.GONE);
				this.activity.errorView.setVisibility(View.VISIBLE);
				Toast.makeText(this.activity, (CharSequence) StringTable.texts.get("18"), Toast.LENGTH_LONG).show();
			}
			else {
				// With an empty client id, RetryLoadRunnable fetches it and sends message 4 or 1
				// itself, so this path sends nothing here.
				if(AppConfig.clientId.length() == 0) {
					new Thread(new RetryLoadRunnable(this)).start();
					return;
				}
				// Loading null data clears what the web view showed before the retry.
				this.activity.webView.loadDataWithBaseURL(null, null, "text/html", "utf-8", null);
				this.activity.errorView.setVisibility(View.GONE);
				this.activity.webView.setVisibility(View.VISIBLE);
				this.activity.handler.obtainMessage(1, null).sendToTarget();
				new Thread(new RetryFetchRunnable(this)).start();
			}
		}
		catch(Exception e) {
			// Any exception thrown above is only printed, leaving the views as they were at that
			// point.
			e.printStackTrace();
		}
	}
}
