/*
 * Holds the result of one ad load for the b_2 callbacks. a(d) sets loaded and keeps the d it
 * receives, and a(d, a_2) clears loaded. b(d) passes the stored ad's e() value, not its
 * argument's, to the current CardActionListener, so it relies on a(d) having run first. isLoaded
 * and getAd let the loader read the result after its wait.
 */
package com.baidu.brain.cardprovider.mobula;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.model.CardActionListener;
import com.duapps.ad.a_2;
import com.duapps.ad.b_2;
import com.duapps.ad.d;

public class MobulaAdListener implements b_2{
	private d ad;
	private boolean loaded;
	private CardActionListener metaData;
	
	public MobulaAdListener(CardActionListener listener) {
		ad = null;
		loaded = false;
		
		metaData = listener;
		Class<Hack> hackClass = Hack.class;
	}

	// ad callbacks
	@Override
	public void a(d ad, a_2 error) {
		CardLog.logError("MobulaAdLoad onError... errcode:" + error.a() + "errmsg:" + error.b());
		loaded = false;
	}
	
	@Override
	public void a(d loadedAd) {
		loaded = true;
		ad = loadedAd;
	}
	
	@Override
	public void b(d view) {
		metaData.onAction(ad.e());
	}

	public void setActionListener(CardActionListener listener){
		metaData = listener;
	}
	
	public boolean isLoaded(){
		return loaded;
	}
	
	public d getAd(){
		return ad;
	}
}
