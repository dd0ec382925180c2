/*
 * Reacts to the scan service's process dying: if the client still holds the service, unlinks this
 * recipient, drops the service and sends an internal SERVICE_DIE broadcast; when the service is
 * already null, nothing happens.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Intent;
import android.os.IBinder;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.system.BroadcastUtils;

class ServiceDeathRecipient implements IBinder.DeathRecipient {

    final AVManagerClient client;

    ServiceDeathRecipient(AVManagerClient client) {
        this.client = client;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void binderDied() {
        if (client.service != null) {
            client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
            client.service = null;

            Intent intent = new Intent("com.baidu.mobileguardian.action.SERVICE_DIE");
            BroadcastUtils.sendInternal(client.context, intent);
        }
    }
}
