/*
 * Handles every click in the add-label dialog by checking which of the dialog's views was tapped,
 * then reading and writing the dialog's fields directly. Cancel, and a confirm that passes
 * validation, both dismiss the dialog and leave selectedChoice at 1 or 2, so later code can tell
 * which one happened. A valid confirm sends a Message to the dialog's handler carrying newLabel,
 * labelType and, when editing, oldLabel. The two row buttons keep the useful and spam radios
 * mutually exclusive.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AddLabelDialogClickListener implements View.OnClickListener{
	
	final AddLabelDialog dialog;
	
	public AddLabelDialogClickListener(AddLabelDialog dialog)
	{
		this.dialog = dialog;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onClick(View v) 
	{
		if( v == dialog.cancelButton )
		{
			dialog.selectedChoice = 1;
			dialog.dismiss();
		}
		else if( v == dialog.confirmButton )
		{
			String newLabel = dialog.inputEdit.getText().toString();
			int oldLength = newLabel.length();
			// An empty input shows a toast and returns, so the dialog stays open.
			if( newLabel == null || oldLength == 0 )
			{
				Toast.makeText(dialog.context, dialog.getString(R.string.antispam_new_label_not_empty), Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Labels longer than five characters fall to the else branch at the end. For example,
			// a six-character label shows the too-long toast and the dialog stays open.
			if( oldLength <= 5 )
			{
				for( int idx = 0; dialog.labels != null && idx < dialog.labels.size(); ++idx )
				{
					if( ((String)dialog.labels.get(idx)).equals(newLabel) )
					{
						// A match counts as a duplicate only when it differs from the label being
						// edited. Confirming the edited label unchanged breaks out of the loop and
						// carries on as an edit.
						if( dialog.label == null || ( dialog.label != null && !newLabel.equals(dialog.label) ))
						{
							Toast toast = Toast.makeText(dialog.context, dialog.getString(R.string.antispam_label_has_exist), Toast.LENGTH_SHORT);
	   				        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	   				        toast.show();
	   					    return;
						}
						else break;
					}
				}
				
				if( newLabel != null && newLabel.length() > 0)
				{
					boolean isUseful = dialog.usefulRadio.isChecked();
					// The label type follows the radio state: 2 when useful is checked, otherwise
					// 1.
					int type = 1;
					if( isUseful )
					{
						type = 2;
					}
					
			    	if( dialog.handler != null )
			    	{
			    	Message message = dialog.handler.obtainMessage();
			    	Bundle bundle = new Bundle();
			    	bundle.putString("newLabel", newLabel);
			    	bundle.putInt("labelType", type);
			    	// A non-empty old label means an existing label is being edited, so what 12008
			    	// is sent along with oldLabel. Otherwise what 3 is sent for a new label.
			    	if( dialog.label != null && dialog.label.length() > 0 )
			    	{
			    		message.what = 12008;
			    		bundle.putString("oldLabel", dialog.label);
			    	}
			    	else
			    	{
			    		message.what = 3;
			    	}
			    	
			    	message.setData(bundle);
			    	dialog.handler.sendMessage(message);
			    	}
			    	if( isUseful )
			    	{
			    		StatisticsReporter.reportCommand(7004, 1, "9", "1");
			    	}
			    	else
			    	{
			    		StatisticsReporter.reportCommand(7004, 1, "9", "2");
			    	}
				}
				
				dialog.selectedChoice = 2;
				dialog.dismiss();
			}
			else
			{
				Toast.makeText(dialog.context, dialog.getString(R.string.antispam_label_length_too_long), Toast.LENGTH_SHORT).show();
			}
		}
		else if( v == dialog.usefulButton )
		{
			if( dialog.usefulRadio.isChecked() == false )
			{
				dialog.usefulRadio.setChecked(true);
				dialog.spamRadio.setChecked(false);
			}
		}
		else if( v == dialog.spamButton )
		{
			if( dialog.spamRadio.isChecked() == false )
			{
				dialog.usefulRadio.setChecked(false);
				dialog.spamRadio.setChecked(true);
			}
		}	
	}

}
