package com.baidu.bair.ext.svc.config;

/**
 * 下载状态回调。各方法默认不做事；同一事件的几个名字依次传递：
 * onSuccess -> onComplete，onFailed -> onFailure -> onFail，onCancel -> onStop。
 */
public interface DownloadCallback {
    default void onWaiting(ReportData data) {
    }

    default void onInit(ReportData data) {
    }

    default void onStart(ReportData data) {
    }

    default void onProgress(ReportData data) {
    }

    default void onSuccess(ReportData data) {
        onComplete(data);
    }

    default void onComplete(ReportData data) {
    }

    default void onFailed(ReportData data) {
        onFailure(data);
    }

    default void onFailure(ReportData data) {
        onFail(data);
    }

    default void onFail(ReportData data) {
    }

    default void onCancel(ReportData data) {
        onStop(data);
    }

    default void onStop(ReportData data) {
    }

    default void onPause(ReportData data) {
    }

    default void onResume(ReportData data) {
    }
}
