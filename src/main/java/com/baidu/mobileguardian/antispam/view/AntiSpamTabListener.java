/*
 * Swaps the settings screen's content when a tab radio button is checked. The checked button id
 * goes to SpamTabFragmentFactory, and the fragment it builds replaces whatever sits in the
 * spamsetingframe container, using the activity's fragment manager.
 */
package com.baidu.mobileguardian.antispam.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

class AntiSpamTabListener implements RadioGroup.OnCheckedChangeListener {

	final AntiSpamSetingActivity activity;
	
	AntiSpamTabListener(AntiSpamSetingActivity activity) {
		this.activity = activity;
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		FragmentTransaction fragmentTransaction = activity.fragmentManager.beginTransaction();  
		// arg1 is the id of the newly checked button. An id other than the three tab ids makes the
		// factory return null.
		Fragment fragment = new SpamTabFragmentFactory(activity).createFragment(arg1);  
		fragmentTransaction.replace(R.id.spamsetingframe, fragment);  
		fragmentTransaction.commit();
	}

}
