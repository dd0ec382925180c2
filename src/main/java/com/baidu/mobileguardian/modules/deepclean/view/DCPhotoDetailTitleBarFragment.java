/*
 * Title bar over the photo pager. It shows the current photo's date, size and selected state, read
 * from the hosting DCPhotoDetailActivity, and lets the user go back or toggle the photo's
 * selection. The activity calls updateInfo whenever the page scrolls. Show and hide animators
 * alternate between an in and an out animator, and animationIdle lets the activity wait for one to
 * end before toggling again. onDisposeProgressChange blocks selection clicks from progress 0 until
 * progress 1.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

public class DCPhotoDetailTitleBarFragment extends Fragment implements Animator.AnimatorListener, View.OnClickListener, DeepCleanListener {
	/**
	 * Set only when the host is a DCPhotoDetailActivity; updateInfo and both click cases read from
	 * it.
	 */
	DCPhotoDetailActivity activity;
	
	private View chooseView;
	private TextView titleView, sizeView;
	private CheckBox chooseBox;
	private ImageButton backButton;
	
	/**
	 * Photo last read from the activity; the selection click does nothing while it is null.
	 */
	private PhotoTrashItem image;
	private boolean animationEnabled = false;
	private boolean clickable = true;

	public DCPhotoDetailTitleBarFragment() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dc_photo_detail_title_fragment, container, false);

		backButton = (ImageButton)view.findViewById(R.id.title_image);
		titleView = (TextView)view.findViewById(R.id.title_time);
		sizeView = (TextView)view.findViewById(R.id.title_size);
		chooseView = view.findViewById(R.id.title_choose);
		chooseBox = (CheckBox)view.findViewById(R.id.title_choose_btn);
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The first fill of the fields happens once the activity exists; later fills come from the
		// activity on each page scroll.
		if (getActivity() instanceof DCPhotoDetailActivity) {
			activity = (DCPhotoDetailActivity)getActivity();
			updateInfo();
		}
		backButton.setOnClickListener(this);
		chooseView.setOnClickListener(this);
	}
	
	/**
	 * A null title or size shows a fixed placeholder text instead.
	 */
	public void updateInfo() {
		image = activity.getImageInfo();
		String title = activity.getTitleWord();
		titleView.setText(title == null ? "can't find" : title);
		String size = activity.getCurImageSize();
		sizeView.setText(size == null ? "can't find" : size);
		chooseBox.setChecked(activity.isCurImageSellected());
	}
	
	/**
	 * Picks the next animator: false loads the in animator and true the out one, flipped each time
	 * an animator is made.
	 */
	private boolean animationToggle = false;
	public void setAnimationEnabled(boolean enable) {
		animationEnabled = enable;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_image:
			// Stops any running dispose before leaving the screen.
			DeepCleanManager.getInstance().stopDispose();
			activity.returnUp();
			break;
		case R.id.title_choose:
			// Sends the opposite of the box's current state for the current image id, then flips
			// the box locally to match. Example: an unchecked box sends true and becomes checked.
			if (clickable && image != null && activity != null) {
				DeepCleanManager
				.getInstance()
				.updateItemSize(
						activity.getModuleType(),
						activity.getContentType(),
						activity.getCurImageId(),
						!chooseBox.isChecked());
				
				chooseBox.setChecked(chooseBox.isChecked() ? false : true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
		Animator ator = null;
		// With animations disabled it returns null and leaves the toggle unflipped, so in and out
		// stay paired only while enabled.
		if (animationEnabled) {
			ator = AnimatorInflater.loadAnimator(getActivity(),
					animationToggle ? R.animator.dc_photo_detail_title_ator_out :
							R.animator.dc_photo_detail_title_ator_in);
			animationToggle = !animationToggle;
			ator.addListener(this);
		}
		return ator;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		animationIdle = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		animationIdle = true;
	}

	@Override
	public void onAnimationCancel(Animator animation) {}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	/**
	 * True when no show or hide animator is running; the activity checks it before toggling the
	 * bars.
	 */
	private boolean animationIdle = true;
	public boolean isAnimationIdle() {
		return animationIdle;
	}

	@Override
	public void onDataChange(int groupId, int childId) {
		
	}

	@Override
	public void onSelectChange(int groupId, long childId) {
		
	}

	@Override
	public void onProgressChange(int totalSize, double processedCount) {
		
	}

	@Override
	public void onDisposeProgressChange(double percent) {
		// Only 0 and 1 change clickable; values in between keep the current state.
		if (percent == 0) {
			clickable = false;
		} else if (percent == 1) {
			clickable = true;
		}
	}

	@Override
	public void onDisposeFailed(int moduleId) {
		
	}
}
