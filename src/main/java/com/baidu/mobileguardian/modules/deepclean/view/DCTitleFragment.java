/*
 * Title bar for deep-clean screens whose activity implements DCTitleHost. It shows the host's
 * title, shows the preview and choose-all buttons only if the host asks, and forwards back,
 * preview and choose-all clicks to the host. The choose-all label doubles as the selection state:
 * it holds the choose-all text when the category is fully selected, and isAllChosen compares the
 * label against that text. setPreviewEnabled gates both the preview and choose-all buttons.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;

public class DCTitleFragment extends Fragment implements View.OnClickListener {
	private DCTitleHost host = null;
	/**
	 * Gates both the preview and the choose-all buttons, not only preview.
	 */
	private boolean previewEnabled = true;

	public DCTitleFragment() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setPreviewEnabled(boolean enabled) {
		previewEnabled = enabled;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dc_title_bar, container, false);

		ImageButton mCloseBtn = (ImageButton) view.findViewById(R.id.return_top_btn);
		mCloseBtn.setOnClickListener(this);
		
		titleView = (TextView) view.findViewById(R.id.title_name);

		previewView = (TextView) view.findViewById(R.id.preview_btn);
		previewView.setOnClickListener(this);
		
		chooseAllView = (TextView) view.findViewById(R.id.choose_all_btn);
		chooseAllView.setOnClickListener(this);
		
		LogUtils2.logVerbose(TAG, "onCreateView");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		LogUtils2.logVerbose(TAG, "onActivityCreated");
		
		// The activity must implement DCTitleHost, or this cast throws.
		host = (DCTitleHost)getActivity();
		
		titleView.setText(host.getTitleWord());
		
		previewView.setVisibility(host.showPreviewBtn() ? View.VISIBLE : View.GONE);
		
		chooseAllView.setVisibility(host.showChooseAllBtn() ? View.VISIBLE : View.GONE);
		
		// Module type -1 starts the label as not all selected. Otherwise the label follows the
		// scanned category, and keeps its layout text if no category is found.
		if (host.getModuleType() != -1) {
			CategoryItem ci = DeepCleanManager
					.getScanPresenter(getActivity().getApplicationContext())
					.getHandler(host.getModuleType());
			if (ci != null) {
				TrashCategory tc = ci.findCategory(host.getContentType());
				if (tc != null) {
					updateChooseAllText(tc.isAllSelected());
				}
			}
		} else {
			updateChooseAllText(false);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils2.logVerbose(TAG, "onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils2.logVerbose(TAG, "onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtils2.logVerbose(TAG, "onDetach");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.preview_btn:
			if (previewEnabled) {
				DeepCleanReporter.reportCleanRun();
				host.previewClicked();
			}
			break;
		case R.id.choose_all_btn:
			if (previewEnabled) {
                // Reports the tap only for content types that have a statistics id other than -1.
                int trashType = TrashTypeUtils.getTrashStatId(host.getContentType());
                if (trashType != -1) {
                    DeepCleanReporter.reportItemFail(trashType);
                }
				// Example: the label shows the choose-all text, so isAllChosen is true. The host
				// is told to unselect everything and the label switches to the unchoose-all text.
				boolean choose = !isAllChosen();
				host.chooseAllClicked(choose);
				updateChooseAllText(choose);
			}
			break;
		case R.id.return_top_btn:
			// Back is not gated by previewEnabled.
			host.returnUp();
			break;
		default:
			break;
		}
	}

	/**
	 * true sets the choose-all text and false the unchoose-all text; does nothing before
	 * onCreateView.
	 */
	public void updateChooseAllText(boolean sign) {
		if (chooseAllView != null)
			chooseAllView.setText(getString(sign ? 
					R.string.deep_clean_dispose_choose_all : R.string.deep_clean_dispose_unchoose_all));
	}

	/**
	 * Called when the selection of the shown category changes; the choose-all label follows it.
	 */
	public void showSelectedSize(long selectedSize) {
		// The label is recomputed from the category's isAllSelected. Nothing happens before the
		// host is set, for module type -1, or when no category is found.
		if (host != null && host.getModuleType() != -1) {
			CategoryItem ci = DeepCleanManager
					.getScanPresenter(getActivity().getApplicationContext())
					.getHandler(host.getModuleType());
			TrashCategory tc = ci != null ? ci.findCategory(host.getContentType()) : null;
			if (tc != null) {
				updateChooseAllText(tc.isAllSelected());
			}
		}
	}

	/**
	 * Reads the selection state back from the label text; false before the view exists.
	 */
	private boolean isAllChosen() {
		return chooseAllView != null ? 
				chooseAllView.getText().toString().equals(getString(R.string.deep_clean_dispose_choose_all)) : false;
	}

	private static final String TAG = "DCTitleFragment";
	/**
	 * Assigned in onCreateView and null until then, which updateChooseAllText and isAllChosen
	 * check for.
	 */
	TextView titleView, chooseAllView, previewView;
}
