/*
 * Handles key presses on the end-call mark overlay. The back key removes that overlay through the
 * window manager held by the shared FloatUIManager, clears the manager's reference to it, and
 * reports a statistics event; every other key is left unhandled.
 */
package com.baidu.mobileguardian.antispam.view;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class EndCallMarkViewKeyListener implements View.OnKeyListener {

    final FloatUIManager floatManager;
    final CallInfo endCallInfo;

    EndCallMarkViewKeyListener(FloatUIManager manager, CallInfo callInfo) {
        floatManager = manager;
        endCallInfo = callInfo;
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean keyDown = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    // The view is removed only while it is attached and shown. The finally block
                    // clears the field even if removal throws, so a later showEndCallMark inflates
                    // a fresh view instead of skipping it because the field is still non-null.
                    if (floatManager.windowManager != null && floatManager.endCallMarkView != null && floatManager.endCallMarkView.isShown()) {
                        floatManager.windowManager.removeView(floatManager.endCallMarkView);
                    }
                } catch (Exception e) {
                } finally {
                    floatManager.endCallMarkView = null;
                }
                
                // inOut true sends "2" and false sends "8". The last argument "3" separates this
                // back-key path from the dialog-closed path in EndCallMarkViewListener, which
                // sends "2".
                if(endCallInfo.inOut){
                    StatisticsReporter.reportCommand(7002 , 1, "2", "3");
                }else{
                    StatisticsReporter.reportCommand(7002 , 1, "8", "3");
                }
                break;
            // Returning false leaves other keys to the view's normal handling. True for back marks
            // the key as consumed.
            default:
                keyDown = false;
                break;
        }
        return keyDown;
    }

}
