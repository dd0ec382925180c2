package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the picture of a chat bubble full screen; a tap closes it.
 */
public class FeedbackImageViewFlipperActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setBackgroundColor(Color.BLACK);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (FeedbackActivity.previewBitmap != null) {
			image.setImageBitmap(FeedbackActivity.previewBitmap);
		}
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		setContentView(image);
	}
}
