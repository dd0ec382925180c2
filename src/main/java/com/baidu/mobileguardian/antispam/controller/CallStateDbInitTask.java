/*
 * Runnable posted by CallStateService that, when run, calls updateAll on the antispam data helper
 * for the service's application context, so this work runs from the thread pool rather than inside
 * onCreate.
 */
package com.baidu.mobileguardian.antispam.controller;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;

class CallStateDbInitTask implements Runnable {

    final CallStateService service;

    CallStateDbInitTask(CallStateService service) {
        this.service = service;
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        AntiSpamDataHelper.getInstance(service.getApplicationContext()).updateAll();
    }

}
