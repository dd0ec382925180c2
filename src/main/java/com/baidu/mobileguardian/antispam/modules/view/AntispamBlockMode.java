/*
 * Shows the four blocking modes as rows with radio buttons and saves the chosen mode, a value from
 * 1 to 4, as block_mode in the antispam_settings shared preferences. It also summarises the labels
 * being blocked, which it reads from ContentBlockStore, and opens LabelSelectDialog so they can be
 * changed. The dialog result comes back through a WeakHandler as a CLOSE_CHOOSE_FLOAT_WINDOW
 * message; handling it replaces the stored labels and refreshes the views. radioList and
 * layoutList are filled in the same order, so index i in both lists stands for mode i+1. onResume
 * registers a SystemDialogWatcher and onPause unregisters it, then reports the exit path held in
 * mReturnStyler.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.engine.db.BlackLabelColumns;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.markapi.IdlePoster;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class AntispamBlockMode extends AntispamBdBaseActivity implements
View.OnClickListener, MessageListener {
private ImageButton mBackBtn;
private Handler mHandler;
   private ImageView mLabelSet;
   private TextView mLabelCount;
   private Context mContext;
   /**
    * Exit reason for the onPause report: 1 for the back button, 2 for the back key, and 4 by
    * default; it is reset to 4 after each report.
    */
   int mReturnStyler = 4;
   private SystemDialogWatcher mHomeWatcher;
   /**
    * The mode values equal the radioList index plus 1, and they are the values stored under
    * block_mode.
    */
   public static final int ONLY_BLOCK_BLACK = 1;
   public static final int ONLY_PERMIT_WHITE = 2;
   public static final int ONLY_BLOCK_LABEL = 3;
   public static final int SMART_BLOCK = 4;
   private static final String TAG = "AntispamBlockMode";
   public static final int CLOSE_CHOOSE_FLOAT_WINDOW = 1010;
   /**
    * Kept parallel to radioList; onClick matches a clicked row by its index in this list.
    */
   private ArrayList<ViewGroup> layoutList = new ArrayList<ViewGroup>();

   private ArrayList<RadioButton> radioList = new ArrayList<RadioButton>();
   /**
    * All selectable labels; the list is reloaded each time the label dialog opens.
    */
   private ArrayList<String> labelList = null;
   /**
    * Labels currently blocked; initViews rebuilds it, and it is passed to the dialog as the
    * current selection.
    */
   ArrayList<String> blockLabels = null;

   public AntispamBlockMode() {
       // 保留对Hack类的引用
       Class<Hack> hackClass = Hack.class;
   }

   /**
    * 初始化窗口
    * */
   @Override
   public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.antispam_block_mode);

           mBackBtn = (ImageButton) findViewById(R.id.back_btn);
           mLabelCount = (TextView) findViewById(R.id.labelCount);
           mLabelSet = (ImageView) findViewById(R.id.labelSet);
           radioList.add((RadioButton) findViewById(R.id.onlyBlack));
           radioList.add((RadioButton) findViewById(R.id.onlyWhite));
           radioList.add((RadioButton) findViewById(R.id.onlyLabel));
           radioList.add((RadioButton) findViewById(R.id.onlySmart));
           layoutList.add((LinearLayout) findViewById(R.id.onlyBlackBlock));
           layoutList.add((LinearLayout) findViewById(R.id.onlyWhiteGo));
           layoutList.add((RelativeLayout) findViewById(R.id.onlyLabelBlock));
           layoutList.add((LinearLayout) findViewById(R.id.smartBlock));
           mContext = getApplicationContext();
           for(int index = 0;index<layoutList.size();index++) {
               layoutList.get(index).setOnClickListener(this);
               }

           mLabelSet.setOnClickListener(this);
           mBackBtn.setOnClickListener(this);
           mHandler = new WeakHandler(this);
           initViews();
           IdlePoster.postWhenIdle();
   }
   /**
    * 初始化view的信息
    * */
   public void initViews() {
       if(blockLabels !=null) {
       blockLabels.clear();
       }
       blockLabels = getBlockLabel(getApplicationContext());
       // With no labels a placeholder is shown, and a single label is shown as it is. With more,
       // the first two are joined by a comma and followed by the count, e.g. a, b, c give "a,b" +
       // other text + "3" + end text.
       if(blockLabels.size()==0) {
           mLabelCount.setText(getString(R.string.antispam_no_label));
       } else if(blockLabels.size()==1){
           String res = blockLabels.get(0);
           mLabelCount.setText(res);
       } else {
       String res = (String) (blockLabels.get(0) +","+ blockLabels.get(1) + getString(R.string.antispam_other)+
               blockLabels.size() + getString(R.string.antispam_add_label_end));
       mLabelCount.setText(res);
       }
       SharedPrefsManager preference = SharedPrefsManager.getInstance();
       // Defaults to ONLY_BLOCK_BLACK when nothing is saved. The radio at index blockMode-1 is
       // checked and the others are cleared, so a stored value outside 1..4 leaves none checked.
       int blockMode = preference.getInt(getApplicationContext(),
               "antispam_settings", "block_mode", ONLY_BLOCK_BLACK);
       for(int count = 0;count< radioList.size();count++) {
           if(count == (blockMode-1)) {
               radioList.get(count).setChecked(true);
           } else {
               radioList.get(count).setChecked(false);
           }
       }
   }


   @Override
   public void onClick(View view) {

           if (view == mBackBtn) {
           mReturnStyler = 1;
           finish();
           } else if(view == mLabelSet) {
                   labelList = getAllLabels(getApplicationContext());
                   String title = getString(R.string.antispam_choose_label_to_block);
                   StatisticsReporter.reportCommand(7007, 1,
                           "3","5");
                   LabelSelectDialog labelDialog = LabelSelectDialog.newInstance();
                   labelDialog.setData(mContext, mHandler, labelList, blockLabels, title,CLOSE_CHOOSE_FLOAT_WINDOW);
                   labelDialog.show(getFragmentManager(), "AntispamBlockModeLabelChoose");
           } else {
           int viewId = -1;
           // The clicked row's radio is checked and the mode is saved as index+1; every other
           // radio is cleared. viewId stays -1 when no row matched, and then nothing is reported.
           for(int num = 0;num < layoutList.size();num++) {
               if(view == layoutList.get(num)) {
                   radioList.get(num).setChecked(true);
                   SharedPrefsManager preference = SharedPrefsManager.getInstance();
                   preference.putInt(getApplicationContext(),
                           "antispam_settings", "block_mode", (num+1));
                   viewId = num+1;
               } else {

                   radioList.get(num).setChecked(false);
               }
               
               }
           // Statistics values by mode: 1 gives "2", 2 gives "3" and 4 gives "1". Mode 3 reports
           // "4" only when it opens the dialog.
           if(viewId == 1) {
              StatisticsReporter.reportCommand(7007, 1,
                   "3","2");
           } else if (viewId == 2) {
                  StatisticsReporter.reportCommand(7007, 1,
                   "3","3");
           } else if (viewId == 4) {
                  StatisticsReporter.reportCommand(7007, 1,
                   "3","1");
           } else if (viewId == 3){
               // Choosing label mode while no labels are set opens the label dialog at once.
               if(blockLabels.size() == 0) {
                       labelList = getAllLabels(getApplicationContext());
                       String title = getString(R.string.antispam_choose_label_to_block);
                       StatisticsReporter.reportCommand(7007, 1,
                               "3","4");
                       LabelSelectDialog labelDialog = LabelSelectDialog.newInstance();
                       labelDialog.setData(mContext, mHandler, labelList, blockLabels, title,CLOSE_CHOOSE_FLOAT_WINDOW);
                       labelDialog.show(getFragmentManager(), "AntispamBlockModeLabelChoose");
                   }
           }
           }
   }

   public ArrayList<String> getAllLabels(Context context) {
           // Provider types come first and database entries are appended after them; the cast on
           // return succeeds only if getAntispamTypes returns an ArrayList.
           List<String> prvNames = AntispamListProvider
                   .getAntispamTypes(context.getApplicationContext());
           List<String> dbNames = AntispamListProvider.getDbEntries(context);
           prvNames.addAll(dbNames);
           return (ArrayList<String>) prvNames;
   }

   /**
    * get label list
    * */
   public static ArrayList<String> getBlockLabel(Context context) {
	   // Each label is taken from the number field of a blocked record; the source list is cleared
	   // after the copy.
	   ArrayList<String> blockLabelArray = new ArrayList<String>();
       ArrayList<BlockItem> blackListView = null;
       AdListSource store = ContentBlockStore.getInstance(context);
       blackListView = store.getBlockedRecords();
       for(int count = 0;count<blackListView.size();count++) {
          blockLabelArray.add(blackListView.get(count).number);
       }
       blackListView.clear();
	   return blockLabelArray;
   }

   /**
    * replace the stored black labels
    * */
   private void setBlockLabel(ArrayList<String> addLabel) {
       // Each label is stored as an item of type 3 with a null label and the label text in number.
       BlockItem mBlockItem;
       ArrayList<BlockItem> blockItemList = new ArrayList<BlockItem>();

       for(int index = 0;index<addLabel.size();index++) {
       mBlockItem = new BlockItem();
       mBlockItem.type = 3;
       mBlockItem.label = null;
       mBlockItem.number = addLabel.get(index);
       blockItemList.add(mBlockItem);
       }

       AdListSource store = ContentBlockStore.getInstance(getApplicationContext());
       // All rows at blackLabelUri are deleted before the new items are saved, so the stored
       // labels are replaced rather than added to.
       getContentResolver().delete(
               BlackLabelColumns.blackLabelUri, null,
               null);
       ArrayList<String> labels = getBlockLabel(getApplicationContext());
       store.setCallRecords(blockItemList);
       blockItemList.clear();
       // Empties the caller's list after the store call has used it.
       addLabel.clear();
       labels.clear();
   }

   @Override
   public void handleMessage(Message msg) {
           switch (msg.what) {
           case CLOSE_CHOOSE_FLOAT_WINDOW: {
               Bundle msgBundle=msg.getData();
               ArrayList<String> displayChooseLable = msgBundle.getStringArrayList("addDataBaseInfo");
               // Only a null list skips the update; an empty list still deletes every stored
               // label.
               if(displayChooseLable != null && displayChooseLable.size() >=0) {
                   setBlockLabel(displayChooseLable);
               }
               // Runs even without new data, rereading the labels and the saved mode.
               initViews();
               break;
           }
           }

   }

   @Override
   protected void onResume() {
           // A new watcher is made on every resume and paired with the unregister call in onPause.
           mHomeWatcher = new SystemDialogWatcher(getApplicationContext());
           mHomeWatcher.setListener(new BlockModeCallback(this));
           mHomeWatcher.register();
           // Reports each resume under code 7007 with key "1" and value "1".
           StatisticsReporter.reportCommand(7007, 1,
                   "1","1");
           super.onResume();
   }

   @Override
   public boolean onKeyDown(int keycode, KeyEvent event) {
           if (keycode == KeyEvent.KEYCODE_BACK) {
                   if (event.getRepeatCount() == 0) {
                           // Only the first key-down of a held back key counts; super still
                           // performs the default back handling.
                           mReturnStyler = 2;
                   }
           }
           return super.onKeyDown(keycode, event);
   };

   @Override
   protected void onPause() {
           mHomeWatcher.unregister();

           String blockModeIn = "";
           // A value outside 1..4 reports an empty string.
           switch(mReturnStyler) {
           case 1:
                   blockModeIn = "1";
                   break;
           case 2:
                   blockModeIn = "2";
                   break;
           case 3:
                   blockModeIn = "3";
                   break;
           case 4:
                   blockModeIn = "4";
                   break;
           }
           // The reset makes the next pause with no back action report "4".
           mReturnStyler = 4;
           StatisticsReporter.reportCommand(7007, 1,
                   "2",blockModeIn);
           super.onPause();
   }

}
