/*
 * Runnable posted to the UI thread that puts an already cropped bitmap into the row's view.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobileguardian.common.utils.LogUtils2;

class BitmapDisplayTask implements Runnable {
	final Bitmap bitmap;
	final View view;
	final McListViewAdapter adapter;

	BitmapDisplayTask(McListViewAdapter adapter, Bitmap bitmap, View view) {
		this.adapter = adapter;
		this.bitmap = bitmap;
		this.view = view;
	}

	@Override
	public void run() {
		// Does nothing for a null bitmap or a view that is not an ImageView.
		if (bitmap != null && view instanceof ImageView) {
			LogUtils2.logDebug(adapter.tag, "load url succ. clip to 2/5");
			ImageView imageView = (ImageView) view;
			imageView.setImageBitmap(bitmap);

		}

	}
}
