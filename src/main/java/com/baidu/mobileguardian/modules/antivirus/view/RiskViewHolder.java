/*
 * Holds the views of one risk row so they are looked up once and reused. SwipeAlphaListener reads
 * the holder back from a row's tag and fades its checkBox.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

public class RiskViewHolder
{
	public CheckBox checkBox;

	public ImageView icon;

	public TextView nameText;

	public TextView pathText;

	public TextView dateText;

	public TextView statusText;

	public TextView sizeText;

	public int itemType;

	public LinearLayout container;
	
	public View itemView;
	
	public View divider;
	
	public RiskViewHolder()
	{
		Class<Hack> hackClass = Hack.class;
	}
}
