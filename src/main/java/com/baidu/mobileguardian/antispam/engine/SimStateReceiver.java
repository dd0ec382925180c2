/*
 * Watches SIM state broadcasts and starts CallStateService when the SIM becomes ready or is
 * removed, passing the new state as an extra. The static iissimready holds the last state reported
 * (-1 none yet, 1 ready, 0 absent), so repeated broadcasts of the same state start nothing. Only
 * the first ready report also carries presimState -1; a ready after a removal does not.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.CallStateService;

public class SimStateReceiver extends BroadcastReceiver {
    /**
     * Static and not persisted, so all receiver instances share it, and it is -1 again whenever
     * the process restarts.
     */
    static int iissimready = -1;
    private static String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";

    public SimStateReceiver() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_SIM_STATE_CHANGED)) {
            handleSimStateForAntiSpam(context, intent);
        }

    }

    private void handleSimStateForAntiSpam(Context context, Intent intent) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state is read from TelephonyManager, not from the intent. States other than ready
        // and absent, such as locked, change nothing.
        int isSimReady = tm.getSimState();
        switch (isSimReady) {
            case TelephonyManager.SIM_STATE_READY:
                if (iissimready == 0) {
                    iissimready = 1;
                    Intent serviceIntent = new Intent(context, CallStateService.class);
                    serviceIntent.putExtra(CallStateService.simState, TelephonyManager.SIM_STATE_READY);
                    context.startService(serviceIntent);
                } else if (iissimready == -1) {
                    iissimready = 1;
                    Intent serviceIntent = new Intent(context, CallStateService.class);
                    serviceIntent.putExtra(CallStateService.simState, TelephonyManager.SIM_STATE_READY);
                    serviceIntent.putExtra(CallStateService.presimState, -1);
                    context.startService(serviceIntent);
                }
                break;
            case TelephonyManager.SIM_STATE_ABSENT:
                // Absence is reported only after a ready; an absent SIM at start (-1) starts no
                // service.
                if (iissimready == 1) {
                    iissimready = 0;
                    Intent serviceIntent = new Intent(context, CallStateService.class);
                    serviceIntent.putExtra(CallStateService.simState, TelephonyManager.SIM_STATE_ABSENT);
                    context.startService(serviceIntent);
                }
                break;
            default:
                break;
        }
    }
}
