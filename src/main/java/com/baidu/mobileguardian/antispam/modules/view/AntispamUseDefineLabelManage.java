/*
 * Screen that lists the user's own labels and caps them at LABEL_MAX. onCreate wires the views,
 * the adapter and the swipe menu, loads the stored labels through initView(), and then creates
 * mHandler with this activity as its MessageListener. The add button opens AddLabelDialog and
 * hands it mHandler and existLabelList. Dialog results come back through handleMessage, which
 * persists them to LabelStore, updates labelList and existLabelList, and refreshes the adapter,
 * the add button and the empty-state image.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.modules.markapi.IdlePoster;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.usermark.LabelStore;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AntispamUseDefineLabelManage extends AntispamBdBaseActivity
        implements View.OnClickListener, MessageListener {

    private static final String TAG = "AntispamUseDefineLabelManage";
	/**
	 * Once labelList holds this many entries, the add button is disabled and a toast is shown. The
	 * check runs on load and after each add.
	 */
	private static final int LABEL_MAX = 3;
    
    /**
     * Filled from AntispamListProvider in onCreate, then kept in step with adds and renames in
     * handleMessage.
     */
    List<String> existLabelList;
    Handler mHandler;
    LabelListAdapter2 labelAdapter;
    /**
     * Labels currently listed. Its size drives both the cap check and the empty-state image.
     */
    ArrayList<LabelItem> labelList = new ArrayList<LabelItem>();
    
    private ImageButton mBackBtn;
    private SwipeMenuListView mLabelList;
    private ImageView mNotifyPic;
    ImageButton mAddNewLabel;

    public AntispamUseDefineLabelManage() {
        // references the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_usedefine_label_manage);

        mBackBtn = (ImageButton)findViewById(R.id.back_btn);
        mLabelList = (SwipeMenuListView)findViewById(R.id.labelList);
        mAddNewLabel = (ImageButton)findViewById(R.id.addUseDefineLabel);
        mNotifyPic = (ImageView)findViewById(R.id.no_trust_risk_logo);

        mBackBtn.setOnClickListener(this);
        mAddNewLabel.setOnClickListener(this);

        labelAdapter = new LabelListAdapter2(this, getApplicationContext());
        mLabelList.setAdapter(labelAdapter);
        
        DeleteMenuCreator2 creator = new DeleteMenuCreator2(this);
        mLabelList.setMenuCreator(creator);
        mLabelList.setOnMenuItemClickListener(new LabelMenuItemClickListener(this));
        mLabelList.setOnSwipeDeleteListener(new LabelSwipeDeleteListener(this));

        initView();

        // Created after initView(), which does not use it. The dialog receives it only when the
        // add button is clicked.
        mHandler = new WeakHandler(this);

        // Must be set before the add button can open the dialog, because onClick passes this list
        // to it.
        existLabelList = AntispamListProvider.getKeywordsByFrequency(this);
		IdlePoster.postWhenIdle();

    }

    /**
     * Converts dp to whole pixels using the screen density, e.g. 10 dp at density 2.0 gives 20 px.
     * Any fraction is truncated by the int cast.
     */
    final int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


	public void initView() {

		// Appends to labelList rather than replacing it, so a second call would list every label
		// twice.
		labelList.addAll(getAllUseDefineLabel());

	    // For example, three stored labels means the add button is already disabled when the
	    // screen opens.
	    if(labelList.size() >= LABEL_MAX) {
            mAddNewLabel.setEnabled(false);
            Toast.makeText(this, getString(R.string.antispam_label_max_count), Toast.LENGTH_SHORT).show();
        }

        notifyImageViewVisiable();
	}

	@Override
	public void onClick(View v) {
		if(v == mBackBtn) {
            finish();
		} else if(v == mAddNewLabel){
		    AddLabelDialog labeldialog = AddLabelDialog.newInstance();
			labeldialog.setData(mHandler, existLabelList, null, -1);
			labeldialog.show(getFragmentManager(), "AddNewLabelView");
		}
        
	}
    
    public static final int MODIFY_LABEL = 12008;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// A new label: it is stored in LabelStore first, then added as a row and to
		// existLabelList, and then the cap is checked again.
		case 3:
            String newLabel = msg.getData().getString("newLabel");
            int labelType = msg.getData().getInt("labelType");

            LabelStore.getInstance(getApplicationContext()).setCount(newLabel, labelType);
            
			LabelItem item = new LabelItem(this);
			item.label = newLabel;
            item.type  = labelType;

			labelList.add(item);
            labelAdapter.notifyDataSetChanged();

			existLabelList.add(newLabel);

            // Nothing in this class calls setEnabled(true), so once the cap is reached the button
            // stays disabled for the life of this screen.
            if(labelList.size() >= LABEL_MAX) {
                mAddNewLabel.setEnabled(false);
                Toast.makeText(this, getString(R.string.antispam_label_max_count), Toast.LENGTH_SHORT).show();
            }

            notifyImageViewVisiable();

			break;
		// A rename: the store is updated, then every row whose label equals oldLabel is changed,
		// not only the first. The count is unchanged, so no cap check is needed.
		case MODIFY_LABEL:
            String oldLabel = msg.getData().getString("oldLabel");
            newLabel = msg.getData().getString("newLabel");
            labelType = msg.getData().getInt("labelType");
            
            LabelStore.getInstance(getApplicationContext()).setCountWithLabel(oldLabel, newLabel, labelType);
            
            for(int i = 0; i < labelList.size(); i++) {
                if(labelList.get(i).label.equals(oldLabel)) {
                    labelList.get(i).label = newLabel;
                    labelList.get(i).type = labelType;
                }
            }


            // remove(Object) drops only the first entry equal to oldLabel.
            existLabelList.remove(oldLabel);
            existLabelList.add(newLabel);

            labelAdapter.notifyDataSetChanged();

            break;
		default:
			break;
		}
	}

	/**
	 * Builds one item per entry of the LabelStore counts map. The key becomes the label and the
	 * value becomes the type, and the order follows the map's iteration order.
	 */
	ArrayList<LabelItem> getAllUseDefineLabel() {
        ArrayList<LabelItem> labels = new ArrayList<LabelItem>();

        Map<String, Integer> lables = LabelStore.getInstance(getApplicationContext()).getCounts();
        for(Map.Entry<String, Integer> entry : lables.entrySet()) {
            LabelItem item = new LabelItem(this);
            item.label = entry.getKey();
            item.type  = entry.getValue();
            labels.add(item);
        }

        // The map is cleared only after its entries have been copied into the new items.
        lables.clear();

        return labels;
    }

    /**
     * The image shows only while no labels are listed. INVISIBLE hides it but keeps its layout
     * space.
     */
    public void notifyImageViewVisiable() {

        if(labelList.size() > 0) {
            mNotifyPic.setVisibility(View.INVISIBLE);
        } else {
            mNotifyPic.setVisibility(View.VISIBLE);
        }

    }

}
