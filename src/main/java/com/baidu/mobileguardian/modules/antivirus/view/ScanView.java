/*
 * Contract for views that show scan state, scan mode, safe, caution and danger result counts,
 * result changes and caption text.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

public interface ScanView
{

	void setScanState(int state);

	void setScanMode(int mode);

	void setScanResultCount(int safe, int caution, int danger);

	void setScanResultChange(int count);
	
	void setScanCaption(String caption);

}
