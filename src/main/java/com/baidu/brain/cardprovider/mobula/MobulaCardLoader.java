/*
 * Loads one ad synchronously and copies it into a MobulaCardMetaData. Each instance builds its own
 * d for the slot. loadCard blocks the calling thread on lock until a SyncMobulaAdListener callback
 * notifies it or three seconds pass. It then copies the ad's fields into numbered data groups.
 */
package com.baidu.brain.cardprovider.mobula;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.model.CardActionListener;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.cardprovider.model.CardDataGroupBuilder;
import com.baidu.brain.common.StatReporter;
import com.duapps.ad.d;

import java.util.concurrent.LinkedBlockingQueue;

public class MobulaCardLoader {
	final private int slotId;
	/**
	 * Monitor shared with SyncMobulaAdListener, whose callbacks notify it to end the wait in
	 * loadCard.
	 */
	final Object lock;
	
	private LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();
	
	private final Context context;
	private final d adLoader;
	private CardActionListener listener;
	
	public MobulaCardLoader(Context context, int slotId){
		this.context = context;
		this.slotId = slotId;
		this.lock = new Object();
		this.adLoader = new d(context, slotId, 5);
		this.adLoader.a();
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * Returns the same metaData filled in, or null when the listener is not marked loaded after
	 * the wait. A timeout or an interrupt goes straight to that check, so a load that finishes
	 * after three seconds yields null.
	 */
	public MobulaCardMetaData loadCard(MobulaCardMetaData metaData){
		StatReporter.getInstance().reportString(923, 923008, "mobula");
		
		MobulaAdListener adListener= new SyncMobulaAdListener(this, listener);
		adLoader.a(adListener);
		
		CardLog.logInfo("mobula load begin...");
		adLoader.d();
		//等待ad load完成
		try{
			synchronized (lock) {
				lock.wait(3*1000);
			}
		}catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if(!adListener.isLoaded()){
			metaData = null;
			CardLog.logInfo("mobula load failed...");
		}else{
			CardLog.logInfo("mobula load success...");
			metaData.setListener(adListener);
			fillCard(adListener.getAd(), metaData);
		}
		
		return metaData;
	}
	
	private void fillCard(d mobulaAd, MobulaCardMetaData metaData){
		// Groups are numbered from 1 in call order, and group++ runs after its value is used. So
		// title is group 1, des 2, actiontext 3, icon 4, and img 5 when h() is non-empty; rate is
		// 5 without an image and 6 with one.
		int group = 1;
		metaData.putGroup(String.valueOf(group), buildField(String.valueOf(group++), "title", "p", mobulaAd.e()));
		CardLog.logInfo("mobulaAd card des:"+mobulaAd.f());
		metaData.putGroup(String.valueOf(group), buildField(String.valueOf(group++), "des", "p", mobulaAd.f()));
		metaData.putGroup(String.valueOf(group), buildField(String.valueOf(group++), "actiontext", "p", mobulaAd.j()));
		metaData.putGroup(String.valueOf(group), buildField(String.valueOf(group++), "icon", "p", mobulaAd.g()));
		if(!TextUtils.isEmpty(mobulaAd.h())){
			metaData.putGroup(String.valueOf(group), buildField(String.valueOf(group++), "img", "p", mobulaAd.h()));
		}
		metaData.putGroup(String.valueOf(group), buildField(String.valueOf(group++), "rate", "p", String.valueOf(mobulaAd.i())));
	}
	
	/**
	 * Each group holds a single item of type all with key p carrying the value.
	 */
	private CardDataGroup buildField(String id, String name, String key, String value){
		CardDataGroupBuilder builder = new CardDataGroupBuilder();
		
		builder.setId(id);
		builder.setName(name);
		builder.addItem("all", key, value);
		
		return builder.build();
	}
}
