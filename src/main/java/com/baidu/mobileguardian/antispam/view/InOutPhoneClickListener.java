/*
 * Closes the simplified in/out phone view when its close button is clicked, and reports statistics
 * command 7001 for that close.
 */
package com.baidu.mobileguardian.antispam.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class InOutPhoneClickListener implements View.OnClickListener{

    final InorOutPhoneViewSimplify simplifyView;

	public InOutPhoneClickListener(InorOutPhoneViewSimplify simplifyV) {
		simplifyView = simplifyV;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// This is an identity comparison, so clicks on any view other than closeButton are
		// ignored.
		if (v == simplifyView.closeButton) {
			FloatUIManager.getInstance(simplifyView.context)
					.requestDestroyInOutPhone();
			if (simplifyView.callInfo.inOut)
				StatisticsReporter.reportCommand(7001,
						1, "2", "1");
			else
				StatisticsReporter.reportCommand(7001,
						1, "4", "1");
		}
	}
}
