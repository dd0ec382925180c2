/*
 * Provides a dialog fragment for choosing floating-menu style 1 or 2. onCreateDialog wires the
 * radios, the rows and the buttons, then calls restoreSelection to load the stored style from
 * CkFloatWndCfg/FloatMenuStyle. A tap on a radio or a row changes only menuStyle and its icon id.
 * Confirm stores the style and sends Message 1044, carrying the icon id, to the handler given to
 * setResultHandler. Cancel dismisses the dialog without saving.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

public class FloatMenuStyleDialog extends DialogFragment implements View.OnClickListener {

    private RadioButton styleOneRadio;
    private RadioButton styleTwoRadio;

    private LinearLayout styleOneLayout;
    private LinearLayout styleTwoLayout;

    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Optional receiver for the result. If it is null, confirm still saves the style but notifies
     * no one.
     */
    private Handler resultHandler = null;

    int menuStyle = 1;
    /**
     * The default matches case 1 in restoreSelection.
     */
    int menuStyleIconResId = 2131231343;

    public FloatMenuStyleDialog() {
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setResultHandler(Handler handler) {
        resultHandler = handler;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), 2131427547);
        // remove title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View rootView = layoutInflater.inflate(2130968690, null);

        // dialog buttons
        View confirmAndCanelLayout = rootView.findViewById(R.id.floatmenu_style_confirm_and_cancel_buttons);
        // The buttons are looked up inside their container. If the container is missing, both
        // buttons stay null and no confirm or cancel listener is attached.
        if (confirmAndCanelLayout != null) {
            confirmButton = (TextView)confirmAndCanelLayout.findViewById(R.id.button_confirm);
            confirmButton.setOnClickListener(this);

            cancelButton = (TextView)confirmAndCanelLayout.findViewById(R.id.button_cancel);
            cancelButton.setOnClickListener(this);
        }

        styleOneRadio = (RadioButton)rootView.findViewById(R.id.floatmenu_style_one_radio);
        // Unlike the row layouts alone, each radio also gets a listener. Tapping the button or its
        // row leads to the same branch in onClick.
        styleOneRadio.setOnClickListener(this);

        styleTwoRadio = (RadioButton)rootView.findViewById(R.id.floatmenu_style_two_radio);
        styleTwoRadio.setOnClickListener(this);

        styleOneLayout = (LinearLayout)rootView.findViewById(R.id.floatmenu_style_one_layout);
        styleOneLayout.setOnClickListener(this);

        styleTwoLayout = (LinearLayout)rootView.findViewById(R.id.floatmenu_style_two_layout);
        styleTwoLayout.setOnClickListener(this);

        dialog.setContentView(rootView);

        // Must run after the radio fields are assigned, because restoreSelection calls setChecked
        // on them.
        restoreSelection();
        return dialog;
    }

    public void restoreSelection() {
        SharedPrefsManager prefsManager = SharedPrefsManager.getInstance();
        Context appContext = ApplicationUtils.getApplicationContext();
        // When nothing is stored, the default of 1 selects style one.
        int floatMenuStyle = prefsManager.getInt(appContext, "CkFloatWndCfg",
            "FloatMenuStyle", 1);
        // A stored value other than 1 or 2 leaves the radios as inflated and keeps menuStyle and
        // the icon id at their previous values.
        switch (floatMenuStyle) {
            case 1:
                styleOneRadio.setChecked(true);
                styleTwoRadio.setChecked(false);
                menuStyle = 1;
                menuStyleIconResId = 2131231343;
                break;
            case 2:
                styleOneRadio.setChecked(false);
                styleTwoRadio.setChecked(true);
                menuStyle = 2;
                // Example: a stored 2 checks only styleTwoRadio and sets the icon id to
                // 2131231342. Confirm later sends that id.
                menuStyleIconResId = 2131231342;
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width comes from a fixed dimension resource and the height wraps the content.
            dialog.getWindow().setLayout(
                getResources().getDimensionPixelOffset(2131362117),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onClick(View v) {
        // Ids that no case handles fall through the switch with no effect.
        switch( v.getId() ) {
            case R.id.floatmenu_style_one_layout:
            case R.id.floatmenu_style_one_radio:
                // Both radios are set explicitly, so exactly one stays checked.
                styleOneRadio.setChecked( true );
                styleTwoRadio.setChecked( false );
                menuStyle = 1;
                menuStyleIconResId = 2131231343;
                break;
            case R.id.floatmenu_style_two_layout:
            case R.id.floatmenu_style_two_radio:
                styleOneRadio.setChecked( false );
                styleTwoRadio.setChecked( true );
                menuStyle = 2;
                menuStyleIconResId = 2131231342;
                break;

            case R.id.button_cancel:
                dismiss();
                break;

            case R.id.button_confirm:
                Context appContext = ApplicationUtils.getApplicationContext();
                SharedPrefsManager prefsManager = SharedPrefsManager.getInstance();
                // Stores the style held at the moment of the click, even when it is unchanged.
                prefsManager.putInt(appContext, "CkFloatWndCfg",
                    "FloatMenuStyle", menuStyle);
                // notify
                if (null != resultHandler) {
                    Message message = new Message();
                    message.arg1 = menuStyleIconResId;
                    // The receiver recognises this result by what == 1044 and reads the icon id
                    // from arg1.
                    message.what = 1044;
                    resultHandler.sendMessage(message);
                }

                dismiss();
                break;
        }
    }

}
