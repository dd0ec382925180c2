/*
 * Runnable that, when run, asks the BrainDataManager singleton for the stored context to query all
 * cards; the constructor only keeps the context for that later call.
 */
package com.baidu.mobileguardian;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;

final class ModuleInitTask implements Runnable {
    final Context context;

    ModuleInitTask(Context context) {
        this.context = context;
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        BrainDataManager.getInstance(context).queryAllCards();
    }
}
