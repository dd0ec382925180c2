/*
 * Turns telephony call-state changes into BlockListener events, tracking the last two distinct
 * states to tell what kind of call ended. Ringing reports onAllowed and remembers the number;
 * ringing then off-hook reports onLabelled; ringing then idle reports onPrefixMatched; off-hook
 * then idle reports onContactMatched. In allow or unknown mode, it also gets dialed numbers from
 * PhoneCallStateReceiver, reports them through onBlocked, and keeps them for the hang-up event.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class PhoneStateMonitor extends PhoneStateListener implements NumberCallback {
    /**
     * lastState is the state from the previous callback. previousState is the state before the
     * most recent change. For example, idle, then off-hook, then idle reaches the idle case with
     * previousState idle, while ringing, then off-hook, then idle reaches it with previousState
     * ringing.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;
    private int previousState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Static, so it is shared by all monitors; it supplies the number when a later callback passes
     * an empty one.
     */
    public static String lastIncomingNumber = "";
    private BlockListener callHandler;
    private int listenMode;
    private String outgoingNumber;
    public PhoneStateMonitor(BlockListener callback, int mode) {
        callHandler = callback;
        listenMode = mode;
        if (listenMode == AntispamFilter.CODE_ALLOW||listenMode== AntispamFilter.CODE_UNKNOWN) {
            PhoneCallStateReceiver.AddCallBack(this);
        }
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void finalize() {
        if (listenMode == AntispamFilter.CODE_ALLOW||listenMode== AntispamFilter.CODE_UNKNOWN) {
            PhoneCallStateReceiver.RemoveCallBack(this);
        }
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        String str = String.format("state = %d and incomingNumber = %s", state, incomingNumber);

        LogUtils2.logDebug(getClass().getName(), str);
        handleCallState(state, incomingNumber);
        super.onCallStateChanged(state, incomingNumber);
    }

    private void handleCallState(int state, String incomingNumber) {
        BlockInfo info = new BlockInfo();
        info.number = PhoneNumberHelper.normalizePhoneNumber(incomingNumber);
        info.type = listenMode;
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Ringing that ends without being answered counts as a missed or rejected call.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    if (info.number == null || info.number.length() <= 0 )
                    {
                        info.number = lastIncomingNumber;
                    }
                    if (info.number != null && info.number.length() > 0) {
                        String str = String.format("未接听来电号码为%s", incomingNumber);
                        LogUtils2.logDebug(getClass().getName(), str);
                        callHandler.onPrefixMatched(info);
                    }
                } else if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                   // Went off-hook straight from idle: an outgoing call
                   if(previousState == TelephonyManager.CALL_STATE_IDLE)
                   {
                       if (info.number == null || info.number.length() <= 0 )
                       {
                           info.number = outgoingNumber;
                       }
                       // enabled false marks the call that ended as outgoing, and true marks it as
                       // an answered incoming call.
                       info.enabled = false;
                   }
                   else
                   {
                       info.enabled = true;
                   }
                    // For outgoing calls, onNumber has also set lastIncomingNumber to the dialed
                    // number, so either fallback can supply it.
                    if (info.number == null || info.number.length() <= 0 )
                    {
                        info.number = lastIncomingNumber;
                    }
                    if (info.number != null && info.number.length() > 0)
                    {
                        callHandler.onContactMatched(info);
                        String str = String.format("挂断号码为%s", incomingNumber);
                        LogUtils2.logDebug(getClass().getName(), str);
                    }

                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:

                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    if (info.number == null || info.number.length() <= 0 )
                    {
                        info.number = lastIncomingNumber;
                    }
                    if (info.number != null && info.number.length() > 0)
                    {
                        String str = String.format("接听电话号码为%s", incomingNumber);
                        LogUtils2.logDebug(getClass().getName(), str);
                        callHandler.onLabelled(info);
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // A new ring clears the remembered number, while repeated RINGING callbacks keep
                // it. The raw incomingNumber is stored, not the normalized one.
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    lastIncomingNumber = "";
                }
                if (info.number != null && info.number.length() > 0) {
                    long ringStartTime = System.currentTimeMillis();
                    String str = String.format("来电号码为%s", incomingNumber);
                    LogUtils2.logDebug(getClass().getName(), str);
                    callHandler.onAllowed(info);
                    lastIncomingNumber = incomingNumber;
                }
                break;
        }
        if(lastState != state)
            previousState = lastState;
        lastState = state;
    }

    /**
     * outgoingNumber is stored even when it is empty; only a non-empty number triggers onBlocked
     * and updates lastIncomingNumber.
     */
    @Override
    public void onNumber(String number) {
        BlockInfo info = new BlockInfo();
        info.number = PhoneNumberHelper.normalizePhoneNumber(number);
        outgoingNumber = info.number;
        info.type = listenMode;
        if (info.number != null && info.number.length() > 0) {
            callHandler.onBlocked(info);
            lastIncomingNumber = info.number;
        }
    }
}
