/*
 * Keeps AddLabelDialogFragment's character counter in step with the input and warns when the
 * 30-character limit is reached.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class LabelTextWatcher implements TextWatcher{

    final AddLabelDialogFragment owner;

    LabelTextWatcher(AddLabelDialogFragment fragment){
        owner = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Counts the whole text after each change; for example, 12 characters shows "12/30". At 30
        // or more the toast repeats on every change, including deletions that leave the length at
        // 30 or above.
        int length = s.length();
        String countStr = String.valueOf(length) + "/" + 30;
        owner.countText.setText(countStr);
        if(length >= 30) {
            Toast.makeText(owner.context,
                    owner.getString(R.string.antispam_return_msg_limit),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
