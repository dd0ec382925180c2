/*
 * Cache backend for usage reports. attach must run before findKey: it stores the context,
 * initialises the report cache, registers a connectivity listener and starts the Bair_Report
 * thread running ReportRunnable. findKey decodes a report request, builds a JSON usage report,
 * adds it to the cache, counts it, sets the request status to 1 and hands it to the listener given
 * by setListener. clear stops the thread and unregisters the listener before releasing the cache.
 */
package com.baidu.bair.impl.svc.knrlspace.report;

import android.content.Context;
import android.os.Parcel;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.CacheStore;
import com.baidu.bair.impl.svc.knrlspace.AppEnvironment;
import com.baidu.bair.impl.svc.userknrl.data.report.ReportConstants;
import com.baidu.bair.impl.svc.userknrl.report.StatCounter;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.bairInject.Hack;

public class ReportServiceStub implements CacheStore {

	Context context;

	public BpcCallback listener;
	
	public Thread thread = null;
	public com.baidu.bair.ext.svc.connectivity.ConnectivityListener connectivityListener = null;

	public ReportServiceStub() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public String findKey(BpcRequest task) {
		// Fields are read in the exact order the sender wrote them, two ints and then five
		// strings. Changing the order would misalign every later field.
		Parcel data = task.getData();
		int excuteType = data.readInt();
		int reportMode = data.readInt();
		String currentDate = data.readString();
		String module = data.readString();
		String subModule = data.readString();
		String bduss = data.readString();
		String ext = data.readString();
		AppInfo2 info = new AppInfo2(currentDate, module, subModule, bduss);
		UsageReport uselessDataReport = new UsageReport(ReportConstants.defaults);
		uselessDataReport.buildUselessDataReport(context, info, "");
		String reportContent = uselessDataReport.toJsonString();
		ReportCache.getInstance().addRecord(excuteType, reportMode, reportContent, ext);
		//统计业务数据
		StatCounter.getInstance().add(1006, 1); 
		task.setStatus(1);
		// setListener must have been called before this, because listener is used without a null
		// check.
		listener.onRequest(task);
		return task.getId();
	}

	@Override
	public BpcRequest fetch(BpcRequest task) {
		// Fetching is not supported here, so the result is always null.
		return null;
	}

	@Override
	public void setListener(BpcCallback listener) {
		this.listener = listener;
	}

	@Override
	public void attach(Context context) {
		this.context = context;
		this.initReportCache();
		this.initNetSvc();
	}

	@Override
	public void clear() {
		// The thread is stopped before the cache is released, so the upload loop is no longer
		// using the cache when it goes away.
		this.uninitNetSvc();
		this.uninitReportCache();
	}

	private void initReportCache(){
		ReportCache.getInstance().init(context);
		ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportServiceStub", "initReportCache");
	}
	
	private void initNetSvc(){
		connectivityListener = new ReportConnectivityListener(this);
		AppEnvironment.getInstance().getNetMonitor().addListener(connectivityListener);
		
		thread = new Thread(new ReportRunnable(), "Bair_Report");
		thread.start();
		ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportServiceStub", "initNetSvc");
	}
	
	private void uninitNetSvc(){
		// attach must have run first, because thread is used directly. The interrupt ends
		// ReportRunnable's wait loop, and join blocks until the thread has exited.
		thread.interrupt();
		try {
			thread.join();
		} catch (InterruptedException e) {
			// If this caller is interrupted while joining, it stops waiting and carries on with
			// teardown.
			e.printStackTrace();
		}
		if ( connectivityListener != null ) {
			AppEnvironment.getInstance().getNetMonitor().removeListener(connectivityListener);
		}
		ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportServiceStub", "uninitNetSvc");
	}
	
	private void uninitReportCache(){
		ReportCache.getInstance().release();
		ServiceFramework.getInstance().getLog().debug("Bair_Report_ReportServiceStub", "uninitReportCache");
	}
}
