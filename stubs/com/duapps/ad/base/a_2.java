package com.duapps.ad.base;

import android.content.Context;

/**
 * Stand-in for the DU ad SDK's initializer (obfuscated name a_2): a(context, appId) starts the SDK.
 * The stand-in keeps nothing; its ads always answer "no ad".
 */
public class a_2 {
    public static void a(Context context, String appId) {
    }
}
