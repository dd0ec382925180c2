package com.baidu.brain.cardprovider.mobula;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardActionListener;

/**
 * Card that holds the listener of the ad that filled it. bind does nothing until
 * setListener has been called.
 */
public class MobulaCardMetaData extends AbstractCard {
	private MobulaAdListener listener;
	
	public MobulaCardMetaData() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void bind(View view, CardActionListener listener) {
		if(this.listener != null){
			// The action listener is swapped in before the view is handed to the ad.
			this.listener.setActionListener(listener);
			this.listener.getAd().a(view);
		}
	}

	public void setListener(MobulaAdListener listener){
		this.listener = listener;
	}
}
