/*
 * Multi-select label picker shown as a DialogFragment. setData copies in the labels, preselection,
 * handler, title, type and context, and must run before the view is created. Confirm refuses an
 * empty selection for the two known types; otherwise it reports statistics, posts the chosen
 * labels to the handler with the dialog type as the message code, and dismisses. The dismiss
 * override reports how the dialog closed, based on result.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class LabelSelectDialog extends DialogFragment implements View.OnClickListener{

	private Handler handler;
	ArrayList<String> allLabels = new ArrayList<String>();
	ArrayList<String> selectedLabels = new ArrayList<String>();
	private String title;
	private int dialogType;
	
	private TextView headText;
	private ListView labelList;
	private TextView makeSureBtn;
	private TextView cancelBtn;
	/**
	 * Records how the dialog ended: 0 for any close not made by a button, 1 for cancel, 2 for
	 * confirm; dismiss reads it.
	 */
	private int result = 0;
	private Context context;
	
	public LabelSelectDialog(){
	}
	
	public static LabelSelectDialog newInstance(){
		LabelSelectDialog stylerDialog = new LabelSelectDialog();
		return stylerDialog;
	}
	
	public void setData(Context context,Handler handler,ArrayList<String> allLabels,ArrayList<String> selectedLabels,String title,int dialogType){
		// Clearing before addAll lets the fragment be reused with fresh lists. Copying into its
		// own lists keeps later selection edits out of the caller's lists.
		this.allLabels.clear();
		this.selectedLabels.clear();
		this.handler = handler;
		this.allLabels.addAll(allLabels);
		this.selectedLabels.addAll(selectedLabels);
		this.title = title;
		this.dialogType = dialogType;
		this.context = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = inflater.inflate(R.layout.antispam_block_label_list, null);
		
		labelList = (ListView) view.findViewById(R.id.labelList);
		LabelListAdapter labelListAdapter = new LabelListAdapter(this, context);
		labelList.setAdapter(labelListAdapter);
		labelList.setOnItemClickListener(labelListAdapter);
		headText = (TextView)view.findViewById(R.id.head);
		headText.setText(title);
		makeSureBtn = (TextView) view.findViewById(R.id.makeSureBtn);
		cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
		makeSureBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		// If nothing was preselected, every label starts checked.
		if (selectedLabels.size() == 0) {
			selectedLabels.addAll(allLabels);
		}
		
		if (dialogType == 1020) {
			StatisticsReporter.reportCommand(7008, 1, "9", "1");
		}
		
        getDialog().setOnKeyListener(
                new LabelDialogKeyListener(this));
		
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the host activity as the context when setData has not supplied one.
		if (context == null) {
			context = getActivity();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		final Dialog dialog = getDialog();
		if (dialog != null) {
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		if (v == makeSureBtn) {
			// Only types 1020 and 1010 refuse an empty selection, each with its own toast. Any
			// other type with nothing selected goes on and is reported under 7008.
			if (dialogType == 1020 && selectedLabels.size() == 0) {
				Toast.makeText(context, getString(R.string.antispam_repeat_data_not_empty), Toast.LENGTH_SHORT).show();
			}else if(dialogType == 1010 && selectedLabels.size() == 0){
				Toast.makeText(context, getString(R.string.antispam_block_label_not_empty), Toast.LENGTH_SHORT).show();
			}else{
				// For example, type 1010 with "a" and "b" selected reports 7007 "5" "1", then "6"
				// "a" and "6" "b". Other types follow the same pattern under 7008 with codes "11"
				// and "12".
				if (dialogType == 1010) {
					
					StatisticsReporter.reportCommand(7007, 1, "5", "1");
					
					for (int i = 0; i< selectedLabels.size(); i++) {
						StatisticsReporter.reportCommand(7007, 1, "6", selectedLabels.get(i));	
					}
				}else{
					
					StatisticsReporter.reportCommand(7008, 1, "11", "1");
					
					for (int i = 0; i < selectedLabels.size(); i++) {
						StatisticsReporter.reportCommand(7008, 1, "12", selectedLabels.get(i));
					}
				}
				// Without a handler the selection is only reported, not delivered.
				if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = dialogType;
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("addDataBaseInfo", selectedLabels);
				message.setData(bundle);
				handler.sendMessage(message);
				}
				result = 2;
				dismiss();
			}
		}else if (v == cancelBtn) {
			result = 1;
			dismiss();
		}
	}
	
	@Override
	public void dismiss(){
		
		// A confirm leaves result at 2, which reports nothing here. Cancel reports "1", and any
		// other close, such as the back key, reports "2", under 7007 for type 1010 and 7008
		// otherwise.
		if (dialogType == 1010) {
			if (result == 1) {
				StatisticsReporter.reportCommand(7007, 1, "4", "1");
			}else if(result == 0){
				StatisticsReporter.reportCommand(7007, 1, "4", "2");
			}
		}else{
			if (result == 1) {
				StatisticsReporter.reportCommand(7008, 1, "10", "1");
			}else if(result == 0){
				StatisticsReporter.reportCommand(7008, 1, "10", "2");
			}
		}
		super.dismiss();
	}

}
