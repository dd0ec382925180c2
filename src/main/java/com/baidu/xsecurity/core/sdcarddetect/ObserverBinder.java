/*
 * Binder returned by SDCardFileObserverService.onBind; it holds the service, so a client bound in
 * the same process can reach it.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import android.os.Binder;

import com.baidu.bairInject.Hack;

public final class ObserverBinder extends Binder {
    final SDCardFileObserverService service;

    public ObserverBinder(SDCardFileObserverService service) {
        this.service = service;
        Class<Hack> hackClass = Hack.class;
    }
}
