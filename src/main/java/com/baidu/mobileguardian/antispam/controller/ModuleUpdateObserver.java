/*
 * Receiver listener that ReceiverRegistry registers on hub subject 2. It reads the fileid string
 * list from each broadcast and reloads antispam data through the registry's stored context, not
 * the context passed to doReceive, when particular file ids appear.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;

class ModuleUpdateObserver implements ReceiverListener {
    final ReceiverRegistry owner;
    ModuleUpdateObserver(ReceiverRegistry receiverRegistry) {
        this.owner = receiverRegistry;
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
    @Override
    public void doReceive(Context context, Intent intent) {
        ArrayList<String> filedIdList = intent
                .getStringArrayListExtra("fileid");

        LogUtils2.logDebug(getClass().getName(),
                "ModuleUpdateObserver doReceive and filedIdList = " + filedIdList.toString());

        // Ids are compared as strings. If ids from both groups arrive together, both the common
        // data update and the location reinit run.
        if (filedIdList.contains("10")
                || filedIdList.contains("11")) {
            // Ids 10 or 11 refresh the common antispam data; e.g. a list of ["11", "3"] triggers
            // only this call.
            AntiSpamDataHelper.getInstance(owner.context).updateCommonData();
        }
        if (filedIdList.contains("7")
                || filedIdList.contains("8")
                || filedIdList.contains("9")) {
            // Ids 7, 8 or 9 reinitialize the phone location manager; e.g. a list of ["8"] skips
            // the common data update above.
            PhoneLocationManager.getInstance(owner.context).init();
        }
    }

}
