/*
 * Runs the report upload loop on its own thread. Each pass waits on the report cache's lock for
 * the current interval and pushes summary statistics at most once per ten seconds. It then flushes
 * pending records, clears expired ones, checks connectivity and sends one queued packet, in that
 * order. The outcome picks the next wait: 100 ms while work remains, 10 minutes when offline,
 * after a retry result or when nothing is left. Interruption during the wait ends the loop.
 */
package com.baidu.bair.impl.svc.knrlspace.report;

import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report.StatCounter;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.bairInject.Hack;

import java.util.Date;

/**
 * 异步发送消息.
 *
 */
public class ReportRunnable implements Runnable {

	/**
	 * 短时间(100ms)定时唤醒
	 */
	private static int shortIntervalMs = 100;

	/**
	 * 长时间(10min)定时唤醒
	 */
	private static int longIntervalMs = 600000;

	/**
	 * 每隔10s上传一次一些汇总信息
	 */
	private static int statsIntervalMs = 10000;

	public ReportRunnable() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void run() {
		int nTimer = shortIntervalMs;// 首次调用，传入参数为100
		// 记录上次推送统计信息的时间
		long lastPushQualityTime = new Date().getTime();
		while (true) {
			synchronized (ReportCache.getInstance().getLock()) {
				try {
					// wait releases the lock while sleeping. A notifyAll on the same lock, such as
					// from the connectivity listener, ends a long wait early.
					ReportCache.getInstance().getLock().wait(nTimer);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// The loop only exits here. An interrupt that arrives during the rest of a
					// pass leaves the flag set, so the next wait throws at once.
					break;
				}
			}

			long nCurTime = new Date().getTime();
			// Example: with the last push at t, a pass at t+10001 ms exceeds 10000 and pushes
			// statistics, while a pass at exactly t+10000 does not.
			if (nCurTime - lastPushQualityTime > statsIntervalMs) {
				// 推送自身统计信息数据
				ReportCache.getInstance().reportStats();
				StatCounter.getInstance().flush();
				ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "ReportStatistics.getInstance().pushQualityData()" + (nCurTime - lastPushQualityTime));
				lastPushQualityTime = nCurTime;
			}

			// 检测待保存内容
			if (!ReportCache.getInstance().isEmpty()) {
				// 数据需要写入文件
				ReportCache.getInstance().flushPending();
				// While records are pending, the loop skips every later step, so sending only
				// happens once nothing is pending.
				nTimer = shortIntervalMs;// 有数据未发送，短时间
				ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "saveCaches,set nTimer:" + nTimer);
				continue;
			}

			// 清除过期的待发送数据
			ReportCache.getInstance().clearExpired();

			// 检测网络连通性
			if ((ServiceFramework.getInstance().getNetworkInfo().getNetworkType() & 0xffe) == 0) {
				// 网络未连接，使用长时间定时
				nTimer = longIntervalMs;
				ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "check network not connected,set nTimer:" + nTimer);
				continue;
			}

			ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "check network connected");

			// 检测缓存目录
			if (!ReportCache.getInstance().isCacheDirEmpty()) {
				// Sends one queued packet to the report URL from the server config and branches on
				// the result code.
				int nResult = ReportCache.getInstance().reportPending(ServiceFramework.getInstance().getServerConfig().getReportUrl());
				if (nResult == ReportCache.resultSuccess) {
					// 发送一个报文成功，可以尝试发送文件夹中的其它报文
					nTimer = shortIntervalMs;
					ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "reportOne success,set nTimer:" + nTimer);
					// A success keeps the short interval so the next packet in the directory is
					// tried within 100 ms.
					continue;
				} else if (nResult == ReportCache.resultRetry) {
					nTimer = longIntervalMs;
					ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "reportOne failed,set nTimer:" + nTimer);
					continue;
				} else if (nResult == ReportCache.resultNoFiles) {
					ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "reportOne no mission");
					// 发送完成，将发送内容压缩为文件
					if (ReportCache.getInstance().packSendingFiles()) {
						nTimer = shortIntervalMs;// 有数据未发送，短时间
						ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "pack cache success,set nTimer:" + nTimer);
						continue;
					}

					nTimer = longIntervalMs;// 没有可以发送了，长时间
					ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "no cache need to send,set nTimer:" + nTimer);
					continue;
				} else if (nResult == ReportCache.resultNoBody) {
					// 报文体解析失败，抛弃
					ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "packet parse body error,abandon it");
					// nTimer is not changed on these paths, so the next wait reuses whatever
					// interval the previous pass set.
					continue;
				} else if (nResult == ReportCache.resultBadHeader) {
					// 报文头解析失败，抛弃
					ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "packet parse header error,abandon it");
					continue;
				}

				// Any other result code also loops with the interval unchanged.
				continue;// 立即尝试
			}

			// This is reached only when the network is connected and the cache directory is empty.
			nTimer = longIntervalMs;// 长时间休眠
			ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportRunnable", "no mission,set nTimer:" + nTimer);
		}
	}
}
