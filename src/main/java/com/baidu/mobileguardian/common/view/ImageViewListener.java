/*
 * Callbacks through which an image view reports zoom scale, drag offsets, immersion changes and
 * smallest-size state.
 */
package com.baidu.mobileguardian.common.view;

import android.view.View;

public interface ImageViewListener {
    void isInSmallestSize(boolean zfoldersize);
    void zoomImage(View view,double scale);
    void onMoveImage(View view, float deltaX, float deltaY);
    void beInImmersion(View view,boolean immersion);
}
