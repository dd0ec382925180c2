/*
 * Handles key presses on the end-call overlay. The back key removes that overlay through the
 * shared FloatUIManager's window manager, clears the manager's reference to it, and reports a
 * statistics event keyed on the call direction; other keys are not consumed.
 */
package com.baidu.mobileguardian.antispam.view;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class EndCallViewKeyListener implements View.OnKeyListener {
    final FloatUIManager floatManager;
    final CallInfo endCallInfo;
    

    EndCallViewKeyListener(FloatUIManager manager, CallInfo callInfo) {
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
                    // Removal happens only while the view is attached and shown. The finally block
                    // nulls the field even if removeView throws, so the next showEndCall builds a
                    // new view rather than seeing a stale non-null one.
                    if (floatManager.windowManager != null && floatManager.endCallView != null && floatManager.endCallView.isShown()) {
                        floatManager.windowManager.removeView(floatManager.endCallView);
                    }
                } catch (Exception e) {
                } finally {
                    floatManager.endCallView = null;
                }
                
                // "2" is used for inOut true and "8" for false. The trailing "3" marks the
                // back-key path, while EndCallViewListener sends "2" for the same overlay.
                if(endCallInfo.inOut){
                    StatisticsReporter.reportCommand(7002 , 1, "2", "3");
                }else{
                    StatisticsReporter.reportCommand(7002 , 1, "8", "3");
                }
                break;
            // Any other key returns false, so the event continues to the view's default key
            // handling.
            default:
                keyDown = false;
        }
        return keyDown;
    }

}
