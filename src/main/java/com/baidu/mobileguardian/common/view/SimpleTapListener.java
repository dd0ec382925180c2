package com.baidu.mobileguardian.common.view;

import android.view.MotionEvent;

/**
 * Tap callbacks that carry the motion event that triggered them: onDown for the press, onSingleTap
 * for the release.
 */
public interface SimpleTapListener {
	
    /**
     * Notified when a tap occurs with the down {@link android.view.MotionEvent}
     * that triggered it.
     *
     * @param e The down motion event.
     */
   boolean onDown(MotionEvent e);
   /**
    * Notified when a tap occurs with the up {@link android.view.MotionEvent}
    * that triggered it.
    *
    * @param e The up motion event that completed the first tap
    */
   boolean onSingleTap(MotionEvent e);
	
}
