/*
 * Shows one of two agreement texts in a screen with a title bar; the contentType extra chooses
 * which one. onCreate reads the type (0 by default), and initViews sets the title and back
 * listener before InitProtocalContent loads the matching asset as UTF-8 and puts it in the
 * TextView. If there is no intent, neither step runs.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdTitleBar;

import java.io.IOException;
import java.io.InputStream;

public class UserAgreementProtocal extends BdBaseActivity {

	public static final String BUNDLE_KEY_CONTENT_TYPE = "contentType";
	public static final int CONTENT_TYPE_USER_PROTOCAL = 0;
	public static final int CONTENT_TYPE_UE_PROTOCAL = 1;
	
	private String mStrProtocalContent;

	public UserAgreementProtocal() {
		// references the bairInject Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130968606);
		
		Intent intent = getIntent();
		if(intent != null) {
			// A missing extra means the user protocol; any type other than 0 or 1 leaves both the
			// title and the text unset.
			int type = intent.getIntExtra(BUNDLE_KEY_CONTENT_TYPE, CONTENT_TYPE_USER_PROTOCAL);
		
			initViews(type);
			InitProtocalContent(type);
		}
	}
	
	public void onBackPressed() {
		super.onBackPressed();
		// finish() is called again after the default back handling.
		finish();
	}

	private void initViews(int contentType)
	{
		BdTitleBar titleBar = (BdTitleBar)findViewById(2131558565);
		if(titleBar != null){
			UserAgreementBackClickListener listener = new UserAgreementBackClickListener(this);
			titleBar.setBackBtnClickListener(listener);
			if(contentType == CONTENT_TYPE_UE_PROTOCAL) {
				titleBar.setTitle("用户体验改进计划");
			}else if(contentType == CONTENT_TYPE_USER_PROTOCAL) {
				titleBar.setTitle("软件许可使用协议");
			}
		}
	}
	
	private void InitProtocalContent(int contentType)
	{
		if(contentType == CONTENT_TYPE_USER_PROTOCAL){
			try{
			    InputStream in = getResources().getAssets().open("user_protocal");
			    // The buffer is sized from available() and filled by one read, then decoded as
			    // UTF-8; an IOException is only logged and leaves the content null.
			    byte [] buffer = new byte[in.available()];    
			    in.read(buffer);   
			    mStrProtocalContent = new String(buffer,"UTF-8");
			    in.close();     
			}
			catch(IOException ex){
				ex.printStackTrace();    
			}
		} else if(contentType ==  CONTENT_TYPE_UE_PROTOCAL) {
			try{
			    InputStream in = getResources().getAssets().open("ue_protocal");
			    byte [] buffer = new byte[in.available()];    
			    in.read(buffer);   
			    mStrProtocalContent = new String(buffer,"UTF-8");
			    in.close();     
			}
			catch(IOException ex){
				ex.printStackTrace();    
			}			
			
		}

		// Null or empty content leaves the TextView with whatever the layout set.
		if(mStrProtocalContent != null && !mStrProtocalContent.isEmpty()) {
			TextView textView_protol = (TextView) findViewById(2131558566);
			if(textView_protol != null){
				textView_protol.setText(mStrProtocalContent);
			}
		}
	}
}
