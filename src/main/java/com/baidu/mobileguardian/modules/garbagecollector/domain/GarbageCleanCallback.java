package com.baidu.mobileguardian.modules.garbagecollector.domain;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.CleanCallback;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

/**
 * Callback handed to TrashCleaner. cleanAll cleans every app's cache, cleanPath the cache of the
 * one package it is given; cleanPhoto and cleanFile always return false.
 */
public class GarbageCleanCallback implements CleanCallback {

    private Context context;

    public GarbageCleanCallback(Context context){
        this.context = context;
        // References the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public boolean cleanPhoto(PhotoTrash photoTrash, String s, boolean b) {
        return false;
    }

    @Override
    public void cleanPath(String s) {
        CacheCleaner.clean(s);
    }

    @Override
    public boolean cleanFile(String s) {
        return false;
    }

    @Override
    public void cleanAll() {
        // Any exception from CacheCleaner is swallowed, so cleanAll never reports a failure to its
        // caller.
        try{
            CacheCleaner.clean(context);
        }catch(Exception ex) {}
    }

    @Override
    public void cleanSpace(long id) {

    }
}
