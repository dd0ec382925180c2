/*
 * Handles both buttons of AddLabelDialogFragment: cancel only dismisses, while confirm checks the
 * typed text and sends it on.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

public class LabelDialogClickListener implements View.OnClickListener{

    final AddLabelDialogFragment owner;

    public LabelDialogClickListener(AddLabelDialogFragment fragment){
        owner = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        if(v == owner.cancelButton) {
            owner.dismiss();
        } else if(v == owner.confirmButton) {
            String msgContext = owner.labelInput.getText().toString();
            // Empty text, or text longer than 30 characters, shows a toast and leaves the dialog
            // open. For example, 31 characters is refused while exactly 30 is sent.
            if(msgContext == null || msgContext.length() == 0) {
                Toast.makeText(owner.context,owner.getString(R.string.antispam_return_msg_empty), Toast.LENGTH_SHORT).show();
            } else if(msgContext.length() > 30) {
                Toast.makeText(owner.context,owner.getString(R.string.antispam_return_msg_size_limit), Toast.LENGTH_SHORT).show();
            } else {
                // The message goes through the static handler, so it reaches whichever Handler
                // AddLabelDialogFragment stored last. The dialog closes only after a send.
                Message msg = AddLabelDialogFragment.handler.obtainMessage();
                msg.what = 1000;
                Bundle bd = new Bundle();
                bd.putString("msgContext", msgContext);
                msg.setData(bd);
                AddLabelDialogFragment.handler.sendMessage(msg);
                owner.dismiss();
            }

        }

    }
}
