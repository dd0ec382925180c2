/*
 * Lets the user choose a way to add numbers, through a spinner of add styles, either to the black
 * list or, when the fromBlackOrWhite intent extra is 1, to the white list. The confirm button
 * gathers items from whichever fragment the fragment field holds. It writes them to
 * ContentBlockStore for the black list or to SmsBlockStore for the white list, then finishes. The
 * addStyler extra gives the spinner position that onResume selects. The back button sets
 * mReturnStyler to 1 and the back key sets it to 2, and onPause reports that value together with
 * the current spinner position as a statistics event.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.markapi.ItemListSource;
import com.baidu.mobileguardian.antispam.modules.threeview.LabelSpinnerAdapter;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class AntispamBlackListAddStylerActivity extends AntispamBdBaseActivity
		implements View.OnClickListener, MessageListener {
	/**
	 * A value of 1 selects the white-list flow; any other value, including the default 0, selects
	 * the black-list flow.
	 */
	int fromWhere;
	/**
	 * Spinner position from the intent; onCreate also maps it to the statistics value.
	 */
	int addStylerIn;
    private Handler mHander;
    private RelativeLayout mStylerChoose;
    private Spinner addStyle;
    private ImageButton backBtn;
    private Context mctx;
    /**
     * Holds 0 until the back button sets 1 or the back key sets 2; reportAddBlackOrWhite reports
     * nothing when it is 0.
     */
    private int mReturnStyler = 0;
    Button makeSureAdd;
    public static final int TYPE_CALL = 1;
    public static final int TYPE_CONTACT = 2;
    public static final int TYPE_LABEL = 3;
    public static final int TYPE_LOCATION = 4;
    public static final int TYPE_USEDEFINENUMBER = 5;
    public static final int TYPE_USEDEFINESECTION = 6;

    public AntispamBlackListAddStylerActivity() {
        // 保留对Hack类的引用
        Class<Hack> hackClass = Hack.class;
    }

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_addto_blacklist_activity);
        // The application context, not the activity, is what the stores and toasts below receive.
        mctx = getApplicationContext();
        fromWhere = getIntent().getIntExtra("fromBlackOrWhite", 0);
        addStylerIn = getIntent().getIntExtra("addStyler", 0);
        fragmentManager = getSupportFragmentManager();
        backBtn = (ImageButton)findViewById(R.id.backButton);
        makeSureAdd = (Button)findViewById(R.id.makesureBtn);
        addStyle = (Spinner)findViewById(R.id.addStyler);
        mStylerChoose = (RelativeLayout)findViewById(R.id.stylerChoose);
        // Messages posted to this handler reach handleMessage, which takes no action on them.
        mHander = new WeakHandler(this);
        mStylerChoose.setVisibility(View.GONE);
        // The white-list flow offers three styles (call, contact, by user); the black-list flow
        // offers five, with label and location inserted before by user.
        if(fromWhere == 1) {
            ArrayList<String> listView = new ArrayList<String>();
            listView.add(getString(R.string.antispam_add_call));
            listView.add(getString(R.string.antispam_add_contact));
            listView.add(getString(R.string.antispam_add_byuser));
            ArrayAdapter<String> adapter = new LabelSpinnerAdapter(this,
                    R.layout.antispam_simple_spinner_item,
                    listView);
            adapter.setDropDownViewResource(
                    R.layout.antispam_simple_dropdown_item);
            addStyle.setAdapter(adapter);
            String s="";
            // Maps the preselected position to a 1-based statistics value, e.g. addStylerIn 2
            // gives "3"; any other position leaves s empty.
            switch(addStylerIn) {

            case 0:
                s="1";
                break;
            case 1:
                s="2";
                break;
            case 2:
                s="3";
                break;
            }
            // Reports entry into the white-list add screen under code 7009, key "6".
            StatisticsReporter.reportCommand(7009, 1, "6",s);

        } else {
            ArrayList<String> listView = new ArrayList<String>();
            listView.add(getString(R.string.antispam_add_call));
            listView.add(getString(R.string.antispam_add_contact));
            listView.add(getString(R.string.antispam_add_label));
            listView.add(getString(R.string.antispam_add_location));
            listView.add(getString(R.string.antispam_add_byuser));
            ArrayAdapter<String> adapter = new LabelSpinnerAdapter(this,
                    R.layout.antispam_simple_spinner_item,
                    listView);
            adapter.setDropDownViewResource(
                    R.layout.antispam_simple_dropdown_item);
            addStyle.setAdapter(adapter);
            String s = "";
            switch(addStylerIn) {
            case 0:
                s="1";
                break;
            case 1:
                s="2";
                break;
            case 2:
                s="3";
                break;
            case 3:
                s="4";
                break;
            case 4:
                s="5";
                break;
            }
            // Reports entry into the black-list add screen under code 7005, key "2".
            StatisticsReporter.reportCommand(7005, 1, "2",s);

        }

        backBtn.setOnClickListener(this);
        makeSureAdd.setOnClickListener(this);
        mStylerChoose.setOnClickListener(this);
        addStyle.setOnItemSelectedListener(new TabSelectListener(this));
    }
    android.support.v4.app.FragmentManager fragmentManager;
    Fragment fragment;
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so the spinner returns to the intent's position even if the user
        // changed it before the activity was paused.
        addStyle.setSelection(addStylerIn);
        firstEntry = true;
    }
    @Override
    public void onClick(View view)
    {
        if (view == backBtn) {
            // Value 1 means the exit was by the back button; onPause reports it as key "9" for the
            // white list or "5" for the black list.
            mReturnStyler= 1;
            finish();
        } else if(view == mStylerChoose) {
            // The dialog is given mHander and the current flow.
            StylerChooseDialog stylerDialog = StylerChooseDialog.newInstance(mHander, fromWhere);;
            stylerDialog.setStyle(0, R.style.CustomDialog);
            stylerDialog.show(getFragmentManager(), "AntispanAddBlackStylerView");
        } else if(view == makeSureAdd) {
            makeSureAdd.setText(getString(R.string.antispam_adding_now));
            // Black-list path. Each fragment type reports under its own statistics code, but items
            // from AddNumberFragment are reported nowhere.
            if(fromWhere != 1) {
                ArrayList<BlockItem> blockItems = null;
                if(fragment instanceof StrangeCallFragment) {
                    // The false argument selects black-list collection; the white-list path below
                    // passes true.
                    blockItems = ((StrangeCallFragment) fragment).collectBlockItems(false);
                    StatisticsReporter.reportCommand(7005, 1, "6",String.valueOf(blockItems.size()));
                } else if(fragment instanceof ContactFragment) {
                    blockItems = ((ContactFragment) fragment).drainSelectedItems();
                    StatisticsReporter.reportCommand(7005, 1, "8",String.valueOf(blockItems.size()));
                } else if(fragment instanceof LabelBlackFragment) {
                    blockItems = ((LabelBlackFragment) fragment).drainSelectedItems();
                    StatisticsReporter.reportCommand(7005, 1, "9",String.valueOf(blockItems.size()));
                } else if(fragment instanceof RegionBlackFragment) {
                    blockItems = ((RegionBlackFragment) fragment).drainSelectedItems();
                    StatisticsReporter.reportCommand(7005, 1, "10",String.valueOf(blockItems.size()));
                } else if(fragment instanceof AddNumberFragment) {
                    blockItems = ((AddNumberFragment) fragment).getInputItems();
                }
                // If the fragment is none of the listed types, or it returned no items, nothing is
                // stored or shown, but the activity still finishes.
                if(blockItems !=null && blockItems.size() > 0) {
                    AdListSource blockStore = ContentBlockStore.getInstance(mctx);
                    blockStore.setCallRecords(blockItems);
                    Toast.makeText(mctx, getString(R.string.antispam_success_add_begin) + 
                            String.valueOf(blockItems.size()) + getString(R.string.antispam_success_add_end), Toast.LENGTH_SHORT).show();
                    // The list is emptied only after it has been stored and counted for the toast.
                    blockItems.clear();
                }
            } else {
                ArrayList<BlockItem> whiteList = null;
                if(fragment instanceof StrangeCallFragment) {
                   whiteList = ((StrangeCallFragment) fragment).collectBlockItems(true);
                   StatisticsReporter.reportCommand(7009, 1, "10",String.valueOf(whiteList.size()));
                } else if(fragment instanceof ContactFragment) {
                    whiteList = ((ContactFragment) fragment).drainSelectedItems();
                    StatisticsReporter.reportCommand(7009, 1, "12",String.valueOf(whiteList.size()));
                } else if(fragment instanceof AddNumberFragment) {
                    whiteList = ((AddNumberFragment) fragment).getInputItems();
                    StatisticsReporter.reportCommand(7009, 1, "13",String.valueOf(whiteList.size()));
                }
                // An empty or missing list returns before finish(), so the activity stays open
                // with the button still showing the adding text.
                if(whiteList ==null || whiteList.size() == 0) {
                    return;
                }
                ItemListSource smsStore = SmsBlockStore.getInstance(mctx);
                ArrayList<WhiteListItem> addToSmsList = new ArrayList<WhiteListItem>();
                // Each BlockItem is copied into a WhiteListItem, and its label becomes the item's
                // name.
                for (BlockItem bItem: whiteList) {
                    WhiteListItem item = new WhiteListItem();
                    item.type = bItem.type;
                    item.name = bItem.label;
                    item.number = bItem.number;
                    addToSmsList.add(item);
                }
                smsStore.setPendingItems(addToSmsList);
                // The same item objects are also added to the static
                // WhiteListFragment.sharedDeleted collection.
                WhiteListFragment.sharedDeleted.addAll(addToSmsList);
                Toast.makeText(mctx, getString(R.string.antispam_success_add_begin) + 
                        String.valueOf(addToSmsList.size()) + getString(R.string.antispam_success_add_end), Toast.LENGTH_SHORT).show();
                // The list is cleared after addAll and the toast, which have already used its
                // contents.
                addToSmsList.clear();
            }
            finish();
        }
    }

    @Override
    public void handleMessage(Message msg)
    {
            // Reads the message code without acting on it.
            int what = msg.what;
    }
    @Override
    protected void onPause() {
        // Read at pause time, so it reflects the spinner's current choice rather than addStylerIn.
        int add_styler = addStyle.getSelectedItemPosition();
        reportAddBlackOrWhite(fromWhere,add_styler,mReturnStyler);
        super.onPause();
    }
    boolean firstEntry = false;

    /**
     * A returnStyler of 1 (back button) reports key "9" for the white list or "5" for the black
     * list. A value of 2 (back key) reports "5" for the white list or "1" for the black list. The
     * reported value is the spinner position plus 1: for example, the black list, the back key and
     * position 3 give reportBlackDefine("1","4"). Any other returnStyler, or a position outside
     * the flow's range, reports nothing.
     */
    public void reportAddBlackOrWhite(int fromWhere,int add_styler,int returnStyler) {
	if(fromWhere ==1){
                if(returnStyler == 1) {
                    switch(add_styler) {
		    case 0:reportWhiteDefine("9","1");break;
		    case 1:reportWhiteDefine("9","2");break;
		    case 2:reportWhiteDefine("9","3");break;
		}
	   
		}else if(returnStyler == 2){
                switch(add_styler) {
		    case 0:reportWhiteDefine("5","1");break;
		    case 1:reportWhiteDefine("5","2");break;
		    case 2:reportWhiteDefine("5","3");break;
		}
		}
	    } else {
                if(returnStyler == 1) {
                    switch(add_styler) {
                        case 0:reportBlackDefine("5","1");break;
                        case 1:reportBlackDefine("5","2");break;
                        case 2:reportBlackDefine("5","3");break;
                        case 3:reportBlackDefine("5","4");break;
                        case 4:reportBlackDefine("5","5");break;
                    }
        
            }else if(mReturnStyler == 2){
                switch(add_styler) {
                    case 0:reportBlackDefine("1","1");break;
                    case 1:reportBlackDefine("1","2");break;
                    case 2:reportBlackDefine("1","3");break;
                    case 3:reportBlackDefine("1","4");break;
                    case 4:reportBlackDefine("1","5");break;
                }
            }
	    }
	}

/**
 * Sends a white-list statistics event under code 7009, with a as the key and b as the value.
 */
public void reportWhiteDefine(String a, String b)
	{
	    StatisticsReporter.reportCommand(7009, 1,
		    a,b);
	}
/**
 * Sends a black-list statistics event under code 7005, with a as the key and b as the value.
 */
public void reportBlackDefine(String a, String b)
	{
	    StatisticsReporter.reportCommand(7005, 1,
		    a,b);
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_BACK) {
			// Only the first key-down of a held back key sets 2; the call to super still performs
			// the default back handling.
			if (event.getRepeatCount() == 0) {
				mReturnStyler = 2;
			}
		}
		return super.onKeyDown(keycode, event);
	};
}
