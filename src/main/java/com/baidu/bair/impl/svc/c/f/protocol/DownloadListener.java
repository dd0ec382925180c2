/*
 * Receives callbacks from the up/download service for module downloads and records each outcome on
 * the matching ModuleInfo. Each callback maps the download key to a module id through the
 * updater's downloadTags, then looks the id up in modules. If either lookup fails, the event is
 * only logged and is not counted. Success checks the MD5 of the in-memory payload or of the path
 * in the message before marking the module stored; failure and cancel store error results. Every
 * resolved event ends with onDownloadFinished, which advances the updater's completion count.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bairInject.Hack;

class DownloadListener implements DownloadCallback {
	final ModuleUpdater updater;

	DownloadListener(ModuleUpdater updater) {
		this.updater = updater;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Maps ReportData flags to the message stored on a failed module. Code 9, code 8 and any
	 * unlisted value all give the unknown-error name; for example 8 yields DownloadUnknowError.
	 */
	private String errorName(int errorCode) {
		String error = null;
		switch (errorCode) {
		case 1:
			error = "DownloadNetwrokInterrupt";
			break;
		case 2:
			error = "DownloadNetwrokTimeout";
			break;
		case 3:
			error = "DownloadResponseError";
			break;
		case 4:
			error = "DownloadIOError";
			break;
		case 5:
			error = "DownloadNettypeError";
			break;
		case 6:
			error = "DownloadTaskInvalied";
			break;
		case 7:
			error = "DownloadInvalidUrl";
			break;
		case 9:
			error = "DownloadUnknowError";
			break;
		default:
			error = "DownloadUnknowError";
		}
		return error;
	}

	@Override
	public void onStart(ReportData record) {

	}

	@Override
	public void onProgress(ReportData record) {

	}

	@Override
	public void onSuccess(ReportData record) {
		// 下载成功
		StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_LIS_SUCESS);// 7100

		UpdateLog.info("download listener success," + record.getMessage());

		// Keys are registered by ModuleUpdater.downloadModules. A missing key means
		// onDownloadFinished is never called for this event, so completedCount will not count it.
		Integer userTag = updater.downloadTags.get(record.getKey());

		if (userTag == null) {
			UpdateLog.error("download listener success,tag can not find," + record.getMessage());

		} else {
			ModuleInfo res = updater.modules.get(userTag);

			if (res == null) {
				UpdateLog.error("download listener success,module can not find," + record.getMessage());
			} else {
				// A non-null payload means the download was kept in memory and is stored with type
				// 2. Otherwise the message is taken as a file path and stored with type 1. In both
				// cases the server MD5 is compared case-insensitively, and status 1 is what
				// completeModules counts as done.
				if (record.getPayload() != null) {
					// 内存数据 校验md5

					if (res.getMd5().compareToIgnoreCase(Base64Util.md5(record.getPayload())) == 0) {
						res.setData(record.getPayload());
						res.setStoreType(2);
						res.setResult(1, "Success data");
					} else {
						res.setResult(2, "data md5 check fail");

						StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_LIS_BAD);// 7201
					}
				} else {
					// 文件 校验md5
					if (res.getMd5().compareToIgnoreCase(Base64Util.md5(record.getMessage())) == 0) {
						res.setPath(record.getMessage());
						res.setStoreType(1);
						res.setResult(1, "Success file");
					} else {
						res.setResult(2, "file md5 check fail");

						StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_LIS_BAD);// 7201
					}

				}

				// Reached for both MD5 outcomes, so every resolved download counts exactly once
				// toward modules.size().
				updater.onDownloadFinished();
			}
		}
	}

	@Override
	public void onFail(ReportData record) {
		// 下载失败
		StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_LIS_FAIL);// 7200

		UpdateLog.info("download listener fail," + record.getMessage());

		Integer userTag = updater.downloadTags.get(record.getKey());

		if (userTag == null) {
			UpdateLog.error("download listener fail,tag can not find," + record.getMessage());
		} else {
			ModuleInfo res = updater.modules.get(userTag);
			if (res == null) {
				UpdateLog.error("download listener fail,module can not find," + record.getMessage());
			} else {
				// Status 2 makes completeModules report this module as not done, which keeps the
				// old version for the next check.
				res.setResult(2, errorName(record.getFlags()));
				UpdateLog.info("download listener fail," + errorName(record.getFlags()));

				updater.onDownloadFinished();
			}
		}
	}

	@Override
	public void onCancel(ReportData record) {
		// 下载取消
		StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_LIS_CANEL);// 7300

		UpdateLog.info("download listener cancel," + record.getMessage());

		Integer userTag = updater.downloadTags.get(record.getKey());

		if (userTag == null) {
			UpdateLog.error("download listener cancel,tag can not find," + record.getMessage());
		} else {
			ModuleInfo res = updater.modules.get(userTag);
			if (res == null) {
				UpdateLog.error("download listener cancel,module can not find," + record.getMessage());
			} else {
				// Status 3 marks a cancel. Whether the round completes or just stops is decided in
				// onDownloadFinished by the updater's canceling flag.
				res.setResult(3, "Cancel");

				updater.onDownloadFinished();
			}
		}
	}

	@Override
	public void onPause(ReportData record) {

	}

}
