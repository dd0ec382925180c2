/*
 * Holds the child views of one call row, each found once by id when the row is inflated.
 * CallLogAdapter2 stores the holder as the row's tag, so later binds reuse these references
 * instead of searching the view tree again.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;

class CallLogViewHolder {
	ImageView inoutImage;
	TextView numberText;
	TextView dateText;
	TextView districtText;
	TextView tagText;
	TextView markText;
	TextView blockReasonText;
	TextView timesText;

	final CallLogAdapter2 adapter;

	/**
	 * Every lookup assumes the row was inflated from antispam_call_item; any other layout would
	 * leave these fields null, and the adapter would fail when it binds them.
	 */
	public CallLogViewHolder(CallLogAdapter2 adapter, View view) {
		this.adapter = adapter;
		this.inoutImage = (ImageView) view.findViewById(R.id.inoutimg);
		this.numberText = (TextView) view.findViewById(R.id.number);
		this.timesText = (TextView) view.findViewById(R.id.numberTimes);
		this.dateText = (TextView) view.findViewById(R.id.date);
		this.districtText = (TextView) view.findViewById(R.id.district);
		this.markText = (TextView) view.findViewById(R.id.markbyUser);
		this.tagText = (TextView) view.findViewById(R.id.tag);
		this.blockReasonText = (TextView) view.findViewById(R.id.tv_blockReason);
	}

}
