/*
 * Finishes deleting a user-defined label once the swipe-out animation ends. The entry is removed
 * from the on-screen list, its stored count, the existing-label list and the phone label manager's
 * marked labels. The add-label button is then re-enabled and the screen's image visibility is
 * refreshed.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.modules.usermark.LabelStore;
import com.baidu.mobileguardian.swipemenu.OnSwipeDeleteListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class LabelSwipeDeleteListener implements OnSwipeDeleteListener {
	final AntispamUseDefineLabelManage labelManage;
	
	LabelSwipeDeleteListener(AntispamUseDefineLabelManage labelManage)
	{
		this.labelManage = labelManage;
		Class<Hack> hack = Hack.class;
	}
	
	@Override
	public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu,
			int index) 
	{
		// The item is read before removal because every store update after this needs its label.
		LabelItem deleteItem = (LabelItem)labelManage.labelList.get(position);
		labelManage.labelList.remove(position);
		LabelStore labelStore = LabelStore.getInstance(labelManage.getApplicationContext());
		labelStore.removeCount(deleteItem.label);
		labelManage.labelAdapter.notifyDataSetChanged();
		
		labelManage.existLabelList.remove(deleteItem.label);
		labelManage.mAddNewLabel.setEnabled(true);
		PhoneLabelManager phoneLabelManager = PhoneLabelManager.getInstance(labelManage.getApplicationContext());
		phoneLabelManager.deleteMarkedLabel(deleteItem.label);
		labelManage.notifyImageViewVisiable();
	}
}
