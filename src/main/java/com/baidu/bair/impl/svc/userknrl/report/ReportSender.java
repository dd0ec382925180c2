/*
 * Sends JSON records to the report server at once, or hands them to StatReporter for later upload;
 * both paths first check an optional ReportFilter against the record's first key. The app fields
 * are copied from AppInfo2 once, in the constructor. send builds an environment header with
 * UsageReport, packs it together with the record, posts it through HttpSender, then bumps
 * StatCounter keys chosen by the current network type. record, report and saveRecord share one
 * path, and reportImmediately is simply send.
 */
package com.baidu.bair.impl.svc.userknrl.report;

import android.content.Context;
import android.os.Looper;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.core.stat.StatReporter;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.bair.impl.svc.userknrl.data.report.http.HttpSender;
import com.baidu.bairInject.Hack;

import java.io.IOException;

/**
 * 数据发送组件：直接发送，或记录后统一上报
 */
public class ReportSender implements Reporter {
	public String appId;
	/**
	 * 渠道号
	 */
	public String channel;
	/**
	 * 版本号
	 */
	public String version;
	public String deviceId;
	/**
	 * 过滤器
	 */
	public ReportFilter filter = null;
	public Context context;

	AppInfo2 config;

	public ReportSender(Context context, AppInfo2 config) {
		this.context = context;
		this.config = config;

		appId = config.getPackageName();
		channel = config.getChannel();
		version = config.getVersion();
		deviceId = config.getDeviceId();

		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean send(JsonRecord record) {
		Preconditions.checkNotNull(record);
		// send does blocking network work, so calling it on the main looper's thread throws
		// instead of running.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("Cannot be invokded in UI thread");
		}

		boolean ret = false;
		// The first key of the record's JSON serves as the command id that the filter tests; a
		// null filter lets every record through.
		int cmdid = ReportCache.parseFirstKey(record.toJsonString());

		if (filter == null || !filter.isFiltered(cmdid)) {

			try {
				// A post is attempted only when the network type has a bit set in 0xffe. Types 0
				// and 1 give 0 here, send nothing, and leave ret false.
				if (((ServiceFramework.getInstance().getNetMonitor().getNetworkType() & 0xffe) != 0)) {

					UsageReport report = new UsageReport(Consts.HEADER_FIELDS);
					report.buildReport(context, config, "");
					String envInfo = report.toJsonString();
					byte[] sendData = UsageReport.packPayload(envInfo.getBytes(), record.toJsonString().getBytes());
					ret = HttpSender.post(ServiceFramework.getInstance().getServerConfig().getReportUrl(), sendData);
					ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "sendOnce header:" + envInfo);
					ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "sendOnce body:" + record.toJsonString());
				}
			} catch (IOException e) {
				// An IOException while building or posting leaves ret false, so the attempt is
				// counted as a failure below.
				e.printStackTrace();
			}

			// 按当前网络类型分别计数
			if (ret) {
				ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "sendOnce success");
				// The network type is read again for each test, so a change after sending can move
				// the count to another pair. Success bumps both keys of a pair, failure only the
				// first: type 2 gives 1000 and 1001 on success, type 4 gives 1002 and 1003, and
				// type 1, which never sent, gives 1004 alone.
				if ((ServiceFramework.getInstance().getNetMonitor().getNetworkType() & 2) != 0) {

					StatCounter.getInstance().add(1000, 1);
					StatCounter.getInstance().add(1001, 1);
				} else if ((ServiceFramework.getInstance().getNetMonitor().getNetworkType() & 0xffc) != 0) {

					StatCounter.getInstance().add(1002, 1);
					StatCounter.getInstance().add(1003, 1);
				} else {

					StatCounter.getInstance().add(1004, 1);
					StatCounter.getInstance().add(1005, 1);
				}
			} else {
				ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "sendOnce failed");
				if ((ServiceFramework.getInstance().getNetMonitor().getNetworkType() & 2) != 0) {
					StatCounter.getInstance().add(1000, 1);
				} else if ((ServiceFramework.getInstance().getNetMonitor().getNetworkType() & 0xffc) != 0) {
					StatCounter.getInstance().add(1002, 1);
				} else {
					StatCounter.getInstance().add(1004, 1);
				}
			}
		} else {
			ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "sendOnce cmdid is filtered:" + cmdid);
		}
		return ret;
	}

	@Override
	public void record(JsonRecord record, int mode) {
		int cmdid = ReportCache.parseFirstKey(record.toJsonString());

		if (filter == null || !filter.isFiltered(cmdid)) {
			ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "user call record,ReportData:" + record.toJsonString());
			// Unlike send, this path has no main-thread check, and it passes mode through to
			// StatReporter along with the app config.
			StatReporter.getInstance().reportStat(mode, 10, config, record.toJsonString());
		} else {
			ServiceFramework.getInstance().getLog().debug("Bair_Report_Reporter", "record cmdid is filtered:" + cmdid);
		}

	}
	@Override
	public void report(JsonRecord record, int mode) {
		record(record, mode);
	}

	@Override
	public void saveRecord(JsonRecord record, int mode) {
		record(record, mode);
	}

	@Override
	public boolean reportImmediately(JsonRecord record) {
		return send(record);
	}

	@Override
	public void setFilter(ReportFilter filter) {
		// Applies from the next send or record call onward; null turns filtering off.
		this.filter = filter;
	}

}
