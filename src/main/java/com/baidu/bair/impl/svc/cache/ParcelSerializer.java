/*
 * Writes values and plain objects into a Parcel as tagged records and reads them back. Each value
 * type is identified by the hash code of its lower-cased class name, and writeValueTagged and
 * readValueByType must agree on those ids and on each payload. A top-level record starts with 1
 * (single value), 2 (class name plus indexed fields ending in -1001) or 3 (null). Every value
 * inside starts with the marker 1001 followed by its type id.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ParcelSerializer {
    /*
     * Type detect and serialize data
     */
    public static void writeObject(Parcel out, Object obj) {
        if (out != null) {
            // Tag 3 alone marks null, and readObjectByTag returns null for it.
            if (obj == null) {
                out.writeInt(3);
            } else if (isSupported(obj)) {
                // handle supported value types
                out.writeInt(1);
                // Index -1 means no field index is written. For example, Integer 5 becomes the
                // ints 1, 1001, 573496714, 5. If the writer declines, the 0 stops the reader,
                // which expects 1001, and it returns null.
                if (!writeValueTagged(out, -1, obj)) {
                    // no value written, mark it so the reader returns null
                    out.writeInt(0);
                }
            } else {
                // handle Classical Objects
                Field[] fields = obj.getClass().getDeclaredFields();
                if (fields.length > 0) {
                    // Object tag and class Name
                    out.writeInt(2);
                    out.writeString(obj.getClass().getName());
                }
                for (int i = 0; i < fields.length; i++) {
                    try {
                        fields[i].setAccessible(true);
                        // Null or unsupported field values are left out. Because each written
                        // field carries its index, the gaps are harmless and the reader leaves
                        // those fields at their defaults.
                        writeValueTagged(out, i, fields[i].get(obj));
                        fields[i].setAccessible(false);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                if (fields.length > 0) {
                    // Object end
                    out.writeInt(-1001);
                }
            }
        }
    }

    //
    // Returns a generic object
    //
    public static Object readObject(Parcel in) {
        if (in == null) {
            return null;
        }

        // Reading at or past the end throws a RuntimeException instead of returning null.
        if (in.dataPosition() < in.dataSize()) {
            return readObjectByTag(in, in.readInt());
        } else {
            throw new RuntimeException("reach to end");
        }
    }

    private static Object readObjectByTag(Parcel in, int tag) {
        Object obj = null;
        switch (tag) {
            case 1:
                // single value
                if (in.readInt() == 1001) {
                    obj = readValueByType(in, in.readInt());
                }
                break;
            case 2:
                // writeObject create a obj and set fields
                String objName = in.readString();
                try {
                    // The named class needs an accessible no-argument constructor. Failures are
                    // only printed and leave obj null.
                    obj = Class.forName(objName).newInstance();
                    Field[] fields = obj.getClass().getDeclaredFields();
                    // Object fields
                    while (in.readInt() == 1001) {
                        int valueType = in.readInt();
                        // The type id is read before the index because writeValueTagged emits them
                        // in that order.
                        setField(fields, in.readInt(), obj,
                                readValueByType(in, valueType));
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (obj == null) {
                    // skip the field data of an object that could not be created
                    while (in.readInt() == 1001) {
                        int valueType = in.readInt();
                        in.readInt();
                        readValueByType(in, valueType);
                    }
                }
            case 3:
                // writeObject null, do nothing
            default:
                // invalid object
        }
        return obj;
    }

    private static void setField(Field[] fields, int fieldIdx, Object obj,
            Object value) {
        try {
            // fieldIdx comes from the parcel and indexes this class's getDeclaredFields.
            // Accessibility is switched on only around the set.
            fields[fieldIdx].setAccessible(true);
            fields[fieldIdx].set(obj, value);
            fields[fieldIdx].setAccessible(false);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static Object readValueByType(Parcel in, int typeId) {
        Object obj = null;
        // An unknown type id yields null without reading anything, so the parcel position is
        // unchanged.
        switch (typeId) {
            case 398507100: // java.lang.byte
                obj = in.readByte();
                break;
            case 399748528: // java.lang.long
                obj = in.readLong();
                break;
            case 1677420037: // java.lang.double
                obj = in.readDouble();
                break;
            case 110459540: // parcel
                // The nested payload is rebuilt from its marshalled bytes into a new Parcel object
                // that is handed to the caller.
                byte[] bcontent = in.createByteArray();
                Parcel subpk = Parcel.obtain();
                subpk.unmarshall(bcontent, 0, bcontent.length);
                obj = subpk;
                break;
            case -1319843724: // boolean
                // Booleans go through writeValue and readValue, which add their own type marker,
                // unlike the other primitives.
                obj = in.readValue(boolean.class.getClassLoader());
                break;
            case 573496714:// java.lang.Integer
                obj = in.readInt();
                break;
            case -498327128: // java.lang.Float
                obj = in.readFloat();
                break;
            case 2111392325: // java.lang.String
                obj = in.readString();
                break;
            case 1227622382:
                // Paired with writeMap on the write side.
                obj = in.readHashMap(HashMap.class.getClassLoader());
                break;
            case 403185623:
                LinkedList<Object> list = new LinkedList<Object>();
                obj = list;
                in.readList(list, LinkedList.class.getClassLoader());
                break;
            case 2919: // byte[]
                byte[] byteArray = in.createByteArray();
                obj = byteArray;
                break;
        }
        return obj;
    }

    private static boolean writeValueTagged(Parcel out, int i, Object value) {
        if (value == null) {
            return false;
        }

        // The type id is the hash code of the lower-cased class name, the same id isSupported
        // computes.
        String subType = value.getClass().getName().toLowerCase();
        int subTag = subType.hashCode();
        switch (subTag) {
            // Primitives
            case 1677420037: // java.lang.double
                out.writeInt(1001);
                out.writeInt(subTag);
                // Index -1 means a single top-level value, so no field index follows the type id.
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeDouble(((java.lang.Double) value).doubleValue());
                return true;
            case 399748528: // java.lang.long
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeLong(((java.lang.Long) value).longValue());
                return true;
            case 398507100: // java.lang.byte
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeByte(((java.lang.Byte) value).byteValue());
                return true;
            case 110459540:// parcel
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeByteArray(((Parcel) value).marshall());
                return true;
            case -1319843724: // boolean
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeValue(value);
                return true;
            case 573496714:// java.lang.Integer
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeInt(((java.lang.Integer) value).intValue());
                return true;
            case -498327128: // java.lang.Float
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeFloat(((java.lang.Float) value).floatValue());
                return true;
            case 2111392325: // java.lang.String
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeString((java.lang.String) value);
                return true;
            case 1227622382:
                // Match Map<String,ValueType>, checked on the first entry only
                Iterator<Object> it = ((Map) value).keySet().iterator();
                if (it.hasNext()) {
                    Object key = it.next();
                    Object entryVal = ((Map) value).get(key);

                    if (key.getClass().getName().toLowerCase().hashCode() == 2111392325 // string
                            && isSupported(entryVal)) {
                        // ValueType must be supported
                        out.writeInt(1001);
                        out.writeInt(subTag);
                        if (-1 != i) {
                            out.writeInt(i);
                        }
                        out.writeMap((Map) value);
                        return true;
                    }
                }
                break;
            case 403185623:
                // The list is written only when it is non-empty and its first element's type is
                // supported. Later elements are not checked before writeList.
                if ((((List) value).size() > 0)) {
                    Object firstEntry = (((List) value).get(0));
                    int entryType = firstEntry.getClass().getName().toLowerCase()
                            .hashCode();
                    if (isSupportedType(entryType)) {
                        out.writeInt(1001);
                        out.writeInt(subTag);
                        if (-1 != i) {
                            out.writeInt(i);
                        }
                        out.writeList((List) value);
                        return true;
                    }
                }
                break;
            case 2919: // byte[]
                out.writeInt(1001);
                out.writeInt(subTag);
                if (-1 != i) {
                    out.writeInt(i);
                }
                out.writeByteArray((byte[]) value);
                return true;
            default:
                break;
        }
        // false means nothing was written. writeObject turns this into a 0, and object fields
        // simply omit the value.
        return false;
    }

    /**
     * obj must not be null, because getClass is called on it.
     */
    public static boolean isSupported(Object obj) {
        String type = obj.getClass().getName().toLowerCase();
        int typeId = type.hashCode();
        return isSupportedType(typeId);
    }

    /**
     * Keep this list in step with the cases in writeValueTagged and readValueByType.
     */
    public static boolean isSupportedType(int typeId) {
        switch (typeId) {
            case 398507100:
            case 399748528:
            case 1677420037:
            case 573496714:
            case -498327128:
            case 110459540:
            case -1319843724:
            case 2919:
            case 1227622382:
            case 403185623:
            case 2111392325:
                return true;
        }
        return false;
    }
}
