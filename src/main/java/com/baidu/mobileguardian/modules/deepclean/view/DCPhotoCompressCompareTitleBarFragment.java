/*
 * Title bar for the photo compare screen, with a return button and a label that advances to the
 * next comparison. Its host must be DCPhotoCompressCompareActivity, because onActivityCreated
 * casts to it. Show and hide animations alternate on each transaction once enabled. An idle flag,
 * cleared when an animation starts and set when it ends, lets the activity ignore taps during an
 * animation.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;

public class DCPhotoCompressCompareTitleBarFragment extends Fragment implements Animator.AnimatorListener, View.OnClickListener {

    private DCPhotoCompressCompareActivity activity;

    private boolean animEnabled = false;

    private boolean animFlipped = false;

    private boolean animIdle = true;

    public DCPhotoCompressCompareTitleBarFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dc_photo_compress_compare_titlebar, container, false);
        ImageButton returnBtn = (ImageButton) v.findViewById(R.id.dc_return_btn_id);
        TextView readDetails = (TextView) v.findViewById(R.id.dc_read_details_id);
        returnBtn.setOnClickListener(this);
        readDetails.setOnClickListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // The cast throws if the fragment is hosted by any other activity.
        activity = (DCPhotoCompressCompareActivity) getActivity();
    }

    public void setAnimEnabled(boolean b){
        animEnabled = b;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        Animator animator = null;
        // Returns null while animation is disabled, so the transaction uses no animation.
        // Otherwise the first call loads the enter resource, the next the exit resource, and so
        // on, ignoring the enter argument; this relies on show and hide strictly alternating.
        if(animEnabled){
            int animResId = animFlipped ? R.animator.dc_photo_compress_compare_frag_exit : R.animator.dc_photo_compress_compare_frag_enter;
            animator = AnimatorInflater.loadAnimator(getActivity(), animResId);
            animFlipped = !animFlipped;
            // Registering this fragment as listener is what updates animIdle.
            animator.addListener(this);
        }
        return animator;
    }

    @Override
    public void onAnimationStart(Animator animation){
        animIdle = false;
    }

    @Override
    public void onAnimationEnd(Animator animation){
        animIdle = true;
    }

    @Override
    public void onAnimationCancel(Animator animation){

    }

    @Override
    public void onAnimationRepeat(Animator animation){

    }

    public boolean getAnimIdle(){
        return animIdle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dc_return_btn_id:
                activity.returnUp();
                break;
            case R.id.dc_read_details_id:
                // The listener is detached while showOneCompare decodes the next pair and
                // reattached afterwards.
                v.setOnClickListener(null);

                DeepCleanReporter.reportCompressCompareNext();

                activity.showOneCompare();
                v.setOnClickListener(this);
                break;

        }
    }
}
