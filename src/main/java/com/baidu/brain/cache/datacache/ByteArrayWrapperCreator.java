/*
 * Parcelable creator that rebuilds byte-array wrappers from a parcel and allocates typed arrays of
 * them. The untyped interface methods delegate to the typed helpers.
 */
package com.baidu.brain.cache.datacache;

import android.os.Parcel;
import android.os.Parcelable;

final class ByteArrayWrapperCreator implements Parcelable.Creator  
{  
	public  Object createFromParcel(Parcel in) {  
        return readWrapper(in);  
    }  
  
    public CacheDataCursor$ByteArrayWrapper readWrapper(Parcel in){  
        // Reads back the single byte array that writeToParcel wrote.
        CacheDataCursor$ByteArrayWrapper w = new CacheDataCursor$ByteArrayWrapper(in);
        return w;  
    }   
	
	public  Object[] newArray(int size) {   
        return newWrapperArray(size);   
    } 
	
    public CacheDataCursor$ByteArrayWrapper[] newWrapperArray(int size){   
    	CacheDataCursor$ByteArrayWrapper[] wa = new CacheDataCursor$ByteArrayWrapper[size];   
        return wa;   
    }
 };
