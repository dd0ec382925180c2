/*
 * Puts phone-call overlay windows on screen, updates them, lets the user drag them and removes
 * them again. There are three overlays: a caller panel in a full or simplified style, an end-call
 * panel, and an end-call mark panel. Public request methods pack call data into a Bundle and post
 * it to a MessageHandler; handleMessage unpacks it and performs the WindowManager add/remove work.
 * The static viewMode records the overlay last requested, and setViewMode tears that one down
 * before a new request is posted. For the end-call panels, a SystemDialogWatcher and key listeners
 * call back into onViewDismissed or clear the view fields directly.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.CallDetailInfo;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.antispam.controller.CallViewModel;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;
import com.baidu.mobileguardian.antispam.engine.AntispamSettings;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class FloatUIManager implements View.OnTouchListener, MessageCallback {
	/**
	 * Package-private so the key listeners can remove end-call views through it directly.
	 */
	WindowManager windowManager;

	/**
	 * Full-style caller panel. While non-null, showInOutPhone will not add another;
	 * destroyInOutPhone is the only method here that clears it.
	 */
	private InorOutPhoneView inOutPhoneView;

	private InorOutPhoneViewSimplify inOutPhoneViewSimplify;

	// 来电显示浮窗参数
	public WindowManager.LayoutParams inOutParams;

	// 居中并带背景变暗的浮窗参数
	public WindowManager.LayoutParams dimParams;

	// 拨出显示浮窗参数
	public WindowManager.LayoutParams endCallParams;

	/**
	 * Raw screen coordinates of the previous touch event, so each ACTION_MOVE applies only the
	 * delta since the last one.
	 */
	private int lastRawX;

	private int lastRawY;

	/**
	 * Screen size, captured once in initLayoutParams, together with the view size; onTouch uses
	 * them to clamp the dragged position.
	 */
	private int screenWidth;

	private int screenHeight;

	private int viewWidth;

	private int viewHeight;

	/**
	 * Package-private because the key listeners null this and endCallMarkView after removing them;
	 * a non-null value makes the show methods skip creation.
	 */
	EndCallView endCallView;

	EndCallMarkView endCallMarkView;

	MessageHandler handler = new MessageHandler(this);

	private Context context;

	private static FloatUIManager instance;

	/**
	 * 0 until the first request, then 1 for the caller panel, 2 for end call or 3 for end-call
	 * mark. Being static, it is shared by every instance.
	 */
	public static int viewMode = 0; // 标记当前显示模式

	/**
	 * The constructor does not build layout params. getInstance and initInstance call initialize
	 * afterwards, and the show methods rely on that.
	 */
	public FloatUIManager(Context c) {
		context = c;
		windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * At most one watcher is kept. Each end-call show replaces it, and onViewDismissed with mode 2
	 * unregisters and drops it.
	 */
	private SystemDialogWatcher callStateWatcher;
	@Override
	public void handleMessage(Message msg) {
		// Message codes: 1 shows the caller panel, 2 the end-call panel, 3 the mark panel. 4, 5
		// and 6 remove overlays, 7 refreshes caller-panel labels, and 8 re-adds the caller panel.
		switch (msg.what) {
		case 1:
			Bundle data = msg.getData();
			if (data != null) {
				CallDetailInfo cfdi = new CallDetailInfo();
				// Missing keys fall back to 0, empty strings, and inOut true. requestInOutPhone
				// writes contactType under NUMBER_TYPE_KEY, so it arrives here as type.
				cfdi.type = data.getInt(ViewLogicManager.NUMBER_TYPE_KEY, 0);
				cfdi.number = data.getString(ViewLogicManager.NUMBER_KEY, "");
				cfdi.contactName = data.getString(ViewLogicManager.CONTACT_KEY, "");
				cfdi.locationAndCompany = data.getString(ViewLogicManager.LOCATION_AND_COMPANY_KEY, "");
				cfdi.label = data.getString(ViewLogicManager.LABEL_KEY, "");
				cfdi.labelCount = data.getInt(ViewLogicManager.LABEL_COUNT_KEY, 0);
				cfdi.lastContactType = data.getString(ViewLogicManager.LAST_CONTACT_TYPE_KEY, "");
				cfdi.lastContactTime = data.getString(ViewLogicManager.LAST_CONTACT_TIME_KEY, "");
				cfdi.inOut = data.getBoolean(ViewLogicManager.INOUT_KEY,true);
				showInOutPhone(cfdi);
			}
			break;

		case 2: // 显示拨出浮窗
			Bundle bundle3 = msg.getData();
			if (bundle3 != null) {
				// The literal "viewType" key must match the one written in requestEndCall. The
				// getString calls have no default, so any missing string arrives as null.
				int type = bundle3.getInt("viewType");
				CallInfo dialInfo = new CallInfo();
				dialInfo.type = bundle3.getInt(ViewLogicManager.NUMBER_TYPE_KEY, 0);
				dialInfo.number = bundle3.getString(ViewLogicManager.NUMBER_KEY);
				dialInfo.locationAndCompany = bundle3.getString(ViewLogicManager.LOCATION_AND_COMPANY_KEY);
				dialInfo.lastContactType = bundle3.getString(ViewLogicManager.LAST_CONTACT_TYPE_KEY);
				dialInfo.lastContactTime = bundle3.getString(ViewLogicManager.LAST_CONTACT_TIME_KEY);
				dialInfo.label = bundle3.getString(ViewLogicManager.LABEL_KEY);
				dialInfo.labelId = bundle3.getInt(ViewLogicManager.LABEL_ID_KEY);
				dialInfo.labelCount = bundle3.getInt(ViewLogicManager.LABEL_COUNT_KEY);
				dialInfo.inOut = bundle3.getBoolean(ViewLogicManager.INOUT_KEY);
				showEndCall(type, dialInfo);
			}
			break;

		case 3: // 显示用户已经标记了的电话号码的浮窗
			Bundle bundle4 = msg.getData();
			if (bundle4 != null) {
				// Same unpacking as case 2, but it is fed by requestEndCallMark and ends in
				// showEndCallMark.
				int type1 = bundle4.getInt("viewType");
				CallInfo dialInfo1 = new CallInfo();
				dialInfo1.type = bundle4.getInt(ViewLogicManager.NUMBER_TYPE_KEY, 0);
				dialInfo1.number = bundle4.getString(ViewLogicManager.NUMBER_KEY);
				dialInfo1.locationAndCompany = bundle4.getString(ViewLogicManager.LOCATION_AND_COMPANY_KEY);
				dialInfo1.lastContactType = bundle4.getString(ViewLogicManager.LAST_CONTACT_TYPE_KEY);
				dialInfo1.lastContactTime = bundle4.getString(ViewLogicManager.LAST_CONTACT_TIME_KEY);
				dialInfo1.label = bundle4.getString(ViewLogicManager.LABEL_KEY);
				dialInfo1.labelId = bundle4.getInt(ViewLogicManager.LABEL_ID_KEY);
				dialInfo1.labelCount = bundle4.getInt(ViewLogicManager.LABEL_COUNT_KEY);
				dialInfo1.inOut = bundle4.getBoolean(ViewLogicManager.INOUT_KEY);
				showEndCallMark(type1, dialInfo1);
			}
			break;

		case 4:
			destroyInOutPhone();
			break;
		case 5: // dismiss endcall, falls through to dismiss endcall mark
			destroyEndCall();
		case 6: // dismiss endcall mark
			destroyEndCallMark();
			break;
		case 7: // 更新来电显示位置信息和标记信息
			Bundle b = msg.getData();
			if (b != null) {
				String label = b.getString(ViewLogicManager.LABEL_KEY);
				int labelcount = b.getInt(ViewLogicManager.LABEL_COUNT_KEY);
				String location = b.getString(ViewLogicManager.LOCATION_AND_COMPANY_KEY);
				String contact = b.getString(ViewLogicManager.CONTACT_KEY);
				CallViewModel callViewModel = new CallViewModel();
				callViewModel.label = label;
				callViewModel.count = labelcount;
				callViewModel.contactName = contact;
				callViewModel.locationAndCompany = location;
				updateInOutPhone(callViewModel);
			}
			break;
		// Posted with a 5 s delay by showInOutPhone when PhoneNumberHelper.isSecurityAppRunning
		// returns true.
		case 8:
			reattachInOutPhone();
			break;
		default:
			break;
		}
	}

	private void showInOutPhone(CallDetailInfo cfdi) {
		// Style 2 selects the full panel and style 1 the simplified one. Any other value shows
		// nothing, but the running-app check below still runs. If the chosen panel already exists,
		// the new call data is not applied to it.
		int style = AntispamSettings.getInstance(context).getFloatWindowStyler();
		Log.i("FloatUIManager", String.valueOf(style));
		if (style == 2) {
			if (inOutPhoneView == null) {
				inOutPhoneView = (InorOutPhoneView) LayoutInflater.from(context).inflate(R.layout.antispam_inoroutphoneview, null);
				inOutPhoneView.setContext(context);
				inOutPhoneView.showCallInfo(cfdi);
				// These sizes bound the drag clamp in onTouch.
				viewWidth = inOutPhoneView.getWidth();
				viewHeight = inOutPhoneView.getHeight();
				inOutPhoneView.setOnTouchListener(this);
				try {
					// If addView throws, the field stays set. Later requests then skip creation
					// until destroyInOutPhone clears it.
					windowManager.addView(inOutPhoneView, inOutParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (style == 1) {
			if (inOutPhoneViewSimplify == null) {

				inOutPhoneViewSimplify = (InorOutPhoneViewSimplify) LayoutInflater.from(context).inflate(
						R.layout.antispam_inoroutphoneview_simplify, null);
				inOutPhoneViewSimplify.setContext(context);
				inOutPhoneViewSimplify.showCallInfo(cfdi);
				viewWidth = inOutPhoneViewSimplify.getWidth();
				viewHeight = inOutPhoneViewSimplify.getHeight();
				inOutPhoneViewSimplify.setOnTouchListener(this);
				try {
					windowManager.addView(inOutPhoneViewSimplify, inOutParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (PhoneNumberHelper.isSecurityAppRunning(context)) {
			Log.i("FloatUIManager", "showInorOutPhone_ui: ---有竞品在运行！");
			// Message 8 makes reattachInOutPhone remove and re-add the visible panel 5000 ms from
			// now.
			handler.sendEmptyMessageDelayed(8, 5000);
		}
	}

	/**
	 * Both styles are checked because the caller may not know which one was shown. The finally
	 * block nulls both, even after an exception, so the next show inflates fresh views.
	 */
	private void destroyInOutPhone() {
		try {
			if (windowManager != null && inOutPhoneView != null && inOutPhoneView.isShown()) {
				windowManager.removeView(inOutPhoneView);
			} else if (inOutPhoneView != null) {
				Log.d("FloatUIManager", "destroyInorOutPhone_ui---1: ----not dismiss");
			}
			if (windowManager != null && inOutPhoneViewSimplify != null && inOutPhoneViewSimplify.isShown()) {
				windowManager.removeView(inOutPhoneViewSimplify);
			} else if (inOutPhoneViewSimplify != null) {
				Log.d("FloatUIManager", "destroyInorOutPhone_ui---2: ----not dismiss");
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			inOutPhoneView = null;
			inOutPhoneViewSimplify = null;
		}
	}

	private void updateInOutPhone(CallViewModel nfdi) {
		// Only a shown panel is updated. The full style wins if both are shown, and when neither
		// is, the update is dropped.
		if (inOutPhoneView != null && inOutPhoneView.isShown()) {
			inOutPhoneView.showMarkInfo(nfdi);
		} else if (inOutPhoneViewSimplify != null && inOutPhoneViewSimplify.isShown()) {
			inOutPhoneViewSimplify.showMarkInfo(nfdi);
		}

	}

	private void showEndCall(int type, CallInfo callInfo) {
		// A request while an end-call view already exists is ignored. setViewMode(2) destroys the
		// old view synchronously first, so a new request normally finds this null.
		if (endCallView == null) {

			endCallView = (EndCallView) LayoutInflater.from(context).inflate(R.layout.antispam_endcallview, null);
			endCallView.setContext(context);
			endCallView.bindCallInfo(type, callInfo);
			try {
				windowManager.addView(endCallView, endCallParams);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Types 1 to 3 are reported with the last argument "1", "2" or "3", and "1" or "7"
			// depending on direction. Other types are shown but not reported.
			switch (type) {
			case 1:
				if(callInfo.inOut){
					StatisticsReporter.reportCommand(7002 , 1, "1", "1");
				}else{
					StatisticsReporter.reportCommand(7002 , 1, "7", "1");
				}
				break;
			case 2:
				if(callInfo.inOut){
					StatisticsReporter.reportCommand(7002 , 1, "1", "2");
				}else{
					StatisticsReporter.reportCommand(7002 , 1, "7", "2");
				}

				break;
			case 3:
				if(callInfo.inOut){
					StatisticsReporter.reportCommand(7002 , 1, "1", "3");
				}else{
					StatisticsReporter.reportCommand(7002 , 1, "7", "3");
				}

				break;
			}
			
			// The watcher's listener closes the overlay when a system dialog closes. It is
			// unregistered in onViewDismissed, or here when a new watcher replaces it.
			if (callStateWatcher != null) {
				callStateWatcher.setListener(null);
				callStateWatcher.unregister();
			}
			callStateWatcher = new SystemDialogWatcher(context);
			callStateWatcher.setListener(new EndCallViewListener(this, callInfo));
			callStateWatcher.register();
			
			// endCallParams omits FLAG_NOT_FOCUSABLE, so this window can take key focus.
			// Focusable-in-touch-mode lets the view hold that focus and receive the back key for
			// EndCallViewKeyListener.
			endCallView.setOnKeyListener(new EndCallViewKeyListener(this, callInfo));
			endCallView.setFocusableInTouchMode(true);

		}

	}

	private void showEndCallMark(int type, CallInfo callInfo) {
		// Mirrors showEndCall for the mark panel. Only types 1 and 2 are reported, with "4" and
		// "5", and here the watcher is swapped before the statistics call.
		if (endCallMarkView == null) {
			endCallMarkView = (EndCallMarkView) LayoutInflater.from(context).inflate(R.layout.antispam_endcallmarkview, null);
			endCallMarkView.setContext(context);
			endCallMarkView.bindCallInfo(type, callInfo);
			try {
				
				windowManager.addView(endCallMarkView, endCallParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (callStateWatcher != null) {
				callStateWatcher.setListener(null);
				callStateWatcher.unregister();
			}
			callStateWatcher = new SystemDialogWatcher(context);
			callStateWatcher.setListener(new EndCallMarkViewListener(this, callInfo));
			callStateWatcher.register();
			switch (type) {
			case 1:
				if(callInfo.inOut){
					StatisticsReporter.reportCommand(7002 , 1, "1", "4");
				}else{
					StatisticsReporter.reportCommand(7002 , 1, "7", "4");
				}
				break;
			case 2:
				if(callInfo.inOut){
					StatisticsReporter.reportCommand(7002 , 1, "1", "5");
				}else{
					StatisticsReporter.reportCommand(7002 , 1, "7", "5");
				}
				break;
			default:
				break;
			}
			
			// Needed so EndCallMarkViewKeyListener can receive the back key on this focusable
			// window.
			endCallMarkView.setOnKeyListener(new EndCallMarkViewKeyListener(this, callInfo));
			endCallMarkView.setFocusableInTouchMode(true);
		}
	}

	/**
	 * The field is nulled whether the view was removed, was not shown, or removal threw. The
	 * watcher is left as it is.
	 */
	private void destroyEndCall() {
		try {
			if (windowManager != null && endCallView != null && endCallView.isShown()) {
				windowManager.removeView(endCallView);
			} else {
				Log.d("FloatUIManager", "destroyEndCall_ui: ----not dismiss");
			}
		} catch (Exception e) {

		} finally {
			endCallView = null;
		}
	}

	private void destroyEndCallMark() {
		try {
			if (windowManager != null && endCallMarkView != null && endCallMarkView.isShown()) {
				windowManager.removeView(endCallMarkView);
			} else {
				Log.d("FloatUIManager", "destroyEndCallMark_ui: ---not dismiss");
			}
		} catch (Exception e) {

		} finally {
			endCallMarkView = null;
		}
	}

	/**
	 * The first caller's context is kept for the process. Later calls with another context get the
	 * same instance, and that context is ignored.
	 */
	public synchronized static FloatUIManager getInstance(Context context) {
		if (instance == null) {
			instance = new FloatUIManager(context);
			instance.initialize(context);
		}
		return instance;
	}

	/**
	 * Same lazy creation as getInstance for callers that do not need the result. Both share the
	 * class lock, so only one instance is built.
	 */
	public synchronized static void initInstance(Context context) {
		if (instance == null) {
			instance = new FloatUIManager(context);
			instance.initialize(context);
		}
	}

	/**
	 * Builds the layout params; it is called once from the factory methods above.
	 */
	public void initialize(Context context) {
		initLayoutParams();
	}

	/**
	 * @category 显示来电显示信息
	 * @param cfdi
	 */
	public void requestInOutPhone(CallDetailInfo cfdi, boolean needAutoDismiss) {
		// Cancels a pending auto-dismiss from an earlier call, so a 10 s timer from the previous
		// panel cannot close this new one.
		if(cfdi != null){
			handler.removeMessages(4);
		}
		// This runs even for a null cfdi, so a null request still tears down the previous overlay.
		// If that overlay was the caller panel, message 4 is queued before the message 1 below and
		// the old panel goes first.
		setViewMode(1);
		if(cfdi != null){
			Message message = handler.obtainMessage();
			message.what = 1;
			Bundle bundle = new Bundle();
			bundle.putInt(ViewLogicManager.NUMBER_TYPE_KEY, cfdi.contactType);
			bundle.putString(ViewLogicManager.NUMBER_KEY, cfdi.number);
			bundle.putString(ViewLogicManager.CONTACT_KEY, cfdi.contactName);
			bundle.putString(ViewLogicManager.LOCATION_AND_COMPANY_KEY, cfdi.locationAndCompany);
			bundle.putString(ViewLogicManager.LABEL_KEY, cfdi.label);
			bundle.putInt(ViewLogicManager.LABEL_COUNT_KEY, cfdi.labelCount);
			bundle.putString(ViewLogicManager.LAST_CONTACT_TYPE_KEY, cfdi.lastContactType);
			bundle.putString(ViewLogicManager.LAST_CONTACT_TIME_KEY, cfdi.lastContactTime);
			bundle.putBoolean(ViewLogicManager.INOUT_KEY, cfdi.inOut);
			message.setData(bundle);
			handler.sendMessage(message);
			if(needAutoDismiss){
				// With needAutoDismiss, message 4 removes the panel after 10 000 ms unless a later
				// request cancels it.
				handler.sendEmptyMessageDelayed(4, 10 * 1000);
			}
		}
	}
	
	public void requestDestroyInOutPhone(){
		handler.sendEmptyMessage(4);
	}
	
	/**
	 * @category 显示拨出的电话号码的信息
	 * @param ndfi
	 */
	public void requestEndCall(int type, CallInfo ndfi) {
		// If the previous mode was 2, destroyEndCall runs now. The queued message 2 then finds
		// endCallView null and inflates a new panel.
		setViewMode(2);
		Message message = handler.obtainMessage();
		message.what = 2;
		Bundle bundle = new Bundle();
		bundle.putInt("viewType", type);
		bundle.putInt(ViewLogicManager.NUMBER_TYPE_KEY, ndfi.contactType);
		bundle.putString(ViewLogicManager.NUMBER_KEY, ndfi.number);
		bundle.putString(ViewLogicManager.LOCATION_AND_COMPANY_KEY, ndfi.locationAndCompany);
		bundle.putString(ViewLogicManager.LAST_CONTACT_TYPE_KEY, ndfi.lastContactType);
		bundle.putString(ViewLogicManager.LAST_CONTACT_TIME_KEY, ndfi.lastContactTime);
		bundle.putString(ViewLogicManager.LABEL_KEY, ndfi.contactName);
		bundle.putInt(ViewLogicManager.LABEL_ID_KEY, ndfi.labelId);
		bundle.putInt(ViewLogicManager.LABEL_COUNT_KEY, ndfi.labelCount);
		bundle.putBoolean(ViewLogicManager.INOUT_KEY, ndfi.inOut);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * @category 对于用户已经标记过的号码，在用户拨打时显示标记过的该号码信息
	 * @param ndfi
	 */
	public void requestEndCallMark(int type, CallInfo ndfi) {
		// Switching to mode 3 removes the previous overlay before the mark panel message is
		// posted.
		setViewMode(3);
		Message message = handler.obtainMessage();
		message.what = 3;
		Bundle bundle = new Bundle();
		bundle.putInt("viewType", type);
		bundle.putInt(ViewLogicManager.NUMBER_TYPE_KEY, ndfi.contactType);
		bundle.putString(ViewLogicManager.NUMBER_KEY, ndfi.number);
		bundle.putString(ViewLogicManager.LOCATION_AND_COMPANY_KEY, ndfi.locationAndCompany);
		bundle.putString(ViewLogicManager.LAST_CONTACT_TYPE_KEY, ndfi.lastContactType);
		bundle.putString(ViewLogicManager.LAST_CONTACT_TIME_KEY, ndfi.lastContactTime);
		bundle.putString(ViewLogicManager.LABEL_KEY, ndfi.contactName);
		bundle.putInt(ViewLogicManager.LABEL_ID_KEY, ndfi.labelId);
		bundle.putInt(ViewLogicManager.LABEL_COUNT_KEY, ndfi.labelCount);
		bundle.putBoolean(ViewLogicManager.INOUT_KEY, ndfi.inOut);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	public void requestDestroyEndCall() {
		handler.sendEmptyMessage(5);
	}

	/**
	 * @category destroy the endcall mark view
	 */
	public void requestDestroyEndCallMark(boolean ignoreDelay) {
		// Without ignoreDelay, removal waits 1000 ms. A message 6 still pending when a new mark
		// panel is posted will remove it.
		if (ignoreDelay) {
			handler.sendEmptyMessage(6);
		} else {
			handler.sendEmptyMessageDelayed(6, 1000);
		}
	}

	public void requestUpdateInOutPhone(CallViewModel nfdi) {
		// A null model posts nothing; handleMessage then forwards the data to updateInOutPhone.
		if (nfdi != null) {
			Message message = handler.obtainMessage();
			message.what = 7;
			Bundle bundle = new Bundle();
			bundle.putString(ViewLogicManager.LABEL_KEY, nfdi.label);
			bundle.putInt(ViewLogicManager.LABEL_COUNT_KEY, nfdi.count);
			bundle.putString(ViewLogicManager.CONTACT_KEY, nfdi.contactName);
			bundle.putString(ViewLogicManager.LOCATION_AND_COMPANY_KEY, nfdi.locationAndCompany);
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}

	private void initLayoutParams() {
		// Caller panel: full width, anchored top-left, and not focusable, so key input stays with
		// the underlying app. FLAG_NOT_TOUCH_MODAL lets touches outside it pass through.
		inOutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		inOutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		inOutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

		inOutParams.format = PixelFormat.TRANSLUCENT;
		// Restores the position that onTouch saves on ACTION_UP. Both values default to 0, the
		// top-left corner.
		inOutParams.x = SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "float_window_x_direction", 0);
		inOutParams.y = SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "float_window_y_direction", 0);

		inOutParams.gravity = Gravity.TOP | Gravity.LEFT;
		endCallParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// End-call panels sit at the bottom and, unlike the caller panel, can take focus for the
		// back key.
		endCallParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		endCallParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		endCallParams.format = PixelFormat.TRANSLUCENT;
		endCallParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

		// Width is the screen width minus the margin dimension. dimParams is centred and dims what
		// lies behind it to 70%.
		float width = windowManager.getDefaultDisplay().getWidth() - context.getResources().getDimension(R.dimen.antispam_querlocation_floating_margin);
		dimParams = new WindowManager.LayoutParams((int) width, WindowManager.LayoutParams.WRAP_CONTENT);
		dimParams.type =  WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		dimParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		dimParams.format = PixelFormat.TRANSLUCENT;
		dimParams.gravity = Gravity.CENTER;
		dimParams.dimAmount = 0.7f;

		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
	}

	/**
	 * @category 记录现在被显示的浮窗，以便进行dismiss
	 * @param mode
	 *            1 来电， 2 去电， 3 去电标记，
	 */
	public void setViewMode(int mode) {

		// 1. dismiss之前在显示的浮窗
		switch (viewMode) {
		// Mode 1 is only posted as message 4, so removal happens when the queue reaches it. Modes
		// 2 and 3 are destroyed immediately on the calling thread.
		case 1:
			requestDestroyInOutPhone();
			break;
		case 2:
			destroyEndCall();
			break;
		case 3:
			destroyEndCallMark();
			break;
		default:
			break;
		}
		// 2. 设置当前的浮窗状态
		viewMode = mode;
	}
	
	public void onViewDismissed(int mode, View view) {
		// Only mode 2 drops the watcher; any other mode leaves it registered.
		if(callStateWatcher != null && mode == 2){
			callStateWatcher.setListener(null);
			callStateWatcher.unregister();
			callStateWatcher = null;
		}
		
		try {
			// Removes the end-call view if shown, otherwise the mark view if shown. Both fields
			// are nulled in finally whatever happened.
			if (windowManager != null && endCallView != null && endCallView.isShown()) {
				windowManager.removeView(endCallView);
			} else if (windowManager != null && endCallMarkView != null && endCallMarkView.isShown()) {
				windowManager.removeView(endCallMarkView);
			}

		} catch (Exception e) {
		} finally {
			endCallView = null;
			endCallMarkView = null;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Drag handler shared by both caller panel styles. Example: x=100, last raw X 300, move to
		// 320 gives x=120, then the clamp below applies.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) event.getRawX() - lastRawX;
			int dy = (int) event.getRawY() - lastRawY;
			inOutParams.x += dx;
			inOutParams.y += dy;
			// Keeps the panel inside [0, screen − view] on each axis. With screenWidth 1080 and
			// viewWidth 200, x is capped at 880.
			if (inOutParams.x <= 0) {
				inOutParams.x = 0;
			}
			if (inOutParams.y <= 0) {
				inOutParams.y = 0;
			}
			if (inOutParams.x >= screenWidth - viewWidth) {
				inOutParams.x = screenWidth - viewWidth;
			}
			if (inOutParams.y >= screenHeight - viewHeight) {
				inOutParams.y = screenHeight - viewHeight;
			}
			// Resetting the anchor after every move makes each delta incremental; without it, the
			// offset would be re-added cumulatively.
			lastRawX = (int) event.getRawX();
			lastRawY = (int) event.getRawY();
			try {
				windowManager.updateViewLayout(v, inOutParams);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			break;

		case MotionEvent.ACTION_UP: {
			Rect rect = new Rect(inOutParams.x, inOutParams.y, inOutParams.x + inOutParams.width, inOutParams.y + inOutParams.height);
			if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
			}

			// Saves the final position so initLayoutParams in a later instance places the panel
			// where the user left it.
			SharedPrefsManager.getInstance().putInt(context, "antispam_settings", "float_window_x_direction", inOutParams.x);
			SharedPrefsManager.getInstance().putInt(context, "antispam_settings", "float_window_y_direction", inOutParams.y);
			break;
		}

		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	/**
	 * 移除并重新添加来电浮窗
	 */
	private void reattachInOutPhone() {
		// Only acts when exactly one style exists and is shown. Removing and re-adding the panel
		// with the current inOutParams rebuilds its window.
		if (inOutPhoneView != null && inOutPhoneViewSimplify == null) {
			try {
				if (windowManager != null && inOutPhoneView.isShown()) {
					windowManager.removeView(inOutPhoneView);
					if (inOutPhoneView != null) {
						windowManager.addView(inOutPhoneView, inOutParams);
					}
				}
			} catch (Exception e) {
			}
		} else if (inOutPhoneView == null && inOutPhoneViewSimplify != null) {
			try {
				if (windowManager != null && inOutPhoneViewSimplify.isShown()) {
					windowManager.removeView(inOutPhoneViewSimplify);
					if (inOutPhoneViewSimplify != null) {
						windowManager.addView(inOutPhoneViewSimplify, inOutParams);
					}
				}
			} catch (Exception e) {
			}
		}
	}

}
