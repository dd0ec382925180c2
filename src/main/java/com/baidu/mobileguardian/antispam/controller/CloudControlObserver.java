/*
 * Receiver listener that ReceiverRegistry registers on hub subject 3. On each broadcast it reads
 * the integer list extra cccmdid, logs it and refreshes the phone label manager through the
 * registry's stored context when the list contains 7.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;

class CloudControlObserver implements ReceiverListener {
    final ReceiverRegistry owner;
    CloudControlObserver(ReceiverRegistry owner) {
        this.owner = owner;
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
    @Override
    public void doReceive(Context context, Intent intent) {
        ArrayList<Integer> filedIdList = intent
                .getIntegerArrayListExtra("cccmdid");
        LogUtils2.logDebug(getClass().getName(),
                "CloudControlObserver doReceive and filedIdList = " + filedIdList.toString());

        // contains(7) autoboxes to Integer, so it matches list elements by value.
        if (filedIdList.contains(7)) {
            PhoneLabelManager.getInstance(owner.context).refresh();
        }
    }
}
