package com.baidu.bair.impl.crash.data;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.baidu.bair.ext.base.device.DeviceIdUtils;
import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.impl.base.identity.IdentityUtils;
import com.baidu.bair.impl.crash.ReportData;
import com.baidu.bair.impl.crash.ReportField;
import com.baidu.bair.impl.env.PackageChecker;
import com.baidu.bair.impl.env.StackHasher;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Holds the data set by the app (put) and the start facts, and builds the payload of a report
 * from its fields. The header carries the app's data of type "app", the package, the process and
 * the report type.
 */
public class CustomDataStore {

    private final Map<String, Map<String, String>> customData = new TreeMap<String, Map<String, String>>();
    private Application application;
    private Calendar appStartDate;
    private AppIdentity identity;

    public void init(Application application, Calendar appStartDate, AppIdentity identity) {
        this.application = application;
        this.appStartDate = appStartDate;
        this.identity = identity;
    }

    public synchronized void put(String type, String key, String value) {
        Map<String, String> values = customData.get(type);
        if (values == null) {
            values = new TreeMap<String, String>();
            customData.put(type, values);
        }
        values.put(key, value);
    }

    public synchronized ReportPayload toPayload(ReportData report) {
        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            if (customData.containsKey("app")) {
                for (Map.Entry<String, String> e : customData.get("app").entrySet()) {
                    header.put(e.getKey(), e.getValue());
                }
            }
            header.put("package", identity.packageName);
            header.put("process", identity.processName);
            header.put("type", report.type);
            for (ReportField field : report.fields) {
                Object value = collect(field, report);
                if (value != null) {
                    body.put(field.name(), value);
                }
            }
        } catch (JSONException e) {
            // keys are not null
        }
        return new ReportPayload(header, body);
    }

    private Object collect(ReportField field, ReportData report) throws JSONException {
        switch (field) {
            case REPORT_ID:
                return UUID.randomUUID().toString();
            case REPORT_TYPE:
                return report.type;
            case PACKAGE_NAME:
                return identity.packageName;
            case APP_VERSION_CODE: {
                PackageInfo info = new PackageChecker(application).getPackageInfo();
                return info == null ? null : info.versionCode;
            }
            case APP_VERSION_NAME: {
                PackageInfo info = new PackageChecker(application).getPackageInfo();
                return info == null ? null : info.versionName;
            }
            case USER_APP_START_DATE:
                return format(appStartDate);
            case USER_CRASH_DATE:
                return format(Calendar.getInstance());
            case INSTALLATION_ID:
                return IdentityUtils.getId(application);
            case TOTAL_MEM_SIZE: {
                StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                return stat.getBlockCountLong() * stat.getBlockSizeLong();
            }
            case AVAILABLE_MEM_SIZE: {
                StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            }
            case CUSTOM_DATA: {
                JSONObject all = new JSONObject();
                for (Map.Entry<String, Map<String, String>> e : customData.entrySet()) {
                    all.put(e.getKey(), new JSONObject(e.getValue()));
                }
                return all;
            }
            case EXTRA_DATA:
                return report.extras == null ? null : new JSONObject(report.extras);
            case EXCEPTION_STACK_TRACE:
                return report.throwable == null ? null : stackTrace(report.throwable);
            case EXCEPTION_STACK_TRACE_HASH:
                return report.throwable == null ? null : StackHasher.hash(report.throwable);
            case EXCEPTION_THREAD_DETAILS:
                return report.thread == null ? null
                        : "id=" + report.thread.getId() + " name=" + report.thread.getName()
                        + " priority=" + report.thread.getPriority();
            case ANR_STACK_TRACE:
                return report.stackTrace == null ? null : frames(report.stackTrace);
            case ANR_STACK_TRACE_HASH:
                return report.stackTrace == null ? null : StackHasher.hash(report.stackTrace);
            case ALL_THREAD_STACK_TRACE: {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                    sb.append('"').append(e.getKey().getName()).append("\"\n").append(frames(e.getValue()));
                }
                return sb.toString();
            }
            case PHONE_MODEL:
                return Build.MODEL;
            case ANDROID_VERSION:
                return Build.VERSION.RELEASE;
            case BRAND:
                return Build.BRAND;
            case PRODUCT:
                return Build.PRODUCT;
            case BUILD:
                return Build.DISPLAY;
            case DEVICE_ID:
                return DeviceIdUtils.getDeviceId(application);
            case DISPLAY: {
                DisplayMetrics dm = application.getResources().getDisplayMetrics();
                return dm.widthPixels + "x" + dm.heightPixels + " " + dm.densityDpi + "dpi";
            }
            default:
                return null;
        }
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US).format(calendar.getTime());
    }

    private static String stackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static String frames(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement e : stackTrace) {
            sb.append("\tat ").append(e).append('\n');
        }
        return sb.toString();
    }
}
