/*
 * When the system dialog reports that it has closed, sets the show screen's mReturnStyler to 3;
 * the code that reads mReturnStyler decides what that value means.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class ReturnStyleCallback2 implements SystemDialogListener {
    final AntispamShow show;

    ReturnStyleCallback2(AntispamShow show) {
        this.show = show;
    }

    @Override
    public void onDialogClosed() {
        show.mReturnStyler = 3;
    }

}
