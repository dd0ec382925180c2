/*
 * Shows a dialog where the user types a text of up to 30 characters. On confirm, the text goes to
 * a Handler as message 1000, under the key "msgContext". newInstance stores the caller's Handler
 * in a static field, and onCreateDialog builds the view. It wires LabelDialogClickListener to both
 * buttons and LabelTextWatcher to the input, which keeps a counter of typed length over 30.
 * onStart sets the window width from a dimension resource, and onResume posts ShowKeyboardRunnable
 * to toggle the soft keyboard. The helper classes read the package-private fields that
 * onCreateDialog assigns, so they only work once that method has run.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AddLabelDialogFragment extends DialogFragment {

    private LinearLayout usefulOrSpamLayout;
    /**
     * labelInput, context and the three TextViews are package-private because
     * LabelDialogClickListener and LabelTextWatcher read them directly; each is assigned in
     * onCreateDialog.
     */
    EditText labelInput;
    /**
     * The handler is static and shared. Each newInstance call and each rebuilt dialog replaces
     * it, so confirmed labels from any open dialog go to the handler set last.
     */
    static Handler handler;
    Context context;
    TextView cancelButton;
    TextView confirmButton;
    TextView countText;
    private TextView titleText;
    private TextView helpText;
    private View splitView;
    private View.OnClickListener clickListener;

    public AddLabelDialogFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 工厂方法生成AddLabelDialogFragment实例
     */
    public static AddLabelDialogFragment newInstance(Handler handler) {
        AddLabelDialogFragment.handler = handler;
        return new AddLabelDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after rotation or a process restart sends to its new host instead.
        if (savedInstanceState != null) {
            // The cast requires the hosting activity to implement MessageListener; any other host
            // throws ClassCastException here.
            handler = new WeakHandler((MessageListener) getActivity());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        StatisticsReporter.reportCommand(7010, 1, "8", "1");
        View rootView = getActivity().getLayoutInflater()
                .inflate(R.layout.antispam_add_new_label, null);
        // The application context, not the activity, is kept here; the listeners use it to show
        // toasts.
        context = getActivity().getApplicationContext();
        cancelButton = (TextView) rootView.findViewById(R.id.cancelBtn);
        confirmButton = (TextView) rootView.findViewById(R.id.makeSureBtn);
        labelInput = (EditText) rootView.findViewById(R.id.newLabel);
        // 设置对话框标题
        titleText = (TextView) rootView.findViewById(R.id.titleText);
        titleText.setText(getString(R.string.antispam_edit_return_msg));
        // 设置输入帮助信息
        helpText = (TextView) rootView.findViewById(R.id.helpText);
        helpText.setText(getString(R.string.antispam_input_return_msg));
        // 设置输入字数限制提示
        countText = (TextView) rootView.findViewById(R.id.textCount);
        // The counter starts at zero of 30. LabelTextWatcher rewrites it on each edit using the
        // same 30 that LabelDialogClickListener enforces on confirm.
        countText.setText("0/30");

        clickListener = new LabelDialogClickListener(this);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        // 隐藏“有用/垃圾”选择区域
        usefulOrSpamLayout = (LinearLayout) rootView.findViewById(R.id.setUsefulOrSpam);
        usefulOrSpamLayout.setVisibility(View.GONE);
        labelInput.setHint(getString(R.string.antispam_sample_return_msg));

        splitView = rootView.findViewById(R.id.splitView);
        // 设置输入框焦点
        labelInput.requestFocus();
        dialog.setContentView(rootView);
        // 监听输入框输入字数
        labelInput.addTextChangedListener(new LabelTextWatcher(this));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and then the window
        // is left as it is.
        if (dialog != null) {
            int width = getResources().getDimensionPixelOffset(R.dimen.add_new_label_width);
            int height = LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toggle is posted 10 ms later on a new main-thread Handler rather than run here, so
        // it happens after onResume has returned.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 10);
    }
}
