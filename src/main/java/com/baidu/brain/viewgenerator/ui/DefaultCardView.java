/*
 * Plain card view adding only a context constructor to BaseCardView.
 */
package com.baidu.brain.viewgenerator.ui;

import android.content.Context;

public class DefaultCardView extends BaseCardView {

    public DefaultCardView(Context context) {
        super(context);
    }

}
