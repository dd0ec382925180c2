/*
 * Live character counter for the add-label input: each text change shows the length out of five
 * and switches the counter, underline and cursor between a warning red and the normal colours.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mobileguardian.antispam.R;

class LengthTextWatcher implements TextWatcher {
    final AddLabelDialog owner;

    LengthTextWatcher(AddLabelDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any exception from the owner's views or resources is printed and swallowed so it does
        // not propagate into the text change.
        try {
            // String.length counts UTF-16 units, so typing "abcdef" gives "6/5" and turns
            // everything red, while exactly five characters keeps the normal colours.
            int length = s.toString().length();
            String countText = String
                    .valueOf(length)
                    + "/5";
            owner.countView.setText(countText);
            if (length > 5) {
                owner.countView.setTextColor(owner.getResources().getColor(
                        R.color.common_red));
                owner.inputLine.setBackgroundResource(R.color.common_red);
                owner.tintCursor(owner.inputEdit,
                        owner.getResources().getColor(R.color.common_red));
            } else {
                owner.countView.setTextColor(owner.getResources().getColor(
                        R.color.time_pick_second_level));
                owner.inputLine.setBackgroundResource(R.color.label_new_line);
                owner.tintCursor(owner.inputEdit,
                        owner.getResources().getColor(R.color.cursor_blue));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
