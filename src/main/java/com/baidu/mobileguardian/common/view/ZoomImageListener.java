/*
 * Listener for clicks, pans, zoom steps, zoom limits and the smallest-size state of a view; each
 * call passes that view first.
 */
package com.baidu.mobileguardian.common.view;

import android.view.View;

public interface ZoomImageListener {

	public void onClick(View v);
	
	public void onMoveImage(View v, float touchX, float touchY);

	public void zoomImage(View v, double scale);

	public void onZoomSmallest(View v);
	
	public void onZoomBiggest(View v);

	public void isInSmallestSize(View v, boolean b);
}
