package com.baidu.mobileguardian.common.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 创建Toast: 有图标时图标在文字左侧.
 */
public class ToastCompat {

    /**
     * @param icon 可为null
     * @param custom 为true时用自己的视图(图标+文字), 否则用系统样式
     */
    public static Toast create(Context context, Drawable icon, CharSequence text, int duration, boolean custom) {
        if (!custom) {
            return Toast.makeText(context, text, duration);
        }
        Toast toast = new Toast(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            textView.setCompoundDrawables(icon, null, null, null);
            textView.setCompoundDrawablePadding(padding / 2);
        }
        layout.addView(textView);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
