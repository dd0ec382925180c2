/*
 * When the system dialog closes, sets the page's mReturnStyler field to 3.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class ReturnStyleCallback implements SystemDialogListener {
    final AntispamMarkDetailsPage page;

    ReturnStyleCallback(AntispamMarkDetailsPage page) {
        this.page = page;
    }

    @Override
    public void onDialogClosed() {
        page.mReturnStyler = 3;
    }

}
