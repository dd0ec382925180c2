/*
 * Call-log page whose entries can be turned into block-list items. AddBlackListAdapter shows the
 * entries; ReloadTask serves as the base class's load task and LoadItemsTask as its refresh task.
 * loadCallLogs and fillCallItems pass the handler to AntiSpamDataHelper with message codes 12400
 * and 13000. collectBlockItems converts recordItems into type 1 BlockItems without repeated
 * numbers, reports statistics for each one and empties recordItems. updateEmptyView shows the
 * placeholder when the inherited pendingItems list is empty.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.modules.markapi.CountListener;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class StrangeCallFragment extends BaseStrangeCallFragment {
	CountListener countListener;
    /**
     * Call records read by collectBlockItems, which clears this list after building its result.
     */
    ArrayList<RecordItem> recordItems = new ArrayList<RecordItem>();
    ArrayList<BlockItem> blockItems = new ArrayList<BlockItem>();
    ArrayList<WhiteListItem> whiteItems = new ArrayList<WhiteListItem>();

	public StrangeCallFragment() {
		// references the injection helper class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	public void setCountListener(CountListener listener) {
		this.countListener = listener;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected BaseAdapter createAdapter(Context context) {
		return new AddBlackListAdapter(this, context);
	}

	public void loadCallLogs(Context context, Handler handler) {
		AntiSpamDataHelper helper = AntiSpamDataHelper.getInstance(context);
		helper.loadCallLogsAsync(handler, 12400, true);
	}

	public void fillCallItems(Context context, Handler handler,
			ArrayList<RecordItem> items) {
		AntiSpamDataHelper helper = AntiSpamDataHelper.getInstance(context);
		helper.fillCallItems(handler, 13000, items);
		// The caller's list is emptied once the helper call returns.
		items.clear();
	}

	@Override
	protected AsyncTask<Void, Void, Void> createLoadTask(Activity activity,
			BaseAdapter adapter) {
		ReloadTask reloadTask = new ReloadTask(this,
				activity.getApplicationContext(), adapter);
		return reloadTask;

	}

	@Override
	protected AsyncTask<Void, Void, Void> createRefreshTask(Activity activity,
			BaseAdapter adapter) {
		LoadItemsTask loadItemsTask = new LoadItemsTask(
				this, activity.getApplicationContext(), adapter);
		return loadItemsTask;
	}
	
	public ArrayList<BlockItem> collectBlockItems(boolean isAdd) {
        // Numbers already in currentSelected are skipped, so the result holds one item per
        // distinct number in first-seen order. Example: names "10086", "10086" and "95555" give
        // two items.
        ArrayList<BlockItem> currentSelected = new ArrayList<BlockItem>();
        for (int index = 0; index < this.recordItems.size(); ++index) {
            boolean isDuplicate = false;
            int result = 0;
 
            while (result < currentSelected.size()) {
                // RecordItem.name is compared with, and stored as, BlockItem.number.
                if (((RecordItem) this.recordItems.get((int) index)).name.equals(currentSelected.get(result).number)) {
                	isDuplicate = true;
                    break;
                }
                ++result;
            }   

            if (!isDuplicate) {
                BlockItem item = new BlockItem();
                // Items built from call records get type 1 and no label.
                item.type = 1;
                item.label = null;
                item.number = this.recordItems.get(index).name;
                currentSelected.add(item);
                
                // classifyLabel maps the record's remark to a category; only results 1 and 2 get
                // their own statistics value.
                int labelType = PhoneLabelManager.getInstance(this.appContext)
                		.classifyLabel(this.recordItems.get(index).remark);
                // isAdd chooses the event: 7009 with key "11" when true, and 7005 with key "7"
                // otherwise. The value is "3" for a marked record, "1" or "2" for label categories
                // 1 and 2, and "4" for anything else.
                if (isAdd) {
                	if (this.recordItems.get(index).marked) {
                		StatisticsReporter.reportCommand(7009, 1, "11", "3");
                	} else {
                        switch (labelType) {
                            case 1:
                            	StatisticsReporter.reportCommand(7009, 1, "11", "1");
                                break;
                            case 2:
                            	StatisticsReporter.reportCommand(7009, 1, "11", "2");
                                break;
                            default:
                            	StatisticsReporter.reportCommand(7009, 1, "11", "4");
                                break;
                        }
                    }
                } else {
                    if (this.recordItems.get(index).marked) {
                    	StatisticsReporter.reportCommand(7005, 1, "7", "3");
                    } else {
                        switch (labelType) {
                            case 1:
                            	StatisticsReporter.reportCommand(7005, 1, "7", "1");
                                break;
                            case 2:
                            	StatisticsReporter.reportCommand(7005, 1, "7", "2");
                                break;
                            default:
                            	StatisticsReporter.reportCommand(7005, 1, "7", "4");
                                break;
                        }
                    }
                }
            }
        }
        // Because the list is cleared here, a second call returns an empty list until recordItems
        // is filled again.
        this.recordItems.clear();
        return currentSelected;
    }


	public void updateEmptyView() {

		// pendingItems comes from the base class; any entry in it hides the placeholder image and
		// text.
		if (pendingItems.size() > 0) {
			this.logoView.setVisibility(View.INVISIBLE);
			this.noItemCallText.setVisibility(View.INVISIBLE);

		} else {
			this.logoView.setImageDrawable(getResources().getDrawable(R.drawable.common_pic_blankspace_240x160));
			this.noItemCallText.setText(getString(R.string.antispam_call_empty));
			this.logoView.setVisibility(View.VISIBLE);
			this.noItemCallText.setVisibility(View.VISIBLE);

		}
	}
}
