/*
 * When a row's swipe-delete animation finishes, reloads the trust list and then clears
 * mRemoveBtnClick. Refreshes skipped during the animation are covered by this one, and later
 * engine changes refresh the list again.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.swipemenu.OnSwipeDeleteListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class TrustSwipeDeleteListener implements OnSwipeDeleteListener {
    final AVTrustActivity activity;

    TrustSwipeDeleteListener(AVTrustActivity activity_) {
        activity = activity_;
        Class<Hack> hackClass = Hack.class;
    }
    
    @Override
    public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu, int index) {
        activity.notifyChange();
        activity.mRemoveBtnClick = false;
    }
}
