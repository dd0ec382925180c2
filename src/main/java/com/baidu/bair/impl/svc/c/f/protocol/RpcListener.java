/*
 * Handles the reply to the update-check RPC sent by ModuleUpdater.doCheck. Every reply is counted
 * and pushes the counters, but only a reply whose tag equals the updater's checkTag is acted on,
 * and only under the updater's lock. A pending cancel ends the cycle. Otherwise success parses the
 * reply and may start downloads, cancel only logs, and any other code schedules the next check.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bairInject.Hack;

class RpcListener implements com.baidu.bair.ext.svc.rpc.RpcCallback {
	final ModuleUpdater updater;

	RpcListener(ModuleUpdater updater) {
		this.updater = updater;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	private void reportRpcState(int rpcState) {
		// rpc状态的统计
		switch (rpcState) {
		case 0:
			StatReporter.count(StatReporter.UPATE_COUNT_RC_SUB_SUCCESS);// 4100
			break;
		case 4:
			StatReporter.count(StatReporter.UPATE_COUNT_RC_SUB_CANEL);// 4300
			break;
		default:
			StatReporter.count(StatReporter.UPATE_COUNT_RC_SUB_FAILE);// 4200
			break;
		}
		StatReporter.pushQualityData();
	}

	/**
	 * 成功，解析数据
	 * 
	 * @param result
	 */
	private void handleResult(byte[] result) {
		// needCheck stays true unless downloads were actually started, in which case
		// DownloadListener ends the round. Otherwise scheduleNext runs here, covering a null
		// payload, a no-update reply, and a round where every module was already resolved.
		boolean needCheck = true;
		if (result == null) {
			UpdateLog.error("rpc listener,rpc success,result is null");
		} else {
			// new String(byte[]) decodes with the platform default charset.
			String json = new String(result);
			UpdateLog.info("rpc listener,rpc success,json:" + json);

			// 解析数据
			boolean modUpdate = updater.parseModules(json);

			if (!modUpdate) {
				UpdateLog.info("rpc listener,rpc success,do need update");
			} else {
				updater.downloadModules();

				if (updater.downloadTags.isEmpty()) {
					// 插件不需要下载
					UpdateLog.info("rpc listener,rpc success,do not need download");
					updater.completeModules();
				} else {
					needCheck = false;
				}
			}
		}

		if (needCheck) {
			UpdateLog.info("rpc listener,rpc success,do not need download ,recheck");
			this.updater.scheduleNext();
		}
	}

	/**
	 * 取消
	 */
	private void onCancel() {
		// Only logs; no next check is scheduled in this case.
		UpdateLog.info("rpc listener,rpc cancel");
	}

	/**
	 * 请求失败
	 */
	private void onFail() {
		UpdateLog.info("rpc listener,rpc fail");
		this.updater.scheduleNext();
	}

	@Override
	public void onResult(String tag, int errorCode, byte[] payload) {
		this.reportRpcState(errorCode);
		if (tag.equals(updater.checkTag)) {
			synchronized (updater.lock) {
				// Cleared first, so that cancel, which runs under the same lock, moves on to
				// downloads instead of cancelling a finished RPC.
				updater.checkTag = null;

				if (updater.canceling) {
					updater.running = false;
					updater.canceling = false;

					UpdateLog.info("rpc cb, canceling -> no task");
				} else {
					switch (errorCode) {
					case 0:
						handleResult(payload);
						break;
					case 4:
						onCancel();
						break;
					default:
						onFail();
						break;
					}
				}
			}
		}
	}
}
