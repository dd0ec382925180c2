/*
 * Feeds AVTrustActivity's risk items to a list view, one row per item with an icon and a name. The
 * constructor fills the activity's shared mRisks through loadRisks, and getCount and getView read
 * that list directly. Calling loadRisks again and then notifying the adapter refreshes the rows.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;

import java.util.List;

class RiskListAdapter2 extends BaseAdapter
{
	final AVTrustActivity activity;

	private LayoutInflater inflater;

	public RiskListAdapter2(AVTrustActivity activity)
	{
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		loadRisks();
		Class<Hack> hackClass = Hack.class;
	}

	final void loadRisks()
	{
		// Replaces the shared list only when getRisks returns non-null; a null result keeps the
		// previous contents.
		List risks = activity.getRisks(0xF);
		if(risks != null)
		{
			activity.mRisks.clear();
			activity.mRisks.addAll(risks);
		}
	}
	
	
	@Override
	public int getCount()
	{
		return this.activity.mRisks.size();
	}

	@Override
	public Object getItem(int position)
	{
		// getItem always returns null and getItemId always 0; row data comes from mRisks by
		// position instead.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// Inflates only when no recycled row is offered; a reused row keeps its old icon and
			// text until they are overwritten below.
			convertView = this.inflater.inflate(2130968711, parent, false);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.ib_iconview_avtrust);
		TextView textView = (TextView) convertView.findViewById(R.id.tv_appname_avtrust);
		
		RiskItem risk = activity.mRisks.get(position);
		
		// Types 1 and 2 take the icon and label from the app that AppManager finds by package
		// name; if that lookup is null the views stay as they were. Type 3 uses the item's own
		// icon and title, and other types set nothing.
		if (risk.type == 2 || risk.type == 1)
		{
			AppInfo2 info = AppManager.getInstance(activity).getApp(risk.packageName);
			if (info != null)
			{
				Drawable icon = info.getIcon();
				imageView.setImageDrawable(icon);
				textView.setText(info.getLabel());
			}
		}
		else if (risk.type == 3)
		{
			imageView.setImageDrawable(risk.icon);
			textView.setText(risk.title);
		}
		

		return convertView;
	}
}
