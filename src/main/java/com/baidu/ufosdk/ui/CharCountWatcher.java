/*
 * Keeps the feedback screen's character counter in step with an edited text field, and counts the
 * first edit through FeedbackCounter while the activity's editCounted flag is false.
 */
package com.baidu.ufosdk.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.util.FeedbackCounter;

final class CharCountWatcher implements TextWatcher {
	final FeedbackViewPagerActivity activity;
	
	CharCountWatcher(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Until editCounted is set, each change bumps the stored FeedbackCounter value by one and
		// calls access$6800 on the activity.
		if (!this.activity.editCounted) {
			FeedbackCounter counter = new FeedbackCounter(this.activity);
			counter.setCount(counter.getCount() + 1);
			FeedbackViewPagerActivity.access$6800(this.activity);
		}

		// Three bands, e.g. with maxTextLength 200: under 190 characters shows "4-200" plus text
		// 27; 190 to 200 shows the remaining count, so 195 gives "5"; over 200 gives a negative
		// count such as "-5" in the second color.
		if (editable.length() < StringTable.maxTextLength - 10) {
			this.activity.charCountView.setTextColor(-5131855);
			this.activity.charCountView.setText("4-" + StringTable.maxTextLength + (String) StringTable.texts.get("27"));
		} else if (editable.length() >= StringTable.maxTextLength - 10 && editable.length() <= StringTable.maxTextLength) {
			this.activity.charCountView.setTextColor(-5131855);
			this.activity.charCountView.setText(String.valueOf(StringTable.maxTextLength - editable.length()) + (String) StringTable.texts.get("27"));
		} else {
			this.activity.charCountView.setTextColor(-1551537);
			this.activity.charCountView.setText(String.valueOf(StringTable.maxTextLength - editable.length()) + (String) StringTable.texts.get("27"));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
	}
}
