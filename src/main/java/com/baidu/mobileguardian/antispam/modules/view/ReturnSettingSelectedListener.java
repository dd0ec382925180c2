/*
 * Selection handler for the block return voice setting. It saves the chosen type to preferences,
 * records the position in the page's mAddStylerIn, reports it, and passes the type to
 * ReturnVoiceDialog.callReturnNumber.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class ReturnSettingSelectedListener implements AdapterView.OnItemSelectedListener{
    
	final AntispamBlockReturnSetting page;
	
	ReturnSettingSelectedListener(AntispamBlockReturnSetting returnSetting) {
		this.page = returnSetting;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The first selection event after entering the page only clears mFirstEnter, so the
		// initial selection is neither saved nor reported.
		if (page.mFirstEnter) {
			page.mFirstEnter = false;
		}else {
			
			int returnVoiceType = 1;
			String statisticsString = "1";
			// Positions 0 to 3 map to voice types 1 to 4, with the same digit as the statistic
			// value; for example, position 2 gives type 3 and "3". Other positions keep type 1.
			switch (position) {
			case 0:
				returnVoiceType = 1;
				statisticsString = "1";
				break;
			case 1:
				returnVoiceType = 2;
				statisticsString = "2";
				break;
			case 2:
				returnVoiceType = 3;
				statisticsString = "3";
				break;
			case 3:
				returnVoiceType = 4;
				statisticsString = "4";
				break;
			default:
				break;
			}
			
			SharedPrefsManager.getInstance().putInt(
					page.getApplicationContext(), "antispam_settings",
					"block_return_voice_type", returnVoiceType);
			page.mAddStylerIn = position;
			StatisticsReporter.reportCommand(7010, 1, "6", statisticsString);
			ReturnVoiceDialog.callReturnNumber(returnVoiceType, page.getApplicationContext());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
