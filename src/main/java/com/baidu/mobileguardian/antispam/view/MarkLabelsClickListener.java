/*
 * Handles a click on one label line of MarkLabelsView. It stops the icon animations, records the
 * matching icon as the selected view, and sends the label's text to the view's handler as message
 * 1.
 */
package com.baidu.mobileguardian.antispam.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;

class MarkLabelsClickListener implements View.OnClickListener{

	final MarkLabelsView labelsView;

	MarkLabelsClickListener(MarkLabelsView labelsV) {
		labelsView = labelsV;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < labelsView.selectedIcons.size(); i++) {
			labelsView.selectedIcons.get(i).clearAnimation();
		}

		// labelLines, selectedIcons and labelTexts are indexed in parallel. The clicked view must
		// be in labelLines, because indexOf returns -1 otherwise and get(-1) throws.
		MarkLabelsView.selectedView = labelsView.selectedIcons.get(labelsView.labelLines
				.indexOf(v));
		String label = labelsView.labelTexts.get(labelsView.labelLines.indexOf(v)).getText()
				.toString();

		Message msg = labelsView.handler.obtainMessage();
		msg.what = 1;

		Bundle bundle = new Bundle();
		bundle.putString(ViewLogicManager.LABEL_KEY, label);

		msg.setData(bundle);
		labelsView.handler.sendMessage(msg);
		return;
	}
}
