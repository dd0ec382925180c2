/*
 * Holds the views of one CategoryAdapter grid cell, along with key, the category type the cell was
 * last bound to.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class GridItemHolder {

    /**
     * Stays -1 until the cell is bound. CategoryAdapter removes no mapping for a holder with this
     * value.
     */
    public int key = -1;

    public ImageView icon;
    public TextView title;
    public TextView status;

    public TextView sizeText;
    public TextView countText;
    public ProgressBar progressBar;

    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;

}
