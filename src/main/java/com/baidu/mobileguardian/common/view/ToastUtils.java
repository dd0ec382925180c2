/*
 * Shows short custom toasts with the given text at bottom centre, in a small or a wide layout; the
 * two methods differ only in the layout and text view ids.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.commonui.R;

public class ToastUtils {
	/**
	 * Public and shared by both methods, and converted with DensityUtils.dip2px on every call, so
	 * changing it affects every later toast.
	 */
	public static float offsetDp = 24f;
	
	/**
	 * 显示小号Toast的方法
	 */
	public static void showSmallToast(final Context context, final String text){
		// A new Toast is built on every call, so toasts shown in quick succession are separate
		// objects, not one updated toast.
		Toast toast = new Toast(context);
		View view = LayoutInflater.from(context).inflate(R.layout.bd_small_toast, null);
		if(view!=null){
			TextView toastText = (TextView) view.findViewById(R.id.small_toast_content);
			toastText.setText(text);
			toast.setView(view);
		}
		//设置底部居中显示
		toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 0, DensityUtils.dip2px(context, offsetDp));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * 显示大号Toast的方法
	 */
	public static void showWideToast(final Context context, final String text){
		Toast toast = new Toast(context);
		View view = LayoutInflater.from(context).inflate(R.layout.bd_wide_toast, null);
		if(view!=null){
			TextView toastText = (TextView) view.findViewById(R.id.wide_toast_content);
			toastText.setText(text);
			toast.setView(view);
		}
		//设置底部居中显示
		toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 0, DensityUtils.dip2px(context, offsetDp));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
