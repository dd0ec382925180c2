package com.baidu.brain.cache.datacache;

import android.database.AbstractCursor;
import android.database.Cursor;

/**
 * Cursor over one cached blob: one row with column "data", or no row when nothing is cached.
 */
class CacheDataCursor extends AbstractCursor {
    private final CacheDataCursor$ByteArrayWrapper wrapper;

    CacheDataCursor(byte[] data) {
        wrapper = data == null ? null : new CacheDataCursor$ByteArrayWrapper(data);
    }

    @Override
    public int getCount() {
        return wrapper == null ? 0 : 1;
    }

    @Override
    public String[] getColumnNames() {
        return new String[] { "data" };
    }

    @Override
    public int getType(int column) {
        return Cursor.FIELD_TYPE_BLOB;
    }

    @Override
    public byte[] getBlob(int column) {
        return wrapper.getData();
    }

    @Override
    public String getString(int column) {
        throw new UnsupportedOperationException("blob column");
    }

    @Override
    public short getShort(int column) {
        throw new UnsupportedOperationException("blob column");
    }

    @Override
    public int getInt(int column) {
        throw new UnsupportedOperationException("blob column");
    }

    @Override
    public long getLong(int column) {
        throw new UnsupportedOperationException("blob column");
    }

    @Override
    public float getFloat(int column) {
        throw new UnsupportedOperationException("blob column");
    }

    @Override
    public double getDouble(int column) {
        throw new UnsupportedOperationException("blob column");
    }

    @Override
    public boolean isNull(int column) {
        return wrapper.getData() == null;
    }
}
