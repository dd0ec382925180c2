package com.baidu.bair.impl.crash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fields each kind of report carries.
 */
public class ReportInfoProvider {

    private static List<ReportField> common() {
        return new ArrayList<ReportField>(Arrays.asList(ReportField.REPORT_ID, ReportField.REPORT_TYPE,
                ReportField.PACKAGE_NAME, ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME,
                ReportField.USER_APP_START_DATE, ReportField.USER_CRASH_DATE, ReportField.INSTALLATION_ID,
                ReportField.TOTAL_MEM_SIZE, ReportField.AVAILABLE_MEM_SIZE, ReportField.CUSTOM_DATA,
                ReportField.EXTRA_DATA, ReportField.PHONE_MODEL, ReportField.ANDROID_VERSION, ReportField.BRAND,
                ReportField.PRODUCT, ReportField.BUILD, ReportField.DEVICE_ID, ReportField.DISPLAY));
    }

    public static List<ReportField> uncaughtFields() {
        List<ReportField> fields = common();
        fields.addAll(Arrays.asList(ReportField.EXCEPTION_STACK_TRACE, ReportField.EXCEPTION_STACK_TRACE_HASH,
                ReportField.EXCEPTION_THREAD_DETAILS));
        return fields;
    }

    public static List<ReportField> jvmFields() {
        List<ReportField> fields = common();
        fields.addAll(Arrays.asList(ReportField.EXCEPTION_STACK_TRACE, ReportField.EXCEPTION_STACK_TRACE_HASH));
        return fields;
    }

    public static List<ReportField> anrFields() {
        List<ReportField> fields = common();
        fields.addAll(Arrays.asList(ReportField.ANR_STACK_TRACE, ReportField.ANR_STACK_TRACE_HASH,
                ReportField.ALL_THREAD_STACK_TRACE));
        return fields;
    }
}
