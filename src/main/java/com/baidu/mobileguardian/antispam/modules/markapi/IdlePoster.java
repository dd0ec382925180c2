/*
 * Posts a task that sends an empty message once the calling thread's looper goes idle.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import android.os.Handler;

public class IdlePoster {

    public static void postWhenIdle() {
    	Handler back = new Handler();
    	back.post(new IdlePostTask(back));
    } 
    
}
