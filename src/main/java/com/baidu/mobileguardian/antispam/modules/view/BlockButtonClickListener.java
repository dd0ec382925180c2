/*
 * Toggles blocking for the number shown on the mark details page, and the page's mExistsInBlack
 * flag picks the direction. When the flag is false, it removes the item's saved mark data from
 * UserMarkManager, updates the button through setBlockBtnStatues with true, and reports a
 * statistic chosen by how PhoneLabelManager classifies the number. When the flag is true, it adds
 * a call record to ContentBlockStore and updates the button with false.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.UserMarkManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class BlockButtonClickListener implements View.OnClickListener {

	final AntispamMarkDetailsPage page;
	
	BlockButtonClickListener(AntispamMarkDetailsPage markDetailsPage) {
		this.page = markDetailsPage;
	}

	@Override
	public void onClick(View v) {
		if (!page.mExistsInBlack) {
			UserMarkManager.getInstance(page.getApplicationContext()).removeItem(page.getSaveDataInfo(page.strangeCallViewItem));
			page.setBlockBtnStatues(page.strangeCallViewItem.name, true, true);
			// A classifyLabel result of 1 or 2 is reported as "1" or "2"; any other result is
			// reported as "3".
			int labelType = PhoneLabelManager.getInstance(page.getApplicationContext()).classifyLabel(page.strangeCallViewItem.name);
			if (labelType == 1) {
				StatisticsReporter.reportCommand(7004, 1, "5", "1");
			}else if (labelType == 2) {
				StatisticsReporter.reportCommand(7004, 1, "5", "2");
			}else{
				StatisticsReporter.reportCommand(7004, 1, "5", "3");
			}
		}else{
			// Both branches send a type 1 BlockItem whose number is the item's number,
			// with a null label. Only the empty-number branch clears mExistsInBlack here.
			if (page.strangeCallViewItem.name != null && page.strangeCallViewItem.name.length() > 0) {
				AdListSource adListSource = ContentBlockStore.getInstance(page.getApplicationContext());
				BlockItem item = new BlockItem();
				item.type = 1;
				item.number = page.strangeCallViewItem.name;
				item.label = null;
				adListSource.addCallRecord(item);
				page.setBlockBtnStatues(page.strangeCallViewItem.name, false, true);
			}else{
				AdListSource adListSource = ContentBlockStore.getInstance(page.getApplicationContext());
				BlockItem item = new BlockItem();
				item.type = 1;
				item.number = page.strangeCallViewItem.name;
				item.label = null;
				adListSource.addCallRecord(item);
				page.mExistsInBlack = false;
				page.setBlockBtnStatues(page.strangeCallViewItem.name, false, true);
			}
		}
	}
}
