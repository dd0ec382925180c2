/*
 * Extends MobulaAdListener so that both load callbacks wake the thread waiting in
 * MobulaCardLoader.loadCard. Each override runs the base method first, so loaded and the stored ad
 * are set before notify. The failure path also reports StatReporter events 923009 and 923010.
 */
package com.baidu.brain.cardprovider.mobula;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.model.CardActionListener;
import com.baidu.brain.common.StatReporter;
import com.duapps.ad.a_2;
import com.duapps.ad.d;

class SyncMobulaAdListener extends MobulaAdListener {
    final MobulaCardLoader owner;

    SyncMobulaAdListener(MobulaCardLoader loader, CardActionListener listener)
    {
        super(listener);
        this.owner = loader;
        Class<Hack> hackClass = Hack.class;
    }


	@Override
	public void a(d ad, a_2 error) {
		super.a(ad, error);
		
		CardLog.logError("mobula ad onError errorcode:" + error.a() + "errormsg:" + error.b());
		
		// Java requires holding owner.lock to call notify on it; this wakes the thread waiting in
		// loadCard.
		synchronized (owner.lock) {
			owner.lock.notify();
		}
		
		StatReporter.getInstance().reportString(923, 923009, "mobula");
		StatReporter.getInstance().reportString(923, 923010, "errorcode:"+error.a()+" errormsg:"+error.b());
	}
	
	@Override
	public void a(d ad) {
		super.a(ad);
		
		CardLog.logInfo("mobula ad onAdLoaded");
		
		synchronized (owner.lock) {
			owner.lock.notify();
		}
	}
}
