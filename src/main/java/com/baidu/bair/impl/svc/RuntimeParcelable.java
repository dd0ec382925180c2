/*
 * Carries a snapshot of device state from an AppContextProvider across Binder. writeToParcel
 * writes the screen-on, network type, battery level, charging, Wi-Fi and foreground values. The
 * Parcel constructor reads them back in the same order into a fresh AppContextProvider, built
 * around the Context held by the BairServiceImpl singleton.
 */
package com.baidu.bair.impl.svc;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

public class RuntimeParcelable implements android.os.Parcelable {

    public static final Parcelable.Creator<RuntimeParcelable> CREATOR = new RuntimeParcelableCreator();

    private com.baidu.bair.ext.AppContextProvider runtimeInfo;

    public RuntimeParcelable(com.baidu.bair.ext.AppContextProvider appRuntimeInfo) {
        this.runtimeInfo = appRuntimeInfo;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public com.baidu.bair.ext.AppContextProvider getRuntimeInfo() {
        return runtimeInfo;
    }

    protected RuntimeParcelable(Parcel in) {
        // The Context is not parcelled. If no BairServiceImpl exists yet in this process, one is
        // created with a null Context, and the provider gets that null.
        this.runtimeInfo = new com.baidu.bair.ext.AppContextProvider(BairServiceImpl.getInstance(null).getContext());
        // Booleans go through writeValue/readValue as boxed Boolean, so each must be read with
        // readValue and unboxed; reading them with readInt would desynchronise the stream.
        this.runtimeInfo.setScreenOn(((Boolean) in.readValue(boolean.class.getClassLoader())).booleanValue());
        this.runtimeInfo.setNetworkType(in.readInt());
        this.runtimeInfo.setBatteryLevel(in.readInt());
        this.runtimeInfo.setCharging(((Boolean) in.readValue(boolean.class.getClassLoader())).booleanValue());
        this.runtimeInfo.setWifiEnabled(((Boolean) in.readValue(boolean.class.getClassLoader())).booleanValue());
        this.runtimeInfo.setForeground(((Boolean) in.readValue(boolean.class.getClassLoader())).booleanValue());
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and write method must match the Parcel constructor field for field.
        dest.writeValue(runtimeInfo.isScreenOn());
        dest.writeInt(runtimeInfo.getNetworkType());
        dest.writeInt(runtimeInfo.getBatteryLevel());
        dest.writeValue(runtimeInfo.isCharging());
        dest.writeValue(runtimeInfo.isWifiEnabled());
        dest.writeValue(runtimeInfo.isForeground());
    }
}
