/*
 * Base class for content fragments that each show one cleaning result. A subclass is bound to a
 * CleanResultBase and can be switched between editable and read-only. It redraws on refreshContent
 * or onContentChanged.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Fragment;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;

public abstract class DCContentFragment extends Fragment {
	public DCContentFragment() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	abstract public void refreshContent();
	
	abstract public void bindModule(CleanResultBase result);
	
	abstract public void setEditable(boolean editable);

	abstract public void onContentChanged();
}
