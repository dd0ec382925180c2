/*
 * Presents the activity's mWhiteAppList as rows; count, items and views all read that list
 * directly, so the activity and task call notifyDataSetChanged after each change.
 */
package com.baidu.mobileguardian.modules.accelerate.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.engine.process.ProcessSummary;

class WhiteAppAdapter extends BaseAdapter {

    private final AccProtectedListActivity activity;

    WhiteAppAdapter(AccProtectedListActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.mWhiteAppList.size();
    }

    public Object getItem(int position) {
        return activity.mWhiteAppList.get(position);
    }

    /**
     * The id is just the position, so it shifts when an earlier entry is removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.mInflater.inflate(R.layout.acc_protected_item, parent, false);
        }
        TextView mAppName = (TextView) convertView.findViewById(R.id.app_name_textview);
        ImageView mIcon = (ImageView) convertView.findViewById(R.id.app_icon_imageview);
        ProcessSummary summary = activity.mWhiteAppList.get(position);
        mAppName.setText(summary.label == null ? summary.packageName : summary.label);
        mIcon.setImageDrawable(summary.icon);
        // onSwipeDeleteAnimationFinish reads this tag to learn which package was swiped. It is set
        // on every bind because a recycled view still carries the previous row's tag.
        convertView.setTag(summary.packageName);

        return convertView;
    }

}
