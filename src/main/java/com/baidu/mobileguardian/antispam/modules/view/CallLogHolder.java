/*
 * Holds the direction icon, call type, duration and date views of one call log row, looked up once
 * by id so CallLogAdapter can refill recycled rows directly.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;

class CallLogHolder {
	
    final CallLogAdapter adapter;
    
    ImageView icon;
    TextView callTypeText;
    TextView callTimeText;
    TextView dateText;
	
	public CallLogHolder(CallLogAdapter adapter,View converView){
		this.adapter = adapter;
		this.icon = (ImageView) converView.findViewById(R.id.inoutimg);
		this.callTypeText = (TextView) converView.findViewById(R.id.callType);
		this.callTimeText = (TextView) converView.findViewById(R.id.callTime);
		this.dateText = (TextView) converView.findViewById(R.id.date);
	}
	
}
