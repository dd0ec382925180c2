/*
 * Opens the add-label dialog for one list row, passing it the manager's handler, the list of
 * existing labels, and that row's label and type.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.bairInject.Hack;

class LabelItemClickListener implements View.OnClickListener
{
	/**
	 * Index into labelManage.labelList, fixed when the row was bound.
	 */
	final int position;
	final LabelListAdapter2 adapter;
	
	LabelItemClickListener(LabelListAdapter2 adapter,int position)
	{
		this.adapter = adapter;
		this.position = position;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onClick(View v)
	{
		AddLabelDialog addLabelDialog = AddLabelDialog.newInstance();
		addLabelDialog.setData(adapter.labelManage.mHandler,adapter.labelManage.existLabelList,((LabelItem)adapter.labelManage.labelList.get(position)).label,((LabelItem)adapter.labelManage.labelList.get(position)).type);
		addLabelDialog.show(adapter.labelManage.getFragmentManager(), "AddNewLabelView");
	}
}
