package com.baidu.mobileguardian.modules.deepclean.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one list row (app or file) plus the key of the item it shows.
 */
class ListItemHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView sizeText;
	TextView countText;
	TextView tipText;
	ImageView badgeIcon;
	CheckBox checkBox;
	View checkArea;
	View detailButton;
	long itemId;
}
