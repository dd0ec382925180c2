/*
 * An ArrayAdapter of strings that inflates the given item layout and fills two optional text
 * views. The summary view shows the summary text on the very first bind and item text afterwards.
 * The title view always shows the title in titleColor.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.commonui.R;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter<String> {

	/**
	 * One flag for the whole adapter, not per position: the first getView call that finds a
	 * summary view uses it up.
	 */
	boolean summaryPending = true;

	private int itemLayoutId;
	LayoutInflater inflater;
	Context context;
	private String summary;

	private String title;
	int titleColor = 0xffffff;

	public SpinnerItemAdapter(Context context, int itemLayoutId,
			List<String> data) {
		super(context, itemLayoutId, data);

		this.itemLayoutId = itemLayoutId;
		this.context = context;
		inflater = LayoutInflater.from(context);
		Class<Hack> hackClass = Hack.class;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String title, int titleColor) {
		this.title = title;
		this.titleColor = titleColor;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String contentString = getItem(position);

		View view = convertView;
		// A recycled convertView is reused as it is, so the summary and title views it holds are
		// rewritten below.
		if (view == null)
			view = inflater.inflate(itemLayoutId, parent, false);

		// block only for debug
		LogUtils2.logDebug("Spinner", position + "get viewed");

		TextView text = (TextView) view.findViewById(R.id.pref_spinner_summary);
		if (text != null) { // 查看是否有summary的view
			if (summaryPending) { // 仅第一次时写入summary的文字内容
				text.setText(summary);
				summaryPending = false;
			} else {
				text.setText(contentString);
			}
			text.setVisibility(View.VISIBLE);
		}
		// Layouts lacking either id still work, since each lookup is null-checked.
		text = (TextView) view.findViewById(R.id.pref_spinner_title);
		if (text != null) {
			text.setText(title);
			text.setVisibility(View.VISIBLE);
			text.setTextColor(titleColor);
		}
		return view;
	}
}
