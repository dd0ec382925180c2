/*
 * Handles the back button on the mark details page by setting the page's mReturnStyler to 1 and
 * then finishing the page.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final AntispamMarkDetailsPage page;
	
	BackClickListener(AntispamMarkDetailsPage markDetailsPage) {
		this.page = markDetailsPage;
	}

	@Override
	public void onClick(View v) {
		page.mReturnStyler = 1;
		page.finish();
	}
}
