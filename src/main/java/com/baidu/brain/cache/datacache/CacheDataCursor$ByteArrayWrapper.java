/*
 * Holds a byte array so it can travel through a Parcel or Java serialization. The parcel form is
 * just the array, written by writeToParcel and read back by the Parcel constructor.
 */
package com.baidu.brain.cache.datacache;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

class CacheDataCursor$ByteArrayWrapper implements Parcelable, Serializable
{
    byte[] data = null;

    public static final Creator CREATOR = new ByteArrayWrapperCreator();  

    protected CacheDataCursor$ByteArrayWrapper(Parcel in) {  
        data = in.createByteArray();
    }  
	
	public byte[] getData(){
		 return data;
	}
    
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
	}

    public CacheDataCursor$ByteArrayWrapper(byte[] d){
    	data = d;
    }
}
