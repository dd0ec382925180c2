/*
 * Parcelable.Creator behind BpcRequest.CREATOR. createFromParcel and newArray only forward to
 * create and createArray, so parcels are read through BpcRequest's protected Parcel constructor.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Parcel;

import com.baidu.bairInject.Hack;

final class RequestCreator implements
        android.os.Parcelable.Creator<BpcRequest> {

    RequestCreator() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public BpcRequest createFromParcel(Parcel in) {
        return this.create(in);
    }

    public BpcRequest create(Parcel in) {
        return new BpcRequest(in);
    }

    @Override
    public BpcRequest[] newArray(int size) {
        return this.createArray(size);
    }

    public BpcRequest[] createArray(int size) {
        return new BpcRequest[size];
    }
}
