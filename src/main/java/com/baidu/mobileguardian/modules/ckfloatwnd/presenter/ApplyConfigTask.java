/*
 * Runnable that calls presenter.applyConfig. FloatWndPresenter.onChange posts it to the main
 * looper, so the config is applied on the main thread.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import com.baidu.bairInject.Hack;

class ApplyConfigTask implements Runnable {
    final FloatWndPresenter presenter;

    ApplyConfigTask(FloatWndPresenter presenter) {
        this.presenter = presenter;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        presenter.applyConfig();
    }
}
