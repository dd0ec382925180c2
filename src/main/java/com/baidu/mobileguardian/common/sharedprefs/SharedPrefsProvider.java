/*
 * Shares SharedPreferences by sending each get, put, contains and remove through this
 * ContentProvider, so the file is touched where the provider runs. Static client methods pack the
 * file name, a type code (1 int, 2 long, 3 string, 4 boolean, 5 float), the key and the value into
 * ContentValues. On API 11 and up these travel through call() under bundle key "cv"; on older
 * releases they go through update (put), insert (get) and delete (contains, remove). The provider
 * returns a read value as a Uri whose text is the value, which the client parses back.
 */
package com.baidu.mobileguardian.common.sharedprefs;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class SharedPrefsProvider extends ContentProvider {

    private static final String TAG = "SharedPrefsProvider";
    /**
     * Built together by initProviderConfigs from the package name; volatile so that the unlocked
     * null check there sees fully assigned values.
     */
    private static volatile UriMatcher sMatcher;
    private static volatile Uri sUri;
    private static volatile String sAuthority;

    /**
     * Match code for the single supported path, shared_prefs under the package's provider.configs
     * authority.
     */
    private static final int SHARED_PREFS = 1;

    /**
     * Returned by update; putValue ignores update's result.
     */
    public static final int CONTENT_UPDATE_CODE_FAIL = 256;
    public static final int CONTENT_UPDATE_CODE_SUCCESS = 257;

    public SharedPrefsProvider() {
        // keeps a reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    private static void initProviderConfigs(Context context) {
        if (sMatcher == null || sUri == null || sAuthority == null) {
            synchronized (SharedPrefsProvider.class) {
                if (sMatcher == null || sUri == null || sAuthority == null) {
                    sAuthority = context.getPackageName() + ".provider.configs";
                    sUri = Uri.parse("content://" + sAuthority + "/shared_prefs");
                    sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
                    sMatcher.addURI(sAuthority, "shared_prefs", SHARED_PREFS);
                }
            }
        }
    }
    
    public static void putInt(Context context, String preName, String key, int value) {
        initProviderConfigs(context);
        // Type code 1 makes getPrefsValue and putPrefsValue use the int accessors; getInt below
        // sends the same code.
        final int prefsType = 1;
        putValue(context, preName, buildIntContentValues(preName, key, value, prefsType));
    }
    
    public static void putLong(Context context, String preName, String key, long value) {
        initProviderConfigs(context);
        final int prefsType = 2;
        putValue(context, preName, buildLongContentValues(preName, key, value, prefsType));
    }
    
    public static void putString(Context context, String preName, String key, String value) {
        initProviderConfigs(context);
        final int prefsType = 3;
        putValue(context, preName, buildStringContentValues(preName, key, value, prefsType));
    }
    
    public static void putBoolean(Context context, String preName, String key, boolean value) {
        initProviderConfigs(context);
        final int prefsType = 4;
        putValue(context, preName, buildBooleanContentValues(preName, key, value, prefsType));
    }
    
    public static void putFloat(Context context, String preName, String key, float value) {
        initProviderConfigs(context);
        final int prefsType = 5;
        putValue(context, preName, buildFloatContentValues(preName, key, value, prefsType));
    }
    
    public static int getInt(Context context, String preName, String key, int value) {
        initProviderConfigs(context);
        final int prefsType = 1;
        // Starts as the caller's default, so a null reply, a failed call or an unparsable reply
        // all give the default back.
        int rst = value;
        ContentValues contentValues = buildIntContentValues(preName, key, value, prefsType);
        try {
            Uri uri = getValue(context, contentValues);
            if (uri != null) {
                // Example: a stored 42 is returned as Uri "42", whose toString is "42", which
                // parses to 42.
                rst = Integer.parseInt(uri.toString());
            }
        } catch (Exception e) {
            LogUtils2.logWarningWithException(TAG, TAG + " getInt value is fail", e);
        }
        return rst;
    }
    
    public static long getLong(Context context, String preName, String key, long value) {
        initProviderConfigs(context);
        final int prefsType = 2;
        long rst = value;
        ContentValues contentValues = buildLongContentValues(preName, key, value, prefsType);
        try {
            Uri uri = getValue(context, contentValues);
            if (uri != null) {
                rst = Long.parseLong(uri.toString());
            }
        } catch (Exception e) {
            LogUtils2.logWarningWithException(TAG, TAG + " getLong value is fail", e);
        }
        return rst;
    }

    public static String getString(Context context, String preName, String key, String value) {
        initProviderConfigs(context);
        final int prefsType = 3;
        String rst = value;
        ContentValues contentValues = buildStringContentValues(preName, key, value, prefsType);
        try {
            Uri uri = getValue(context, contentValues);
            if (uri != null) {
                rst = uri.toString();
                // Matches the marker that getPrefsValue substitutes for a null default, turning it
                // back into null so the caller never sees the marker for a missing key.
                if ("dx^null".equals(rst)) {
                    rst = null;
                }
            }
        } catch (Exception e) {
            LogUtils2.logWarningWithException(TAG, TAG + " getString value is fail", e);
        }
        return rst;
    }

    public static boolean getBoolean(Context context, String preName, String key, boolean value) {
        initProviderConfigs(context);
        final int prefsType = 4;
        boolean rst = value;
        ContentValues contentValues = buildBooleanContentValues(preName, key, value, prefsType);
        try {
            Uri uri = getValue(context, contentValues);
            if (uri != null) {
                // Boolean.parseBoolean never throws; any text other than "true", ignoring case,
                // gives false.
                rst = Boolean.parseBoolean(uri.toString());
            }
        } catch (Exception e) {
            LogUtils2.logWarningWithException(TAG, TAG + " getBoolean value is fail", e);
        }
        return rst;
    }

    public static float getFloat(Context context, String preName, String key, float value) {
        initProviderConfigs(context);
        final int prefsType = 5;
        float rst = value;
        ContentValues contentValues = buildFloatContentValues(preName, key, value, prefsType);
        try {
            Uri uri = getValue(context, contentValues);
            if (uri != null) {
                rst = Float.parseFloat(uri.toString());
            }
        } catch (Exception e) {
            LogUtils2.logWarningWithException(TAG, TAG + " getFloat value is fail", e);
        }
        return rst;
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void putValue(Context context, String preName, ContentValues contentValues) {
        // call() needs API 11. Older releases fall back to update and pass the file name as the
        // selection, because update rejects an empty selection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cv", contentValues);
            try {
                // The reply is discarded: the provider returns null for put, and a failure is only
                // logged, so the caller gets no signal either way.
                context.getContentResolver().call(sUri, "put", null, bundle);
            } catch (Exception e) {
                LogUtils2.logWarningWithException(TAG, TAG + " putValue call value is fail", e);
            }
        } else {
            context.getContentResolver().update(sUri, contentValues, preName, null);
        }
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Uri getValue(Context context, ContentValues contentValues) {
        Uri rst = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("cv", contentValues);
            Bundle rstBundle = null;
            try {
                rstBundle = context.getContentResolver().call(sUri, "get", null, bundle);
            } catch (Exception e) {
                LogUtils2.logWarningWithException(TAG, TAG + " getValue call value is fail", e);
            }
            if (rstBundle != null) {
                // The provider stores the result under "uris"; if that key is missing the result
                // is null and the caller keeps its default.
                rst = rstBundle.getParcelable("uris");
            }
        } else {
            // Below API 11, insert is used as a read: the provider answers with the value encoded
            // as the returned Uri.
            rst = context.getContentResolver().insert(sUri, contentValues);
        }
        return rst;
    }
    
    public static boolean contains(Context context, String preName, String key) {
        int value = buildCtainRemValue(context, "contain", preName, key);
        // Only a reply of 1 means present; 0, including the value left when no bundle comes back,
        // means absent.
        return value == 0x01;
    }
    
    public static void remove(Context context, String preName, String key) {
        buildCtainRemValue(context, "remove", preName, key);
    }    
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static int buildCtainRemValue(Context context, String action, String preName, String key) {
        initProviderConfigs(context);
        int rst = 0x00;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	ContentValues contentValues = new ContentValues();
            contentValues.put("prfn", preName);
            contentValues.put("vaue", key);
            Bundle bundle = new Bundle();
            bundle.putParcelable("cv", contentValues);
    	    // Unlike putValue and getValue, this call is not inside a try block, so an exception
    	    // from it reaches the caller of contains or remove.
    	    Bundle bl = context.getContentResolver().call(sUri, action, key, bundle);
            if (bl != null) {
            	rst = bl.getInt("rst");
    	    }
        } else {
            String[] selectionArgs = {action, preName, key};
            // Packs the action, file and key as the three selection arguments, which delete() on
            // the provider side reads by position.
            rst = context.getContentResolver().delete(sUri, null, selectionArgs);
    	}
        return rst;
    }
    
    @Override
    public boolean onCreate() {
        // Sets up sMatcher in the provider's own process, because getType, insert, delete and
        // update match against it there even if no static client method has run.
        initProviderConfigs(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Queries are not supported; reads go through insert or call instead.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        switch (sMatcher.match(uri)) {
        case SHARED_PREFS:
            return sAuthority + ".shared_prefs";
        default:
            throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (sMatcher.match(uri)) {
        case SHARED_PREFS:
            return getPrefsValue(getContext(), values);
        default:
            throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (sMatcher.match(uri)) {
        case SHARED_PREFS:
            // selectionArgs must hold the action, file name and key in that order, as built by
            // buildCtainRemValue.
            String action = selectionArgs[0];
        	ContentValues contentValues = new ContentValues();
            contentValues.put("prfn", selectionArgs[1]);
            contentValues.put("vaue", selectionArgs[2]);
            if (action.equals("contain")) {
            	return containPrefsValues(getContext(), contentValues);
            } else if (action.equals("remove")) {
            	removePrefsValues(getContext(), contentValues);
            }
            // 0xFFFFFFFF is -1 as an int, returned after remove and for any unknown action;
            // contains() treats it as absent.
            return 0xFFFFFFFF;
        default:
            throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }
    
    @Override
    public int update(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        // Both values and a file name in selection are required; otherwise nothing is written and
        // the fail code is returned before the Uri is matched.
        if (values == null || TextUtils.isEmpty(selection)) {
            LogUtils2.logDebug(TAG, "Update prefs failed. Prefs file : " + selection);
            return CONTENT_UPDATE_CODE_FAIL;
        }

        switch (sMatcher.match(uri)) {
        case SHARED_PREFS:
            putPrefsValue(getContext(), values);
            return CONTENT_UPDATE_CODE_SUCCESS;
        default:
            throw new IllegalArgumentException("Unsupported URI : " + uri);
        }
    }
    
    @Override
    public Bundle call(String method, String arg, Bundle bundle) {
    	Bundle bl = null;
        // Returns null when the method name or bundle is missing, or when the bundle has no "cv"
        // entry.
        if (method == null || bundle == null) {
        	return null;
        }
        ContentValues contentValues = bundle.getParcelable("cv");
        if (contentValues == null) {
        	return null;
        }
        bl = new Bundle();
        // Only get and contain return a bundle; put, remove and unknown methods return null, which
        // the client treats as no result.
        if ("get".equals(method)) {
            Uri uri = getPrefsValue(getContext(), contentValues);
            bl.putParcelable("uris", uri);
        } else if ("put".equals(method)) {
        	putPrefsValue(getContext(), contentValues);
        	bl = null;
        } else if ("contain".equals(method)) {
        	int value = containPrefsValues(getContext(), contentValues);
            bl.putInt("rst", value);
        } else if ("remove".equals(method)) {
        	removePrefsValues(getContext(), contentValues);
        	bl = null;
        } else {
            bl = null;
        }
    	return bl;
    }

    /**
     * All five builders set the same four keys that getPrefsValue and putPrefsValue read back;
     * ContentValues keeps the Java type of each value, and the getAs* readers convert it on the
     * provider side.
     */
    private static ContentValues buildBooleanContentValues(String preName, String key, boolean value, int prefsType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("prefs_file", preName);
        contentValues.put("prefs_value_type", prefsType);
        contentValues.put("prefs_key", key);
        contentValues.put("prefs_value", value);
        return contentValues;
    }

    private static ContentValues buildStringContentValues(String preName, String key, String value, int prefsType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("prefs_file", preName);
        contentValues.put("prefs_value_type", prefsType);
        contentValues.put("prefs_key", key);
        contentValues.put("prefs_value", value);
        return contentValues;
    }

    private static ContentValues buildFloatContentValues(String preName, String key, float value, int prefsType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("prefs_file", preName);
        contentValues.put("prefs_value_type", prefsType);
        contentValues.put("prefs_key", key);
        contentValues.put("prefs_value", value);
        return contentValues;
    }

    private static ContentValues buildIntContentValues(String preName, String key, int value, int prefsType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("prefs_file", preName);
        contentValues.put("prefs_value_type", prefsType);
        contentValues.put("prefs_key", key);
        contentValues.put("prefs_value", value);
        return contentValues;
    }

    private static ContentValues buildLongContentValues(String preName, String key, long value, int prefsType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("prefs_file", preName);
        contentValues.put("prefs_value_type", prefsType);
        contentValues.put("prefs_key", key);
        contentValues.put("prefs_value", value);
        return contentValues;
    }
    
    private static Uri getPrefsValue(Context context, ContentValues contentValues) {
        Uri uri = null;
        SharedPreferences pres = context.getSharedPreferences(contentValues.getAsString("prefs_file"),
                Context.MODE_PRIVATE);
        // Unboxes the type code, which every builder sets, so values built by the client methods
        // always carry it.
        int prefsValueType = contentValues.getAsInteger("prefs_value_type");
        final String key = contentValues.getAsString("prefs_key");
        // A type code outside 1 to 5 matches no case and yields null, so the client keeps its
        // default.
        switch (prefsValueType) {
        case 1:
            int value = pres.getInt(key, contentValues.getAsInteger("prefs_value"));
            uri = Uri.parse(String.valueOf(value));
            break;
        case 2:
            long lgValue = pres.getLong(key, contentValues.getAsLong("prefs_value"));
            uri = Uri.parse(String.valueOf(lgValue));
            break;
        case 3:
            String string = contentValues.getAsString("prefs_value");
            // Uri.parse needs a non-null string, so a null default is replaced by the marker that
            // getString turns back into null.
            if (string == null) {
                string = "dx^null";
            }
            // Example: with the key absent and a null default, the reply is Uri "dx^null", and the
            // client returns null.
            uri = Uri.parse(pres.getString(key, string));
            break;
        case 4:
            boolean bValue = pres.getBoolean(key, contentValues.getAsBoolean("prefs_value"));
            uri = Uri.parse(String.valueOf(bValue));
            break;
        case 5:
            float fValue = pres.getFloat(key, contentValues.getAsFloat("prefs_value"));
            uri = Uri.parse(String.valueOf(fValue));
            break;
        }
        return uri;
    }

    private static void putPrefsValue(Context context, ContentValues contentValues) {
        SharedPreferences pres = context.getSharedPreferences(contentValues.getAsString("prefs_file"),
                Context.MODE_PRIVATE);
        int prefsValueType = contentValues.getAsInteger("prefs_value_type");
        final String key = contentValues.getAsString("prefs_key");
        switch (prefsValueType) {
        case 1:
            int value = contentValues.getAsInteger("prefs_value");
            // apply writes to disk asynchronously, but a following get in the same process already
            // sees the new value in memory.
            pres.edit().putInt(key, value).apply();
            break;
        case 2:
            long lgValue = contentValues.getAsLong("prefs_value");
            pres.edit().putLong(key, lgValue).apply();
            break;
        case 3:
            String string = contentValues.getAsString("prefs_value");
            // A null string is passed to putString as is, which SharedPreferences treats as
            // removing the key, so a later read returns the default.
            pres.edit().putString(key, string).apply();
            break;
        case 4:
            boolean bValue = contentValues.getAsBoolean("prefs_value");
            pres.edit().putBoolean(key, bValue).apply();
            break;
        case 5:
            float fValue = contentValues.getAsFloat("prefs_value");
            pres.edit().putFloat(key, fValue).apply();
            break;
        }
    }

    private static int containPrefsValues(Context context, ContentValues contentValues) {
        String preName = contentValues.getAsString("prfn");
        String keyName = contentValues.getAsString("vaue");
    	SharedPreferences pres = context.getSharedPreferences(preName, Context.MODE_PRIVATE);
        // Returns 1 or 0 rather than a boolean, so the result fits both the "rst" int in the call
        // bundle and delete's int return value.
        if (pres.contains(keyName)) {
        	return 0x01;
        } else {
        	return 0x00;
        }
    }

    private static void removePrefsValues(Context context, ContentValues contentValues) {
        String preName = contentValues.getAsString("prfn");
        String keyName = contentValues.getAsString("vaue");
        SharedPreferences pres = context.getSharedPreferences(preName, Context.MODE_PRIVATE);
        pres.edit().remove(keyName).apply();
    }
}
