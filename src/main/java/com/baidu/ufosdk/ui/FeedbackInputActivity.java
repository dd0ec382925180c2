package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.service.DeviceInfo;
import com.baidu.ufosdk.util.ResourceUtil;

/**
 * Writes more text to an open feedback ("msgid") and returns RESULT_OK once it is sent.
 */
public class FeedbackInputActivity extends Activity {
	EditText contentEdit;
	String msgId;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				setResult(RESULT_OK);
				finish();
				try {
					overridePendingTransition(0, ResourceUtil.getAnimId(getApplicationContext(), "ufo_slide_out_to_bottom"));
				} catch (Exception e) {
				}
			} else {
				Toast.makeText(FeedbackInputActivity.this, StringTable.texts.get("9"), Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		msgId = getIntent().getStringExtra("msgid");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		contentEdit = new EditText(this);
		contentEdit.setHint(StringTable.texts.get("3"));
		contentEdit.setTextSize(AppConfig.textSize);
		contentEdit.setMinLines(5);
		contentEdit.setGravity(Gravity.TOP);
		root.addView(contentEdit);
		Button send = new Button(this);
		send.setText(StringTable.texts.get("5"));
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				send();
			}
		});
		root.addView(send);
		setContentView(root);
	}

	void send() {
		final String content = contentEdit.getText().toString().trim();
		if (content.length() < 4 || content.length() > StringTable.maxTextLength) {
			Toast.makeText(this, StringTable.texts.get("8"), Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String id = DeviceInfo.sendMessage(getApplicationContext(), msgId, content, null);
				handler.obtainMessage(id == null ? 0 : 1).sendToTarget();
			}
		}).start();
	}
}
