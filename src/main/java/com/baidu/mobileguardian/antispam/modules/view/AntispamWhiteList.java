/*
 * Screen that hosts WhiteListFragment and a floating menu. The menu's calls, contacts and
 * user-defined buttons open AntispamBlackListAddStylerActivity with fromBlackOrWhite set to 1 and
 * a different addStyler. mReturnStyler records how the user left the screen (1 for the back
 * button, 2 for the hardware Back key, 4 by default), and onPause reports it and then resets it. A
 * SystemDialogWatcher is created and registered in each onResume and unregistered in onPause.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.threeview.FloatingActionButton;
import com.baidu.mobileguardian.antispam.modules.threeview.FloatingActionsMenu;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AntispamWhiteList extends AntispamBdBaseActivity implements View.OnClickListener {

    private ImageButton mBackBtn;
    private FloatingActionsMenu fam;
    private FloatingActionButton fabOne, fabTwo, fabThr, fabFor, fabFiv;
    LinearLayout filter = null;
    /**
     * onPause reports the values 1 to 4 as the matching string. Any other value is reported as an
     * empty string.
     */
    int mReturnStyler = 4;
    
    private FragmentManager fragmentManager;
    
    private SystemDialogWatcher mHomeWatcher;

    public AntispamWhiteList() {
        // references the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_white_list);
        
        initView();
    }

    public void initView() {
        mBackBtn = (ImageButton)findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);
        
        fam = (FloatingActionsMenu)findViewById(R.id.addToBlackList);
        fabOne = (FloatingActionButton)findViewById(R.id.fab_fromCalls);
        fabTwo = (FloatingActionButton)findViewById(R.id.fab_fromContacts);
        fabThr = (FloatingActionButton)findViewById(R.id.fab_fromLabels);
        fabFor = (FloatingActionButton)findViewById(R.id.fab_fromLocations);
        fabFiv = (FloatingActionButton)findViewById(R.id.fab_fromUseDefine);
        
        // The labels and locations buttons are hidden and never get a click listener.
        fabThr.setVisibility(View.GONE);
        fabFor.setVisibility(View.GONE);
        
        fabOne.setOnClickListener(this);
        fabTwo.setOnClickListener(this);
        fabFiv.setOnClickListener(this);

        filter = (LinearLayout)findViewById(R.id.contacts_filter);
        filter.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        // The fragment is added only when the container is empty, so recreating the activity does
        // not stack a second copy on top of the one the fragment manager restores.
        if (fragmentManager.findFragmentById(R.id.whiteList) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            WhiteListFragment whiteListFragment = new WhiteListFragment();
            fragmentTransaction.add(R.id.whiteList,whiteListFragment);
            fragmentTransaction.commit();
        }
        
        fam.setOnFloatingActionsMenuUpdateListener(new WhiteListFilterCallback(this));
    }
    
    @Override
	public void onClick(View v) {
        if(v == mBackBtn) {
            mReturnStyler = 1;
            finish();
        } else if(v == filter) {
            // A tap on the filter area only collapses the menu.
            fam.collapse();
        } else if(v == fabOne) {
            StatisticsReporter.reportCommand(7009, 1, "4", "1");
        	Intent intent = new Intent(this, AntispamBlackListAddStylerActivity.class);
			// addStyler is 0 for the calls button, 1 for contacts and 2 for user-defined. After
			// launching, the menu is collapsed.
			intent.putExtra("fromBlackOrWhite", 1);
			intent.putExtra("addStyler", 0);
	        startActivity(intent);
	        fam.collapse();
        } else if(v == fabTwo) {
            StatisticsReporter.reportCommand(7009, 1, "4", "2");
        	Intent intent = new Intent(this, AntispamBlackListAddStylerActivity.class);
			intent.putExtra("fromBlackOrWhite", 1);
			intent.putExtra("addStyler", 1);
	        startActivity(intent);
	        fam.collapse();
        } else if(v == fabFiv) {
        	StatisticsReporter.reportCommand(7009, 1, "4", "3");
        	Intent intent = new Intent(this, AntispamBlackListAddStylerActivity.class);
			intent.putExtra("fromBlackOrWhite", 1);
			intent.putExtra("addStyler", 2);
	        startActivity(intent);
	        fam.collapse();
        }
	
	}

    @Override
    public void onResume(){
        // A view is reported on every resume, including a return from the add screens.
        StatisticsReporter.reportCommand(7009, 1, "2", "1");

        // A fresh watcher is made on each resume, and onPause unregisters it, so each registration
        // is paired with one unregister.
        mHomeWatcher = new SystemDialogWatcher(getApplicationContext());
        mHomeWatcher.setListener(new WhiteListStyleResetCallback(this));
        mHomeWatcher.register();
        super.onResume();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // While the menu is expanded, any key only collapses it and returns true, so the activity
        // stays open.
        if (fam.isExpanded()) {
        	fam.collapse();
        } else {
            // A repeat count of 0 counts a held Back key once. Other keys leave mReturnStyler
            // unchanged.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                mReturnStyler = 2;
            }
            handled = super.onKeyDown(keyCode, event);
	    }
	    return handled;
    }

    @Override
    protected void onPause() {
        mHomeWatcher.unregister();
        String styler = "";
        switch(mReturnStyler) {
            case 1:
                styler = "1";
                break;
            case 2:
                styler = "2";
                break;
            case 3:
                styler = "3";
                break;
            case 4:
                styler = "4";
                break;
        }
        // Reset to 4 so the next pause without a recorded exit reports "4".
        mReturnStyler = 4;
        StatisticsReporter.reportCommand(7009, 1, "1", styler);
        super.onPause();
    }

}
