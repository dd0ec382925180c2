/*
 * Builds report records and passes them to one shared reporter, created from the facade's process
 * info and the SDK config. Callers get the lazily built singleton and may limit which command ids
 * pass through setFilterIds or clearFilter. They then call report, which stamps the host app's
 * soft id, supply id and guid onto each record before storing or sending it.
 */
package com.baidu.sw.adsdk.adbasic.report;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.DataReportApi;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.sw.adsdk.HostAppSoftInfo;
import com.baidu.sw.adsdk.adbasic.AdBasicConfig;

import java.util.Iterator;
import java.util.List;

public class AdReportManager {
	/**
	 * Built on the first getInstance call; the synchronized accessor keeps two threads from
	 * creating two reporters.
	 */
	private static AdReportManager instance = null;
	 private DataReportApi dataReportApi;
	 private Reporter reporter;

				//~ Constructors ===============================================================================================
				private AdReportManager() {
					dataReportApi = BairFacade.getInstance().getProcessInfo();
					reporter = dataReportApi.createReporter(AdBasicConfig.getConfig());
				}

				//~ Methods ===================================================================================================
				public static synchronized AdReportManager getInstance() {
					if (instance == null) {
						instance = new AdReportManager();
					}
					return instance;
				}

				//filter setting
				public void setFilterIds(List<String> ids) {
					Iterator<String> itor = ids.iterator();
					// Each call starts from an empty filter and replaces the earlier one entirely,
					// so only the ids in this list pass. Entries that do not parse as integers,
					// such as "12a", are skipped. The list itself must not be null.
					CmdIdFilter filter = new CmdIdFilter();
					while (itor.hasNext()) {
						String item = itor.next();
						int id;
						try {
							id = Integer.parseInt(item);
						} catch (Exception e) {
							continue;
						}
						filter.addId(id);
					}
					reporter.setFilter(filter);
				}

				// recover to default setting
				public void clearFilter() {
					CmdIdFilter filter = new CmdIdFilter();
					reporter.setFilter(filter);
				}

				// 功能描述：统一上报信息
				// 参数说明：cmdid--上报ID；key--上报key；value--上报值；mode：上报模式 
				public int report(int cmdId, int key, String value, int mode, HostAppSoftInfo ainfo) {
					// Command ids below 100 are rejected with -1 before any record is built; every
					// other path returns 0, whatever the reporter does.
					if (cmdId < 100) {
						return -1;
					}
					JsonRecord commonrecord = new JsonRecord(cmdId);
					// Null value and null host info become empty ones, so every record carries the
					// three host fields and the key, each at least as an empty string.
					if(null == value)
					{
						value = new String("");
					}
					
					if (null == ainfo) {
						ainfo = new HostAppSoftInfo("","","");
					}
					
					//补充上报信息		承载媒体信息
					if(null != ainfo.getSoftid())
					{
						commonrecord.put(0xFFF0,ainfo.getSoftid());
					}
					else
					{
						commonrecord.put(0xFFF0,"");
					}
					
					if(null != ainfo.getSupplyid())
					{
						commonrecord.put(0xFFF1,ainfo.getSupplyid());
					}
					else
					{
						commonrecord.put(0xFFF1,"");
					}
					
					if(null != ainfo.getGuid())
					{
						commonrecord.put(0xFFF2,ainfo.getGuid());
					}
					else
					{
						commonrecord.put(0xFFF2,"");
					}
					commonrecord.put(key, value);
					// Mode 0 only stores the record, and mode 1 tries an immediate send and stores
					// the record only when that returns false. Any other mode builds the record
					// and drops it.
					if (mode == 0) {
						reporter.saveRecord(commonrecord, 242);
					} else if (mode == 1) {
						if (!(reporter.reportImmediately(commonrecord))) { //如果不能及时上报，进行缓存
							reporter.saveRecord(commonrecord, 4094);
						}
					}
					return 0;
				}
			}
