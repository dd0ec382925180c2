/*
 * Builds an ObjectAnimator that moves a view along Y or X by an amount derived from the screen
 * size and the view's current on-screen position. Directions 1 and 2 act on translationY, and 3
 * and 4 act on translationX. Any other value returns null.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class SlideAnimations {
    public static ObjectAnimator createSlideAnimator(Context context, View view, int direction) {
        WindowManager windowManager = (WindowManager)context.getSystemService("window");
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int[] location = new int[2];
        // location[0] is x and location[1] is y, in screen pixels. Both are taken now, so the
        // view's position at the time of this call fixes the end value.
        view.getLocationOnScreen(location);
        ObjectAnimator animator = null;
        switch(direction) {
            case 1:
                animator = createTranslationYAnimator(view, location[1], screenHeight, true);
                break;
            case 2:
                animator = createTranslationYAnimator(view, location[1], screenHeight, false);
                break;
            case 3:
                animator = createTranslationXAnimator(view, location[0], screenWidth, false);
                break;
            case 4:
                animator = createTranslationXAnimator(view, location[0], screenWidth, true);
        }

        return animator;
    }

    private static ObjectAnimator createTranslationYAnimator(View view, int position, int screenSize, boolean forward) {
        // The end value is an absolute translation, not an offset. Forward gives screenSize −
        // position, and otherwise position − screenSize; a height of 1920 and a top of 1500 give
        // 420 or −420.
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getTranslationY(), (float)(forward?screenSize - position:position - screenSize)});
    }

    private static ObjectAnimator createTranslationXAnimator(View view, int position, int screenSize, boolean forward) {
        // The same rule applies on X: direction 4 uses width − x and direction 3 uses x − width.
        return ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), (float)(forward?screenSize - position:position - screenSize)});
    }
}
