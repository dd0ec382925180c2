package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.service.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The user's feedback list; an item opens its chat, the header opens the FAQ page.
 */
public class FeedbackListActivity extends Activity {
	final ArrayList<String> msgIds = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	TextView emptyView;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				JSONArray list = new JSONArray((String) msg.obj);
				for (int i = 0; i < list.length(); i++) {
					msgIds.add(list.getJSONObject(i).getString("msgid"));
					adapter.add(list.getJSONObject(i).optString("content"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			emptyView.setText(StringTable.strings.get("7"));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button hot = new Button(this);
		hot.setText(StringTable.strings.get("8"));
		hot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(FeedbackListActivity.this, FeedbackHotActivity.class));
			}
		});
		root.addView(hot);
		emptyView = new TextView(this);
		emptyView.setText(StringTable.strings.get("6"));
		root.addView(emptyView);
		ListView listView = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(FeedbackListActivity.this, FeedbackActivity.class);
				intent.putExtra("msgid", msgIds.get(position));
				startActivity(intent);
			}
		});
		root.addView(listView);
		setContentView(root);
		new Thread(new Runnable() {
			@Override
			public void run() {
				DeviceInfo.fetchClientId(getApplicationContext());
				String list = DeviceInfo.fetchFeedbackList(getApplicationContext());
				handler.obtainMessage(0, list == null ? "[]" : list).sendToTarget();
			}
		}).start();
	}
}
