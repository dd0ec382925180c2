/*
 * Runs a repeating check-and-download cycle for app modules on one HandlerThread. isDone is the
 * start call: it posts a CheckTask after delayMs. doCheck then sends an RPC whose reply reaches
 * RpcListener, which calls parseModules and, when updates exist, downloadModules. DownloadListener
 * reports each finished download through onDownloadFinished. Once every module is accounted for,
 * completeModules hands the results to the CompletionListener, and scheduleNext either reposts the
 * check after loopMs or stops. The fields running, canceling and checkTag, guarded by lock, form
 * the state that cancel and the callbacks share, and init must run before anything else.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.media.download.DownloadTask;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.bair.ext.svc.storage.StorageProvider;
import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.update.UpdateManager;
import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleUpdater implements DownloadTask {

	/**
	 * Version sent with each check; it is raised to newVersion only after a round in which every
	 * module succeeds.
	 */
	private int version;
	private String extName;
	/**
	 * Version from the latest response that had updates; it is passed to the callback even when
	 * some modules failed.
	 */
	private Integer newVersion;

	/**
	 * After init, clamped to the range 5000 ms to 86400000 ms.
	 */
	private int delayMs;
	/**
	 * Zero or negative disables looping; positive values are clamped to the range 60000 ms to
	 * 86400000 ms.
	 */
	private int loopMs;
	private int netType;
	private String tag;

	private CompletionListener callback;
	/**
	 * Module id to ModuleInfo for the current round. Filled by ProtocolCodec.parseResponse and
	 * cleared when a response brings no update.
	 */
	HashMap<Integer, ModuleInfo> modules = new HashMap<Integer, ModuleInfo>();
	/**
	 * Download service tag to module id for downloads in flight. DownloadListener reads it without
	 * taking lock, and its emptiness tells cancel and RpcListener whether downloads are pending.
	 */
	Map<String, Integer> downloadTags = new ConcurrentHashMap<String, Integer>();
	/**
	 * True from isDone until a round ends without looping or a cancel finishes; while true, a
	 * second start is refused.
	 */
	boolean running = false;
	/**
	 * Set by cancel while an RPC or a download is still pending. The callback that follows clears
	 * both flags instead of continuing the cycle.
	 */
	boolean canceling = false;

	/**
	 * Created in init, so init must run before isDone, cancel or doCheck.
	 */
	Object lock;

	private StorageProvider checker;
	private ReportInfo statRecord;
	/**
	 * Tag of the RPC in flight, or null. RpcListener ignores replies with another tag and clears
	 * this field on a match.
	 */
	String checkTag;

	private UpDownloadApi downloader;

	private Handler handler;

	private Runnable checkRunnable;

	private RpcListener checkListener;
	private DownloadListener downloadListener;
	private Context context;

	/**
	 * Modules resolved in the current round, including those skipped or already on disk; the round
	 * ends when this equals modules.size().
	 */
	private int completedCount;

	public ModuleUpdater(Context context) {
		UpdateLog.info("ModuleUpdater");
		this.context = context;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Stores and clamps the timing settings and binds a Handler to the given thread's looper, so
	 * all checks run on that thread. It also fetches the RPC controller and the downloader from
	 * ServiceFramework and always returns true.
	 */
	public boolean init(AppInfo2 appInfo, int version, String ext, int delayMs, int loopMs, int netType, CompletionListener callback, HandlerThread thread) {
		UpdateLog.info("doInit:update version = " + version + ";ext = " + ext + ";delayms = " + delayMs + ";loopms = " + loopMs + ";net = " + netType);
		this.version = version;
		this.extName = ext;

		this.delayMs = delayMs;
		this.loopMs = loopMs;
		this.netType = netType;

		// Example: a delayMs of 1000 becomes 5000, and 100000000 becomes 86400000.
		this.delayMs = this.delayMs < 5000 ? 5000 : this.delayMs;
		this.delayMs = this.delayMs > 24 * 3600 * 1000 ? 24 * 3600 * 1000 : this.delayMs;

		// Only positive values are clamped, so looping stays off for loopMs <= 0. A value of 30000
		// becomes 60000.
		if (this.loopMs > 0) {
			this.loopMs = this.loopMs < 60 * 1000 ? 60 * 1000 : this.loopMs;
			this.loopMs = this.loopMs > 24 * 3600 * 1000 ? 24 * 3600 * 1000 : this.loopMs;
		}

		UpdateLog.info("doInit:update version = " + this.version + ";ext = " + this.extName + ";delayms = " + this.delayMs + ";loopms = " + this.loopMs + ";net = " + this.netType);

		this.callback = callback;

		this.handler = new Handler(thread.getLooper());

		// Per-app tag passed to both request encoding and response parsing.
		this.tag = "MU_" + appInfo.getId();

		this.checker = ServiceFramework.getInstance().getRpc().getController(appInfo);
		this.downloader = ServiceFramework.getInstance().getUpDownload();
		this.checkListener = new RpcListener(this);
		this.downloadListener = new DownloadListener(this);

		this.lock = new Object();

		this.statRecord = new ReportInfo();
		this.statRecord.deviceInfo = ServiceFramework.getInstance().getAppInfo();
		this.statRecord.appVersion = "4";
		this.statRecord.sessionId = callback.getClass().getName();

		UpdateLog.info("init");

		return true;
	}

	/**
	 * Under lock, if no cycle is running, posts the first CheckTask after delayMs, sets running
	 * and returns true. If a cycle already exists it returns false.
	 */
	@Override
	public boolean isDone() {
		UpdateLog.info("start");
		boolean working = false;
		synchronized (lock) {
			if (!running) {
				checkRunnable = new CheckTask(this);
				handler.postDelayed(checkRunnable, delayMs);

				StatReporter.count(StatReporter.UPATE_COUNT_SF_PLUS);// 1000

				running = true;

				working = true;
			} else {
				UpdateLog.info("start failed ,task exist");
			}
		}

		return working;
	}

	/**
	 * Removes any pending CheckTask, then acts on the cycle's stage. An in-flight RPC or in-flight
	 * downloads are cancelled and canceling is set, so the resulting callback ends the cycle; if
	 * nothing is in flight, running is cleared at once. A call while canceling, or when not
	 * running, does nothing.
	 */
	@Override
	public void cancel() {
		UpdateLog.info("stop");
		synchronized (lock) {
			if (!running) {
				UpdateLog.info("do not need stop ，no task");
			} else if (canceling) {
				UpdateLog.info("do not need stop，stop ing");
			} else {
				this.handler.removeCallbacks(checkRunnable);

				// checkTag is tested first because RpcListener clears it before starting any
				// downloads, so at most one of the two stages is active.
				if (checkTag != null) {
					UpdateLog.info("stop,check state,cancel check");
					checker.cancel(checkTag);

					canceling = true;
				} else if (!downloadTags.isEmpty()) {
					UpdateLog.info("stop,down state,cancel down");

					for (Map.Entry<String, Integer> entry : downloadTags.entrySet()) {
						this.downloader.cancel(entry.getKey());
					}

					canceling = true;
				} else {
					// 没有check下载任务在运行
					UpdateLog.info("stop ,no ruuning check task and down task");
					running = false;
				}

				// The stop is counted and all counters are pushed whenever a stop is acted on,
				// even while the cycle is still winding down.
				StatReporter.count("2000");

				StatReporter.pushQualityData();
			}
		}
	}

	private boolean shouldLoop() {
		return loopMs > 0;
	}

	/**
	 * Ends a round. When looping, the same checkRunnable is reposted after loopMs; otherwise
	 * running is cleared so isDone can start a new cycle. Both callers hold lock when they call
	 * it.
	 */
	final void scheduleNext() {
		if (shouldLoop()) {
			UpdateLog.info("put loop check task ,start after " + this.loopMs);
			handler.postDelayed(checkRunnable, loopMs);
		} else {
			UpdateLog.info("no loop check task ,-->not working " + this.loopMs);
			running = false;
		}
	}

	/**
	 * Runs on the handler thread. If the cycle is still running, it encodes the request from tag,
	 * version and extName and starts an asynchronous RPC, keeping the returned tag in checkTag so
	 * the reply can be matched. A CheckTask that fires after the cycle stopped does nothing.
	 */
	final void doCheck() {
		synchronized (lock) {
			UpdateLog.info("doCheck");
			if (!running) {
				UpdateLog.info("doCheck ,not working");
			} else {
				byte[] requestData = ProtocolCodec.encodeRequest(this.tag, this.version, this.extName);
				checkTag = checker.call("4", requestData, netType, checkListener, 50000L);

				StatReporter.count(StatReporter.UPATE_COUNT_RC_RPC);

				UpdateLog.info("check, rpc async call,tag = " + checkTag);
			}
		}

	}

	/**
	 * Counts the parse outcome by state; states other than 1 to 5 count nothing.
	 */
	private void reportState(int protocolState) {
		// 协议状态码的统计
		switch (protocolState) {
		case 1:
			StatReporter.count(StatReporter.UPATE_COUNT_SF_PLUS_SUB_SUCCESS);// 5100
			break;
		case 2:
			StatReporter.count(StatReporter.UPATE_COUNT_SF_PLUS_SUB_NO_UPDATE);// 5500
			break;
		case 3:
			StatReporter.count(StatReporter.UPATE_COUNT_SF_PLUS_SUB_FAILE_EXIST);// 5200
			break;
		case 4:
			StatReporter.count(StatReporter.UPATE_COUNT_SF_PLUS_SUB_FAILE_WRITE);// 5300
			break;
		case 5:
			StatReporter.count(StatReporter.UPDATE_COUNT_SF_PLUS_SUB_FAILE_DECRYPT);// 5400
			break;
		}
	}

	/**
	 * Parses the reply into modules via ProtocolCodec. Only state 2 returns true and records the
	 * response version. Any other state clears modules, so no stale entries reach downloadModules.
	 */
	boolean parseModules(String json) {
		UpdateLog.info("moduleParser");
		boolean doUpdate = false;

		ProtocolResult result = new ProtocolResult();

		int protocolState = ProtocolCodec.parseResponse(this.tag, json, result, this.modules, statRecord);

		reportState(protocolState);

		if (2 == protocolState) {
			newVersion = result.getVersion();
			doUpdate = true;
		} else {
			modules.clear();
		}

		return doUpdate;
	}

	private String buildPath(String Url) {
		String filePath = null;
		int index = Url.lastIndexOf("/");
		if (index == -1) {

		} else {
			String fileName = Url.substring(index + 1);
			String strPath = ServiceFramework.getInstance().getDataDir() + "/MD/" + this.version + "/";
			File fileNew = new File(strPath);
			if (!fileNew.exists()) {
				fileNew.mkdirs();
			}
			filePath = strPath + fileName;
		}

		return filePath;
	}

	/**
	 * Starts one download per module. Some modules are resolved at once by bumping completedCount:
	 * those whose path cannot be built, and, in mode 1, those whose file already exists with the
	 * expected MD5. Every other module gets a download whose tag maps back to its id. If all
	 * modules are resolved here, downloadTags stays empty and RpcListener completes the round
	 * itself.
	 */
	final void downloadModules() {
		UpdateLog.info("moduleDownload");
		StatReporter.count("6000");

		// Reset first because cancel, RpcListener and onDownloadFinished read these values to
		// judge what is pending.
		downloadTags.clear();
		completedCount = 0;
		String strPath = null;
		for (Map.Entry<Integer, ModuleInfo> entry : modules.entrySet()) {

			strPath = buildPath(entry.getValue().getUrl());

			if (strPath == null) {
				completedCount++;
				entry.getValue().setResult(2, "url to file failed");

				UpdateLog.error("moduleDownload,url to path error : " + strPath);

				continue;
			}

			if (1 == entry.getValue().getDownloadMode()) {

				File fileNew = new File(strPath);
				if (fileNew.exists()) {
					UpdateLog.info("--file " + strPath + "： exist");
					UpdateLog.info("--file md5 :" + Base64Util.md5(strPath));
					UpdateLog.info("--server md5 :" + entry.getValue().getMd5());
				} else {
					UpdateLog.info("--file " + strPath + " not exist");
				}
				if (fileNew.exists()) {
					// A file is reused only on an MD5 match; a file that does not match falls
					// through and is downloaded again to the same path.
					if (entry.getValue().getMd5().compareToIgnoreCase(Base64Util.md5(strPath)) == 0) {
						// 文件已存在，不需要下载
						completedCount++;
						entry.getValue().setResult(1, "file already exist");
						entry.getValue().setPath(strPath);

						UpdateLog.info("moduleDownload,file alredy exist,path:" + strPath + ",url:" + entry.getValue().getUrl());

						StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_NO_DOWN);// 7400

						continue;
					}
				}
			}

			// 开始下载
			ReportConfig record = new ReportConfig();
			record.setInternalMode(true);
			record.setExpireTime(entry.getValue().getExpireTime());
			record.setMaxRetries(1);
			record.setLogLevel(1);
			// Only mode 2 passes the module length to setLastReportTime.
			if (2 == entry.getValue().getDownloadMode()) {
				record.setLastReportTime((long) entry.getValue().getLength());
				StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_ADD_IFO);// 7001
			} else {
				StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD_SUB_ADD_DATA);// 7002
			}
			record.setLogEnabled(true);
			String tag = downloader.download(entry.getValue().getUrl(), strPath, record, downloadListener);
			// The returned tag is the key DownloadListener uses to find the module id.
			downloadTags.put(tag, entry.getValue().getId());

			StatReporter.count(StatReporter.UPDATE_COUNT_DOWN_LOAD);// 7000

			UpdateLog.info("moduleDownload,start download ,path:" + strPath + ",url:" + entry.getValue().getUrl());
		}
	}

	/**
	 * Builds one UpdateItem per module, keyed by its id as a string, with 0 for status 1 and 1
	 * otherwise, and counts the successes. Only when every module succeeded does version advance
	 * to newVersion; the callback gets all items either way. The success count then sets the
	 * report state: 0 gives STATE_NONE, all gives STATE_ALL, anything else STATE_PARTIAL. Example:
	 * 3 modules with 2 done keep the old version and report STATE_PARTIAL; with no modules the
	 * version advances and the state is STATE_NONE.
	 */
	final void completeModules() {
		UpdateLog.info("moduleComplete");
		HashMap<String, UpdateItem> results = new HashMap<String, UpdateItem>();

		int doneCount = 0;
		for (Map.Entry<Integer, ModuleInfo> entry : modules.entrySet()) {

			UpdateItem result = new UpdateItem(entry.getValue().getName(), entry.getValue().getVersion(), entry.getValue().getVersionName(), entry.getValue().getMd5(), entry
					.getValue().getPath(), entry.getValue().getLength(), entry.getValue().getDownloadMode(), entry.getValue().getExtra(), entry.getValue().getStatus() == 1 ? 0 : 1, entry.getValue().getMessage(), entry.getValue().getCategory(), entry
					.getValue().getFlags());
			result.setData(entry.getValue().getData());

			results.put(String.valueOf(entry.getValue().getId()), result);

			if (1 == entry.getValue().getStatus()) {
				doneCount++;
			}
		}
		UpdateLog.info("moduleComplete,call callback");
		if (modules.size() == doneCount) {
			UpdateLog.info("moduleComplete,update check updatenum from " + this.version + " to " + newVersion);

			version = newVersion;
		} else {
			UpdateLog.info("moduleComplete,not update check updatenum, count ok " + doneCount + ",total " + modules.size());
		}

		this.callback.onComplete(this.newVersion, results);

		StatReporter.count(StatReporter.UPATE_COUNT_SF_END);// 8000

		if (doneCount == 0) {
			this.statRecord.errorCode = UpdateManager.STATE_NONE;
		} else {
			if (modules.size() == doneCount) {
				this.statRecord.errorCode = UpdateManager.STATE_ALL;
			} else {
				this.statRecord.errorCode = UpdateManager.STATE_PARTIAL;
			}
		}
		statRecord.model = Long.toString(System.currentTimeMillis());
		UpdateManager.getInstance().dispatch(statRecord);

	}

	/**
	 * Counts one resolved download under lock. When the count reaches modules.size(), the round
	 * ends: a pending cancel just clears running and canceling, otherwise results are delivered
	 * and the next check is scheduled. Example: with 3 modules and one already on disk, the count
	 * starts at 1, so the second listener event ends the round.
	 */
	final void onDownloadFinished() {
		synchronized (lock) {
			completedCount++;

			UpdateLog.info("complete module ++");

			if (completedCount == this.modules.size()) {
				if (this.canceling) {
					running = false;
					canceling = false;
					UpdateLog.info("downloadCompleteCheck canceling -> no task");
				} else {
					completeModules();
					scheduleNext();
				}

				// Cleared so that cancel no longer sees pending downloads once the round is over.
				downloadTags.clear();
			}
		}
	}
}
