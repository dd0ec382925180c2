package com.baidu.bair.impl.crash;

import com.baidu.bairInject.Hack;

/**
 * Crash report fields
 * 
 */
public enum ReportField {
    // Report
    REPORT_ID, REPORT_TYPE,
    // Application
    PACKAGE_NAME, APP_VERSION_CODE, APP_VERSION_NAME, USER_APP_START_DATE, USER_CRASH_DATE,
    // Device
    INSTALLATION_ID, 
    // MEMORY
    FILE_PATH, TOTAL_MEM_SIZE, AVAILABLE_MEM_SIZE, 
    // MEMORY DETAIL
    DUMPSYS_MEMINFO,
    // ExceptionInfo
    ALL_THREAD_STACK_TRACE,
    // Application environment
    BUILD_CONFIG, CUSTOM_DATA, PRODUCT_DATA, PLUGIN_DATA, HOTFIX_DATA, EXTRA_DATA,
    // Exception
    EXCEPTION_STACK_TRACE,EXCEPTION_STACK_TRACE_HASH, EXCEPTION_THREAD_DETAILS,
    // ANR
    ANR_STACK_TRACE,ANR_STACK_TRACE_HASH, 
    // Environment
    ENVIRONMENT, SHARED_PREFERENCES, INITIAL_CONFIGURATION, CRASH_CONFIGURATION,
    SETTINGS_SYSTEM, SETTINGS_SECURE, SETTINGS_GLOBAL, MEDIA_CODEC_LIST,
    // Reporter
    USER_IP, 
    // Application Log
    APPLICATION_LOG,
    // System Log
    DROPBOX, LOGCAT, EVENTSLOG, 
    // Another Log
    RADIOLOG,
    // Device features
    PHONE_MODEL, ANDROID_VERSION, BRAND, PRODUCT, BUILD, DEVICE_ID, DISPLAY,DEVICE_FEATURES;

    /**
     * Constants carry no data; ReportInfoProvider returns a list of them for each report type,
     * stored in ReportData.fields.
     */
    ReportField() {
        Class<Hack> hack = Hack.class;
    }
}
