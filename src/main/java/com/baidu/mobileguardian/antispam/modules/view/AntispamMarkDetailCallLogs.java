/*
 * Screen that shows call logs in a ListView through CallLogAdapter, with a back button. On pause
 * it reports whether the screen was left by that button.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.BlockRule;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class AntispamMarkDetailCallLogs extends AntispamBdBaseActivity  implements OnClickListener {
	
	private ImageButton mBack;
	
	private ListView mAllLogs;
	
	private CallLogAdapter mDataAdapter;
	
	/**
	 * Read from the "callLogList" extra. The cast throws ClassCastException if the extra is
	 * another kind of Serializable, and yields null if the extra is absent.
	 */
	List<BlockRule> mAllCallLogs;
	
	/**
	 * Set to 1 once the on-screen back button is pressed. onPause reports "1" in that case and "2"
	 * for any other pause, such as the back key or switching apps.
	 */
	private int mReturnType = 0;

	public AntispamMarkDetailCallLogs() {
		// Reference to Hack required by the injection framework
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.antispam_all_call_logs);
		mAllCallLogs = (ArrayList<BlockRule>) getIntent().getSerializableExtra("callLogList");
		initView();
	}
	
	public void initView(){
		mBack = (ImageButton) findViewById(R.id.backButton);
		mAllLogs = (ListView) findViewById(R.id.antispam_allCallList);
		mBack.setOnClickListener(this);
		// The adapter receives both this activity and the application context.
		mDataAdapter = new CallLogAdapter(this, getApplicationContext());
		mAllLogs.setAdapter(mDataAdapter);
	}
	

	@Override
	public void onClick(View v) {
		if(v == mBack){
			mReturnType = 1;
			finish();
		}
	}
	
	@Override
	protected void onPause() {
		if(mReturnType == 1){
			StatisticsReporter.reportCommand(7004, 1, "12",  "1");
		}else{
			StatisticsReporter.reportCommand(7004, 1, "12",  "2");
		}
		super.onPause();
	}
	
}
