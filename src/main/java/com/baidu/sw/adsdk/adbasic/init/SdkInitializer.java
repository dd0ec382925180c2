/*
 * Attaches the error reporter to the application taken from the given context, then registers the
 * app id, a fixed version string and the channel id with it.
 */
package com.baidu.sw.adsdk.adbasic.init;

import android.app.Application;
import android.content.Context;

import com.baidu.bair.ext.report.ErrorReporter;
import com.baidu.sw.adsdk.adbasic.AdBasicConfig;

public class SdkInitializer {

    public static void init(Context context){
        ErrorReporter.getInstance().attach((Application) context.getApplicationContext());
        ErrorReporter.getInstance().setAppInfo(AdBasicConfig.getAppId(), "1.0.1.339", AdBasicConfig.getChannelId());
    }
}
