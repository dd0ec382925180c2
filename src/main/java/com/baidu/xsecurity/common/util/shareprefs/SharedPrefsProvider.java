/*
 * Gives callers static put, get, contains and remove helpers for SharedPreferences that send each
 * access through this ContentProvider instead of opening the file themselves, so the real reads
 * and writes run in the provider's process. The ContentResolver verbs are repurposed: update
 * stores a value, insert reads one and returns it as text wrapped in a Uri, and delete tests for
 * or removes a key depending on an action code; query does nothing. Both sides exchange the same
 * four-key ContentValues (file, value type, key, value). They share a lazily built authority,
 * content Uri and UriMatcher, which the static helpers and onCreate each set up in their own
 * process.
 */
package com.baidu.xsecurity.common.util.shareprefs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.xsecurity.common.util.log.LogUtil;

public class SharedPrefsProvider extends ContentProvider {

    /******************************************************************************************
     * Debug Fields
     */

    private static final String TAG = "SharedPrefsProvider";

    private static final boolean DEBUG = false;

    /******************************************************************************************
     * Constant Fields
     */

    public static final int CONTENT_UPDATE_CODE_FAIL = 256;

    /**
     * Returned by update once the values have been handed to putPrefsValue; the static put helpers
     * ignore both codes.
     */
    public static final int CONTENT_UPDATE_CODE_SUCCESS = 257;

    /**
     * Value-type codes carried under prefs_value_type and switched on by getValue and
     * putPrefsValue. TYPE_INTERGER also serves as the UriMatcher code for the single shared_prefs
     * path, so the number 1 means both "matched Uri" and "int value" depending on where it is
     * read.
     */
    private static final int TYPE_INTERGER = 1;

    private static final int TYPE_LONG = 2;

    private static final int TYPE_STRING = 3;

    private static final int TYPE_BOOLEAN = 4;

    private static final int TYPE_FLOAT = 5;

    /******************************************************************************************
     * Cache Fields
     */

    private static volatile UriMatcher sMatcher;

    /**
     * sMatcher, sUri and sAuthority are filled together by initProviderConfigs and are volatile,
     * so the unlocked null check there sees values written under the lock by another thread.
     */
    private static volatile Uri sUri;

    /**
     * Package name of the context plus .provider.configs; the provider has to be registered under
     * this exact authority for the resolver calls below to reach it.
     */
    private static volatile String sAuthority;

    /******************************************************************************************
     * Methods
     */

    public SharedPrefsProvider() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Double-checked lazy setup: the first check skips locking once all three fields exist, and
     * the second check, under the class lock, stops two racing threads from both rebuilding them.
     * Every static helper calls it first because those helpers run in the caller's process, whose
     * static fields are not set by this provider's onCreate unless both share a process.
     */
    private static void initProviderConfigs(final Context context) {
        if (sMatcher != null && sUri != null && sAuthority != null) {
            return;
        }
        synchronized (SharedPrefsProvider.class) {
            if (sMatcher == null || sUri == null || sAuthority == null) {
                sAuthority = new StringBuilder().append(context.getPackageName())
                        .append(".provider.configs").toString();
                sUri = Uri.parse(new StringBuilder().append("content://").append(sAuthority)
                        .append("/shared_prefs").toString());
                // Any other Uri maps to NO_MATCH, which sends insert, update, delete and getType
                // into their IllegalArgumentException branch.
                sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
                sMatcher.addURI(sAuthority, "shared_prefs", TYPE_INTERGER);
            }
        }
    }

    /**
     * Put int value into SharedPreferences safely.
     * 
     * @param context
     * @param file SharedPreferences filename
     * @param key key in the SharedPreferences file
     * @param value int value of key
     */

    public static void putInt(final Context context, final String file, final String key,
            final int value) {
        // Writes go through update with the file name passed as the selection string; update
        // rejects a null or empty name with CONTENT_UPDATE_CODE_FAIL, and that return code is not
        // examined here.
        initProviderConfigs(context);

        ContentValues values = buildIntContentValues(file, key, value, TYPE_INTERGER);

        context.getContentResolver().update(sUri, values, file, null);
    }

    /**
     * Put long value into SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @param value
     */

    public static void putLong(final Context context, final String file, final String key,
            final long value) {
        initProviderConfigs(context);

        ContentValues values = buildLongContentValues(file, key, value, TYPE_LONG);

        // Same path as putInt; because the type code is TYPE_LONG, putPrefsValue reads prefs_value
        // back with getAsLong.
        context.getContentResolver().update(sUri, values, file, null);
    }

    /**
     * Put String value into SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @param value
     */

    public static void putString(final Context context, final String file, final String key,
            final String value) {
        initProviderConfigs(context);

        ContentValues values = buildStringContentValues(file, key, value, TYPE_STRING);

        // A null value is carried through unchanged and stored with putString, which the
        // SharedPreferences editor treats as removing the key.
        context.getContentResolver().update(sUri, values, file, null);
    }

    /**
     * Put boolean value into SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @param value
     */

    public static void putBoolean(final Context context, final String file, final String key,
            final boolean value) {
        initProviderConfigs(context);

        ContentValues values = buildBooleanContentValues(file, key, value, TYPE_BOOLEAN);

        // putPrefsValue reads this value back with getAsBoolean because the type code is
        // TYPE_BOOLEAN.
        context.getContentResolver().update(sUri, values, file, null);
    }

    /**
     * Put float value into SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @param value
     */

    public static void putFloat(final Context context, final String file, final String key,
            final float value) {
        initProviderConfigs(context);

        ContentValues values = buildFloatContentValues(file, key, value, TYPE_FLOAT);

        // putPrefsValue reads this value back with getAsFloat because the type code is TYPE_FLOAT.
        context.getContentResolver().update(sUri, values, file, null);
    }

    /**
     * Get int value from SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @return stored int value, or defValue if absent or on failure
     */

    public static int getInt(final Context context, final String file, final String key,
            final int defValue) {
        // Reads are done by calling insert, which the provider answers with getValue; defValue
        // travels in prefs_value so the provider can hand it back when the key is missing.
        initProviderConfigs(context);

        int value = defValue;

        ContentValues values = buildIntContentValues(file, key, defValue, TYPE_INTERGER);

        try {
            // The returned Uri only carries text: for a stored 42 getValue builds Uri.parse("42"),
            // toString gives "42", and parseInt yields 42.
            Uri result = context.getContentResolver().insert(sUri, values);
            if (result != null) {
                value = Integer.parseInt(result.toString());
            }
        } catch (Exception e) {
            // Any failure, such as an unreachable provider or reply text that does not parse, is
            // logged and leaves value at defValue.
            LogUtil.warn(TAG, "SharedPrefsProvider getInt value is fail", e);
        }

        return value;
    }

    /**
     * Get long value from SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @return stored long value, or defValue if absent or on failure
     */

    public static long getLong(final Context context, final String file, final String key,
            final long defValue) {
        initProviderConfigs(context);

        long value = defValue;

        ContentValues values = buildLongContentValues(file, key, defValue, TYPE_LONG);

        try {
            Uri result = context.getContentResolver().insert(sUri, values);
            if (result != null) {
                // String.valueOf and Long.parseLong are exact inverses on decimal text, so a value
                // such as 9000000000 comes back unchanged.
                value = Long.parseLong(result.toString());
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "SharedPrefsProvider getLong value is fail", e);
        }

        return value;
    }

    /**
     * Get String value from SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @return stored String value, or defValue if absent or on failure
     */

    public static String getString(final Context context, final String file, final String key,
            final String defValue) {
        initProviderConfigs(context);

        String value = defValue;

        ContentValues values = buildStringContentValues(file, key, defValue, TYPE_STRING);

        try {
            // Unlike the numeric getters there is no parse step, so any non-null reply other than
            // the sentinel is returned verbatim, including an empty stored string.
            Uri result = context.getContentResolver().insert(sUri, values);
            if (result != null) {
                // If connect to ContentProvider successfully, set value as result string.
                value = result.toString();
                // Because method "getValue" uses "dx^null" as default if defValue is null,
                // convert "dx^null" back to null.
                if ("dx^null".equals(value)) {
                    value = null;
                }
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "SharedPrefsProvider getString value is fail", e);
        }

        return value;
    }

    /**
     * Get boolean value from SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @return stored boolean value, or defValue if absent or on failure
     */

    public static boolean getBoolean(final Context context, final String file, final String key,
            final boolean defValue) {
        initProviderConfigs(context);

        boolean value = defValue;

        ContentValues values = buildBooleanContentValues(file, key, defValue, TYPE_BOOLEAN);

        try {
            Uri result = context.getContentResolver().insert(sUri, values);
            if (result != null) {
                // Boolean.parseBoolean does not throw: any text other than a case-insensitive
                // "true" gives false, so an unexpected reply reads as false rather than as
                // defValue.
                value = Boolean.parseBoolean(result.toString());
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "SharedPrefsProvider getBoolean value is fail", e);
        }

        return value;
    }

    /**
     * Get float value from SharedPreferences safely.
     * 
     * @param context
     * @param file
     * @param key
     * @return stored float value, or defValue if absent or on failure
     */

    public static float getFloat(final Context context, final String file, final String key,
            final float defValue) {
        initProviderConfigs(context);

        float value = defValue;

        ContentValues values = buildFloatContentValues(file, key, defValue, TYPE_FLOAT);

        try {
            Uri result = context.getContentResolver().insert(sUri, values);
            if (result != null) {
                // Float text produced by String.valueOf, such as 1.5 or NaN, is accepted back by
                // Float.parseFloat.
                value = Float.parseFloat(result.toString());
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "SharedPrefsProvider getFloat value is fail", e);
        }

        return value;
    }

    /**
     * Check whether the SharedPreferences file contains the key.
     * 
     * @param context
     * @param file
     * @param key
     * @return true if the key exists
     */

    public static boolean contains(final Context context, final String file, final String key) {
        initProviderConfigs(context);

        // Action code 0 in selectionArgs[0] asks delete only to test for the key; the provider
        // answers 1 when it is present and 0 otherwise, and removes nothing.
        final String typeValue = String.valueOf(0);

        String args[] = new String[] {
                typeValue, key
        };

        // The file name rides in the selection string and the key in selectionArgs[1], matching
        // how the provider's delete reads them.
        int count = context.getContentResolver().delete(sUri, file, args);
        if (count == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static void remove(final Context context, final String file, final String key) {
        initProviderConfigs(context);

        // Action code 1 makes the provider's delete remove the key with apply; it returns 1
        // whether or not the key existed, and the count is not used here.
        final String typeValue = String.valueOf(1);

        String args[] = new String[] {
                typeValue, key
        };

        context.getContentResolver().delete(sUri, file, args);
    }

    /******************************************************************************************
     * Static Methods
     */

    private static ContentValues buildBooleanContentValues(final String file, final String key,
            final boolean value, final int type) {
        // All five builders produce the same four keys; only the put overload used for prefs_value
        // differs. That overload fixes the stored Java type, which getValue and putPrefsValue read
        // back with the matching getAs call.
        ContentValues values = new ContentValues();

        values.put("prefs_file", file);
        // prefs_value_type has to agree with the type put under prefs_value, because the provider
        // picks its getAs call from this code and unboxes the result.
        values.put("prefs_value_type", type);
        values.put("prefs_key", key);
        values.put("prefs_value", value);

        return values;
    }

    private static ContentValues buildStringContentValues(final String file, final String key,
            final String value, final int type) {
        ContentValues values = new ContentValues();

        values.put("prefs_file", file);
        values.put("prefs_value_type", type);
        values.put("prefs_key", key);
        values.put("prefs_value", value);

        return values;
    }

    private static ContentValues buildFloatContentValues(final String file, final String key,
            final float value, final int type) {
        ContentValues values = new ContentValues();

        values.put("prefs_file", file);
        values.put("prefs_value_type", type);
        values.put("prefs_key", key);
        values.put("prefs_value", value);

        return values;
    }

    private static ContentValues buildIntContentValues(final String file, final String key,
            final int value, final int type) {
        ContentValues values = new ContentValues();

        values.put("prefs_file", file);
        values.put("prefs_value_type", type);
        values.put("prefs_key", key);
        values.put("prefs_value", value);

        return values;
    }

    private static ContentValues buildLongContentValues(final String file, final String key,
            final long value, final int type) {
        ContentValues values = new ContentValues();

        values.put("prefs_file", file);
        values.put("prefs_value_type", type);
        values.put("prefs_key", key);
        values.put("prefs_value", value);

        return values;
    }

    /**
     * Get value from SharedPreferences file.
     * 
     * @param context
     * @param values
     * @return
     */

    private static Uri getValue(final Context context, final ContentValues values) {
        // Runs in the provider's process. It opens the file named in prefs_file in private mode,
        // picks the getter by prefs_value_type, and returns the stored value (or the passed
        // default when the key is missing) as decimal or plain text wrapped in a Uri. An unknown
        // type code falls to default and yields null, which the client getters treat as "keep
        // defValue".
        Uri result = null;

        final String file = values.getAsString("prefs_file");
        final SharedPreferences prefs = context.getSharedPreferences(file, 0);
        // getAsInteger returns a boxed Integer that is unboxed here, so the type key must be
        // present; each build helper sets it.
        final int type = values.getAsInteger("prefs_value_type");
        final String key = values.getAsString("prefs_key");

        switch (type) {
            case TYPE_INTERGER: {
                int defValue = values.getAsInteger("prefs_value");
                int value = prefs.getInt(key, defValue);
                result = Uri.parse(String.valueOf(value));
                break;
            }
            case TYPE_LONG: {
                long defValue = values.getAsLong("prefs_value");
                long value = prefs.getLong(key, defValue);
                result = Uri.parse(String.valueOf(value));
                break;
            }
            case TYPE_STRING: {
                String defValue = values.getAsString("prefs_value");
                // A null default is replaced by the sentinel so a text value always reaches
                // Uri.parse; getString maps the sentinel back to null on the caller side.
                defValue = (defValue != null) ? defValue : "dx^null";
                String value = prefs.getString(key, defValue);
                result = Uri.parse(value);
                break;
            }
            case TYPE_BOOLEAN: {
                boolean defValue = values.getAsBoolean("prefs_value");
                boolean value = prefs.getBoolean(key, defValue);
                result = Uri.parse(String.valueOf(value));
                break;
            }
            case TYPE_FLOAT: {
                float defValue = values.getAsFloat("prefs_value");
                float value = prefs.getFloat(key, defValue);
                result = Uri.parse(String.valueOf(value));
                break;
            }
            default:
                break;
        }

        return result;
    }

    /**
     * Put value into SharedPreferences file.
     * 
     * @param context
     * @param values
     */

    private static void putPrefsValue(final Context context, final ContentValues values) {
        // Each value is written with a fresh editor and apply. apply updates the in-memory
        // preferences at once and writes to disk in the background, so a later getValue in this
        // process sees the value before the disk write finishes.
        final String fileName = values.getAsString("prefs_file");
        final SharedPreferences prefs = context.getSharedPreferences(fileName, 0);
        final int type = values.getAsInteger("prefs_value_type");
        final String key = values.getAsString("prefs_key");

        LogUtil.debug(TAG, new StringBuilder().append("Put prefs value.").append(" ")
                .append("Prefs file : ").append(fileName).append(" ").append(",key : ")
                .append(key).append(" ").append(",type : ").append(type).toString());

        // An unknown type code writes nothing, yet update still reports
        // CONTENT_UPDATE_CODE_SUCCESS.
        switch (type) {
            case TYPE_INTERGER: {
                int value = values.getAsInteger("prefs_value");
                prefs.edit().putInt(key, value).apply();
                break;
            }
            case TYPE_LONG: {
                long value = values.getAsLong("prefs_value");
                prefs.edit().putLong(key, value).apply();
                break;
            }
            case TYPE_STRING: {
                String value = values.getAsString("prefs_value");
                prefs.edit().putString(key, value).apply();
                break;
            }
            case TYPE_BOOLEAN: {
                boolean value = values.getAsBoolean("prefs_value");
                prefs.edit().putBoolean(key, value).apply();
                break;
            }
            case TYPE_FLOAT: {
                float floatValue = values.getAsFloat("prefs_value");
                prefs.edit().putFloat(key, floatValue).apply();
                break;
            }
            default:
                break;
        }
    }

    /******************************************************************************************
     * Inherited function from super class
     */

    @Override
    public boolean onCreate() {
        // Sets the shared statics in the provider's own process before insert, update, delete or
        // getType can arrive, because those methods use sMatcher without initializing it.
        initProviderConfigs(getContext());
        return true;
    }

    @Override
    public Cursor query(final Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Reads are served by insert instead, so query returns null for every Uri.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // For package a.b, the single matching Uri reports the type
        // a.b.provider.configs.shared_prefs.
        switch (sMatcher.match(uri)) {
            case TYPE_INTERGER:
                return new StringBuilder().append(sAuthority).append(".shared_prefs").toString();
            default:
                throw new IllegalArgumentException(
                        new StringBuilder().append("Unsupported URI : ").append(uri).toString());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (sMatcher.match(uri)) {
            case TYPE_INTERGER:
                // Returns the looked-up value itself as the Uri rather than the Uri of a new row;
                // nothing is inserted.
                return getValue(getContext(), values);
            default:
                throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String file, String[] selectionArgs) {
        // selectionArgs must hold at least two entries, the action code and then the key, because
        // both are read here for logging before the Uri is matched.
        LogUtil.debug(
                TAG,
                new StringBuilder().append("Contains or delete value.").append(" ")
                        .append("Prefs file : ").append(file).append(" ").append(",type : ")
                        .append(selectionArgs[0]).append(" ").append(",key : ")
                        .append(selectionArgs[1]).toString());

        switch (sMatcher.match(uri)) {
            case TYPE_INTERGER: {
                // Integer.valueOf throws NumberFormatException for non-numeric text. Codes other
                // than 0 and 1 leave the case block without returning and fall into default, which
                // throws IllegalArgumentException.
                int action = Integer.valueOf(selectionArgs[0]);
                if (action == 0) {
                    SharedPreferences prefs = getContext().getSharedPreferences(file, 0);
                    if (prefs.contains(selectionArgs[1])) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else if (action == 1) {
                    getContext().getSharedPreferences(file, 0).edit().remove(selectionArgs[1])
                            .apply();
                    return 1;
                }
            }
            default:
                throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String file, String[] selectionArgs) {
        // The file name arrives as the selection argument; selectionArgs is not used by update.
        if (values == null || TextUtils.isEmpty(file)) {
            // Empty update.
            LogUtil.debug(TAG, new StringBuilder().append("Update prefs failed. Prefs file : ")
                    .append(file).toString());
            return SharedPrefsProvider.CONTENT_UPDATE_CODE_FAIL;
        }

        switch (sMatcher.match(uri)) {
            case TYPE_INTERGER:
                putPrefsValue(getContext(), values);
                return SharedPrefsProvider.CONTENT_UPDATE_CODE_SUCCESS;
            default:
                throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }
}
