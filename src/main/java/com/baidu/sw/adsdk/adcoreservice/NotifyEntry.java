/*
 * One registration in the service's notify list: package name, label, callback and the owning
 * service. The fields are public and mutable because a repeat registration replaces callback in
 * place.
 */
package com.baidu.sw.adsdk.adcoreservice;

import com.baidu.bairInject.Hack;

class NotifyEntry{
	
	final ADCoreService service;
	
    public String packageName;
    public String label;
    public IADServiceNotification callback;
    
    public NotifyEntry(ADCoreService s, String aPkName, String aLabel, IADServiceNotification aCallback)
    {
    	service = s;
    	packageName = aPkName;
    	label = aLabel;
    	callback = aCallback;
    	// Resolve the injected Hack class.
    	Class<Hack> hackClass = Hack.class;
    }
}
