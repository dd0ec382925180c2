/*
 * Serves the core-service binder calls by acting on the ADCoreService it wraps. Stopping sets the
 * service's quit flag, closes its socket server, reports the reason and posts message 0.
 * Registering posts message 1, so the real shutdown and notify-list refresh happen later in
 * whatever consumes those messages. Register and unregister both lock the service's notify list,
 * so they never change it at the same time.
 */
package com.baidu.sw.adsdk.adcoreservice;

import com.baidu.bairInject.Hack;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adbasic.report.AdReportManager;

import java.util.Iterator;

class ADCoreServiceImpl extends ADCoreServiceStub {
	
	/**
	 * The shared service whose quit flag, socket server and notify list these calls read and
	 * change.
	 */
	final ADCoreService service;
	
	ADCoreServiceImpl(ADCoreService s)
	{
		super();
		service = s;
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean isAlive() {
		// Stays true until stopService sets the quit flag; nothing here clears that flag again.
		return service.mServiceNeedQuit == false;
	}

	@Override
	public int getVersion() {
		// A fixed number handed to clients through the getVersion transaction.
		return 339;
	}

	@Override
	public String getPackageName2() {
		return service.getApplicationContext().getPackageName();
	}

	@Override
	public String getServiceName() {
		return "com.baidu.sw.adsdk.adcoreservice";
	}

	@Override
	public void stopService(int reason) {
		LogHelper.logDebug("ADCoreService", "stopService");
		
		// The flag is set first, so isAlive already answers false while the socket close, the
		// report and the posted stop are still pending.
		service.mServiceNeedQuit = true;
		service.closeSocketServer();
		
		AdReportManager.getInstance().report(1001, 2, String.valueOf(reason), 0, null);		
		
		// Message 0: stop service
		ADCoreService.postMessage(0, reason, 0, 0);
	}
	@Override
	public void pauseService() {
	}

	@Override
	public void resumeService() {
	}

	@Override
	public void registerNotification(String packageName, String pkLabel,
			IADServiceNotification callback) {
		LogHelper.logDebug("ADCoreService", "registerNotification, Package Name:"+ packageName);
		synchronized (service.mNotifyList) {

			// A null or empty name leaves the list untouched, but the update message below is
			// still posted.
			if(packageName != null && packageName.length() != 0)
			{
				boolean found = false;
				Iterator<NotifyEntry> it = service.mNotifyList.iterator();
				
				while (it.hasNext()) 
				{
					NotifyEntry item = it.next();
					// Entries are keyed by package name. A second registration for the same name
					// only swaps the callback and keeps the first label, so the list never holds
					// duplicates from this path.
					if(item.packageName.equals(packageName))
					{
						found = true;
						LogHelper.logWarn("ADCoreService", "Package Name conflict!!!  " + packageName);
						item.callback = callback;
						break;
					}
				}
				
				// The entry is added only when the name was not found; the new entry takes the
				// label given here.
				if(found == false)
				{
					NotifyEntry item = new NotifyEntry(service, packageName, pkLabel, callback);
					service.mNotifyList.add(item);					
				}
			}

			// Message 1: update notify list
			ADCoreService.postMessage(1, 0, 0, 5);
		}
	}

	@Override
	public void unregisterNotification(String packageName) {
		LogHelper.logDebug("ADCoreService", "unregisterNotification, Package Name:"+ packageName);
		
		synchronized (service.mNotifyList) {
			// Removing through the iterator drops every entry with the name without a
			// ConcurrentModificationException. Unlike register, no update message is posted.
			if(packageName != null && packageName.length() != 0)
			{
				Iterator<NotifyEntry> it = service.mNotifyList.iterator();
				
				while (it.hasNext()) 
				{
					NotifyEntry item = it.next();
					if(item.packageName.equals(packageName))
					{
						LogHelper.logDebug("ADCoreService", "remove from notification list.");
						it.remove();
					}
				}
			}
		}
	}

	@Override
	public void deletePackage(String packageName) {
		LogHelper.logDebug("ADCoreService", "deletePackage, not support for yet");
	}

	@Override
	public void installPackage(String packageName) {
		LogHelper.logDebug("ADCoreService", "installPackage, not support for yet");
	}
}
