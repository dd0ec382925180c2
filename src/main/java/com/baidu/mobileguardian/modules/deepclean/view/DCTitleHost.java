/*
 * Activity side of DCTitleFragment: supplies title, button visibility and types, and receives its
 * clicks.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

public interface DCTitleHost {
	void returnUp();
	boolean showPreviewBtn();
	void previewClicked();
	boolean showChooseAllBtn();
	void chooseAllClicked(boolean choose);
	int getModuleType();
	int getContentType();
	String getTitleWord();
}
