/*
 * Caches a list row's thumbnail and title, stored as the row's tag.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	ImageView thumbnail;
	TextView title;
}
