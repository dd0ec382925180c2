/*
 * Shows a small untitled popup with five text options and reports the tapped one back through a
 * Handler. newInstance stores the handler and message code in static fields before creating the
 * fragment, so every instance shares them and the latest call wins. onCreateView collects the
 * options in a fixed order. onStart pins the window near the top-left with no dimming and a fixed
 * width.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

import java.util.ArrayList;

public class StylerChooseDialog extends DialogFragment implements View.OnClickListener {

	private Context context;
	private View contentView;
	/**
	 * Static, so newInstance sets it and onClick reads it; a second newInstance before a click
	 * also redirects the first dialog's result.
	 */
	private static int messageWhat;
	private static Handler handler;

	/**
	 * Order matters because an option's index in this list is the arg1 of the message. For
	 * example, locationStyler sends 3.
	 */
	private ArrayList<TextView> stylerViews = new ArrayList<TextView>();

	public StylerChooseDialog()
	{
		super();
		Class<Hack> hack = Hack.class;
	}

	public static StylerChooseDialog newInstance(Handler handler, int messageWhat)
	{
		StylerChooseDialog.handler = handler;
		StylerChooseDialog.messageWhat = messageWhat;
		StylerChooseDialog inst = new StylerChooseDialog();

		return inst;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.context = getActivity().getApplicationContext();

		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);

		contentView = inflater.inflate(R.layout.antispam_add_black_styler_choose, null);

		stylerViews.add((TextView) contentView.findViewById(R.id.callStyler));
		stylerViews.add((TextView) contentView.findViewById(R.id.contactStyler));
		stylerViews.add((TextView) contentView.findViewById(R.id.labelStyler));
		stylerViews.add((TextView) contentView.findViewById(R.id.locationStyler));
		stylerViews.add((TextView) contentView.findViewById(R.id.useDefineStyler));

		for (int i = 0; i < stylerViews.size(); ++i)
		{
			stylerViews.get(i).setOnClickListener(this);
		}
		
		return contentView;
	}
	

	@Override
	public void onStart() {
	    super.onStart();
	    Dialog dialog = getDialog();
	    if (dialog != null)
	    {
	    	 WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
	    	 // Combined with the LEFT|TOP gravity below, this places the window 198 pixels from
	    	 // the left edge and flush with the top.
	    	 params.x = 198;
	    	 params.y = 0;
	         params.dimAmount = 0.0f;
	         params.gravity = Gravity.LEFT | Gravity.TOP ;
	         dialog.getWindow().setAttributes(params);
	         // Width comes from a dimension resource, and height wraps the content.
	         dialog.getWindow().setLayout(getResources().getDimensionPixelOffset(R.dimen.add_black_styler_choose), WindowManager.LayoutParams.WRAP_CONTENT);
	    }
	}

	@Override
	public void onClick(View v)
	{
		// Any of the five options sends messageWhat to handler, with the option's index in arg1,
		// and closes the dialog; other views do nothing.
		for (int i = 0; i < stylerViews.size(); ++i)
		{
			if (v == stylerViews.get(i))
			{
				handler.obtainMessage(messageWhat, i, 0).sendToTarget();
				dismiss();
			}
		}
	}

}
