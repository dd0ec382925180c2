package com.duapps.ad;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the DU ad network SDK's native ad (obfuscated name d = DuNativeAd). The network
 * cannot be had here, so every load answers "no ad" through the listener and no ad data exists.
 */
public class d {
    public static final int NO_FILL = 1001;
    private b_2 listener;

    public d(Context context, int slotId, int cacheSize) {
    }

    /** Clears any ad state; there is none. */
    public void a() {
    }

    /** Sets the listener that receives the load result. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Registers the view that shows the ad; without an ad there is nothing to register. */
    public void a(View view) {
    }

    /** Loads an ad: always answers no fill. */
    public void d() {
        if (listener != null) {
            listener.a(this, new a_2(NO_FILL, "no fill"));
        }
    }

    /** Title. */
    public String e() {
        return null;
    }

    /** Short description. */
    public String f() {
        return null;
    }

    /** Icon URL. */
    public String g() {
        return null;
    }

    /** Image URL. */
    public String h() {
        return null;
    }

    /** Rating. */
    public float i() {
        return 0f;
    }

    /** Call-to-action text. */
    public String j() {
        return null;
    }
}
