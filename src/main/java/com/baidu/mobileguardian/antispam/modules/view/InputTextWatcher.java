/*
 * Keeps submitButton's enabled state and the length counter in step with what the user types in
 * AddNumberFragment; onTextChanged does all the work.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class InputTextWatcher implements TextWatcher {

	final AddNumberFragment fragment;

	InputTextWatcher(AddNumberFragment fragment) {
		this.fragment = fragment;
		// references the injection helper class
		Class<Hack> hackClass = Hack.class;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The minimum length depends on the symbols typed: below 7 fails when the text has both
		// '+' and '*', below 6 when it has one of them, and below 5 when it has neither. Example:
		// "10086" (length 5, neither) passes, while "1008*" (length 5, with '*') fails.
		boolean lessThanNormalLen = (s.toString().contains("+") && s
				.toString().contains("*")) ? (s.length() < 7)
				: !(!(s.toString().contains("+")) && !(s.toString()
						.contains("*"))) ? (s.length() < 6) : s.length() < 5;

		if (lessThanNormalLen) {
			fragment.submitButton.setEnabled(false);
			fragment.submitButton.setText(fragment
					.getString(R.string.antispam_input_add_contact));
			fragment.submitButton.setTextColor(fragment.getResources().getColor(
					R.color.common_grey));
		} else {
			// The "n/20" counter is updated only once the minimum length is reached.
			final int len = s.toString().length();
			fragment.countText.setText(String.valueOf(len) + "/20");

			// '+' is allowed only as the first character, because lastIndexOf returns 0 only when
			// the single '+' leads.
			if (s.toString().lastIndexOf('+') == -1
					|| s.toString().lastIndexOf('+') == 0) {
				// '*' is allowed only as the last character, because the first '*' must also be
				// the final one; this rules out "10*86*".
				if (s.toString().indexOf('*') == -1
						|| s.toString().indexOf('*') == s.toString().length() - 1) {
					// More than 20 characters is refused, matching the counter's limit.
					if (len > 20) {
						fragment.submitButton.setEnabled(false);
						fragment.submitButton.setText(fragment
								.getString(R.string.antispam_makesure_add));
						fragment.submitButton.setTextColor(fragment.getResources().getColor(
								R.color.common_grey));
					} else if (fragment.isDuplicate(s.toString())) {
						Toast.makeText(fragment.context,
								fragment.getString(R.string.antispam_content_has_exist),
								Toast.LENGTH_SHORT).show();
						fragment.submitButton.setEnabled(false);
						fragment.submitButton.setText(fragment
								.getString(R.string.antispam_makesure_add));
						fragment.submitButton.setTextColor(fragment.getResources().getColor(
								R.color.common_grey));
					} else {
						fragment.submitButton.setEnabled(true);
						fragment.submitButton.setText(fragment
								.getString(R.string.antispam_makesure_add));
						fragment.submitButton.setTextColor(fragment.getResources().getColor(
								R.color.common_white));
					}
				} else {
					// 比如 *10086* 这种情况
					fragment.submitButton.setEnabled(false);
					fragment.submitButton.setText(fragment
							.getString(R.string.antispam_makesure_add));
					fragment.submitButton.setTextColor(fragment.getResources().getColor(
							R.color.common_grey));
				}
			} else {
				// 比如 10086+ 这种情况
				fragment.submitButton.setEnabled(false);
				fragment.submitButton.setText(fragment
						.getString(R.string.antispam_makesure_add));
				fragment.submitButton.setTextColor(fragment.getResources().getColor(
						R.color.common_grey));
			}
		}
	}
}
