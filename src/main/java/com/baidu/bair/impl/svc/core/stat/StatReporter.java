/*
 * Sends one statistics record to the service framework's connection as a type 2, priority 2
 * BpcRequest, through an eagerly created single instance. The parcel holds the stat type, the id,
 * four AppInfo2 fields and the package name in that order, so a reader must read them back in the
 * same order; it is rewound to 0 before sending.
 */
package com.baidu.bair.impl.svc.core.stat;

import android.os.Parcel;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

public class StatReporter {

    private static StatReporter instance = new StatReporter();

    private StatReporter() {
        Class<Hack> hack = Hack.class;
    }

    public static StatReporter getInstance() {
        return instance;
    }

    public void reportStat(int statType, int id, AppInfo2 appInfo, String pkgName) {
        BpcRequest request = new BpcRequest();
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(statType);
        parcel.writeInt(id);
        parcel.writeString(appInfo.getAppId());
        parcel.writeString(appInfo.getVersionName());
        parcel.writeString(appInfo.getLang());
        parcel.writeString(appInfo.getChannel());
        parcel.writeString(pkgName);
        parcel.setDataPosition(0);
        request.setData(parcel);
        request.setType(2);
        request.setPriority(2);
        ServiceFramework.getInstance().getConnectionMode().send(request);
    }

}
