/*
 * Shows a dialog for creating or renaming a label. setData supplies the result handler, the
 * existing labels, the label being edited and a mode, and onCreateDialog builds the view from
 * them. A non-empty label switches the title to the modify text and prefills the input, and mode 1
 * preselects the spam choice. The click listener and length watcher get this fragment and work on
 * its package-visible views and fields. dismiss reports the current choice before closing, and
 * saved state carries label, mode and labels so a recreated dialog can rebuild itself.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AddLabelDialog extends DialogFragment {
    private TextView titleView;
    TextView countView;
    TextView cancelButton;
    TextView confirmButton;
    EditText inputEdit;
    View inputLine;
    RadioButton usefulRadio;
    RadioButton spamRadio;
    LinearLayout usefulButton;
    LinearLayout spamButton;
    String label;
    List<String> labels;
    private View.OnClickListener clickListener;
    /**
     * dismiss reads this value and then resets it. 0, 1 and 2 are reported as "3", "1" and "2",
     * and any other value as an empty string.
     */
    int selectedChoice = 0;
    private int mode;
    Context context;
    Handler handler;
    
    public AddLabelDialog(){
    }
    
	public static AddLabelDialog newInstance() {
		AddLabelDialog frag = new AddLabelDialog();
		return frag;
	}
	
	/**
	 * Call this before the dialog is shown or its state is saved, because onSaveInstanceState
	 * copies labels and fails if it is null. The list is kept by reference.
	 */
	public void setData(Handler handler, List<String> labels, String label, int mode){
	    this.handler=handler;
	    this.labels=labels;
	    this.label=label;
	    this.mode = mode;
	}
	
	/**
	 * A rebuilt dialog (rotation, process restart) takes its data back from the saved state and
	 * sends its result to the new host, which listens as the old one did.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    if (savedInstanceState != null) {
	        label = savedInstanceState.getString("label");
	        mode = savedInstanceState.getInt("mode");
	        labels = savedInstanceState.getStringArrayList("labels");
	        // The host activity must implement MessageListener, or this cast throws
	        // ClassCastException.
	        handler = new WeakHandler((MessageListener) getActivity());
	    }
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putString("label", label);
	    outState.putInt("mode", mode);
	    // Bundle stores only ArrayList, so the list is copied whatever List type setData received.
	    outState.putStringArrayList("labels", new ArrayList<String>(labels));
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(true);
		View dateTimePickerView = getActivity().getLayoutInflater().inflate(R.layout.antispam_add_new_label, null);
		context=getActivity().getApplicationContext();
		titleView=(TextView) dateTimePickerView.findViewById(R.id.titleText);
		cancelButton=(TextView) dateTimePickerView.findViewById(R.id.cancelBtn);
		confirmButton=(TextView) dateTimePickerView.findViewById(R.id.makeSureBtn);
		inputEdit=(EditText) dateTimePickerView.findViewById(R.id.newLabel);
		countView=(TextView) dateTimePickerView.findViewById(R.id.textCount);
		inputLine=(View) dateTimePickerView.findViewById(R.id.inputLine);
		// One listener serves both text buttons and, below, both choice rows. It receives this
		// fragment so it can reach the fields.
		clickListener = new AddLabelDialogClickListener(this);
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		if (label!=null&&label.length()>0){
		    titleView.setText(getString(R.string.antispam_modify_label));
		    inputEdit.setText(label);
		    // The length watcher is attached only at the end of this method, so prefilling fires
		    // no change event and the counter is set by hand. A label "abc" shows "3/5".
		    String msg=String.valueOf(label.length())+"/5";
		    countView.setText(msg);
		}else {
		    titleView.setText(getString(R.string.antispam_new_label));
		}
		usefulButton = (LinearLayout) dateTimePickerView.findViewById(R.id.usefulBtn);
		spamButton = (LinearLayout) dateTimePickerView.findViewById(R.id.spamBtn);
		usefulRadio=(RadioButton) dateTimePickerView.findViewById(R.id.useful);
		spamRadio=(RadioButton) dateTimePickerView.findViewById(R.id.spam);
		// Only mode 1 changes the radios. Any other mode keeps the checked states from the layout.
		if (mode==1){
		    usefulRadio.setChecked(false);
		    spamRadio.setChecked(true);
		}
        usefulButton.setOnClickListener(clickListener);
		spamButton.setOnClickListener(clickListener);
		inputEdit.requestFocus();
		dialog.setContentView(dateTimePickerView);
        inputEdit.addTextChangedListener(new LengthTextWatcher(this));
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if ( dialog != null ){
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The width comes from a fixed dimension resource, and the height wraps the content.
			int width = getResources().getDimensionPixelOffset(R.dimen.add_new_label_width);
			int height2 = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setLayout(width,height2);
		}
		
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // A Handler created here posts to the main thread's looper, so the task runs 10 ms later,
	    // after onResume has returned.
	    new Handler().postDelayed(new ShowKeyboardTask(this), 10);
	}
	
	@Override
	public void dismiss() {
	    // Each call reports the current choice and then resets it to 0, so a reused instance
	    // starts from the default.
	    String number="";
	    switch(selectedChoice){
	    case 0:
	        number="3";
	        break;
	    case 1:
	        number="1";
	        break;
	    case 2:
	        number="2";
	        break;
	    }
	    selectedChoice = 0;
	    StatisticsReporter.reportCommand(7004, 1, "8", number);
	    super.dismiss();
	}

    /**
     * Replaces the editor's cursor drawables with two copies of the TextView's cursor resource,
     * tinted to cursorColor. It reaches private framework fields through reflection. If any field
     * is absent or inaccessible, the Throwable is swallowed and the cursor stays as it was.
     */
    public void tintCursor(EditText editText, int cursorColor) {

        try {
            // Get the resource ID of mCursorDrawableRes field of TextView
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            // Get EditText's mEditor field, which holds cursor drawable
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            // Get the cursor drawable from editor, tint it, and put back to editor
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
        
            //Support multi-cursors
            Drawable[] drawables = new Drawable[2];
            Resources res = editText.getContext().getResources();
            drawables[0] = res.getDrawable(mCursorDrawableRes);
            drawables[1] = res.getDrawable(mCursorDrawableRes);
            // SRC_IN keeps each drawable's shape and alpha and replaces its colour with
            // cursorColor.
            drawables[0].setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN);
            
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }

}
