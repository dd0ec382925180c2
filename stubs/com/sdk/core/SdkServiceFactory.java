package com.sdk.core;

import android.app.Application;

/** Stand-in for the outside SDK's entry point: MobileGuardianApp.onCreate creates its service here. */
public final class SdkServiceFactory {
    private SdkServiceFactory() {
    }

    public static SdkService create(Application application) {
        return new SdkService(application);
    }
}
