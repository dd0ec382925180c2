/*
 * Maps a settings tab's radio button id to a new list fragment for that tab (block records,
 * blacklist or strangers). It gives the fragment the activity's mctx context before returning it,
 * and any other id yields null.
 */
package com.baidu.mobileguardian.antispam.view;

import android.app.Fragment;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

public class SpamTabFragmentFactory {
  
    final AntiSpamSetingActivity activity;
	
    public SpamTabFragmentFactory(AntiSpamSetingActivity activity) {
    	this.activity = activity;
    	// touches the injected Hack class
    	Class<Hack> hackClass = Hack.class;
    }
    
    public Fragment createFragment(int arg1) {  
    	Fragment fragment = null;
    	// setContext must happen here because each fragment's onCreateView hands that context to
    	// its adapter.
    	if (arg1 == R.id.antispamset_block) {
    		fragment = new BlockListFragment();
    		((BlockListFragment) fragment).setContext(activity.mctx);
    	} else if (arg1 == R.id.antispamset_black) {
    		fragment = new BlackListFragment();
    		((BlackListFragment) fragment).setContext(activity.mctx);
    	} else if (arg1 == R.id.antispamset_stranger) {
    		fragment = new StrangerListFragment();
    		((StrangerListFragment) fragment).setContext(activity.mctx);
    	}
        return fragment;  
    }
    
}
