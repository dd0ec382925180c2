/*
 * Delivers label updates to the end-call mark view on the looper it is built with. Message 1
 * carries a bundle holding the label, which is trimmed and passed to changeMark. Other message
 * codes are ignored.
 */
package com.baidu.mobileguardian.antispam.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;

class EndCallMarkHandler extends Handler {

    final EndCallMarkView view;
    
    EndCallMarkHandler(EndCallMarkView view, Looper looper) {
        super(looper);
        this.view = view;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Bundle data = msg.getData();
                if (data != null) {
                    // A missing label becomes the empty string. For example, a label of "Spam(12)"
                    // becomes "Spam" after the split below.
                    String label = data.getString(ViewLogicManager.LABEL_KEY, "");
                    // keeps only the text before the first "("
                    label = label.split("\\(")[0];
                    view.changeMark(label);
                }
                
                break;
            }
            
            default:
                break;
        }
    }

}
