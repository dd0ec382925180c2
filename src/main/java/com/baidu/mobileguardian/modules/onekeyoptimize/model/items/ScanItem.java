/*
 * Base for the one-key optimize entries: it holds the shared context and handler, per-entry score,
 * title and summary arrays, and a cancel flag that optimize loops poll. The constructor calls
 * init() before any subclass constructor body runs, so init() may rely only on these base fields.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import com.baidu.bairInject.Hack;

import java.lang.ref.WeakReference;

public abstract class ScanItem {
    protected Context context;
    protected Handler handler;
    protected WeakReference<Activity> activityRef;

    /**
     * Default entry count that subclasses' init() reads to size their arrays; a subclass must
     * change it inside init() for the change to take effect.
     */
    protected int itemCount = 1;
    protected int[] scores;
    protected String[] titles;
    protected String[] summaries;
    protected volatile boolean cancelled;

    public ScanItem(Context context, Handler handler, Activity activity) {
        this.context = context;
        this.handler = handler;
        this.activityRef = new WeakReference<Activity>(activity);
        init();
        Class<Hack> hackClass = Hack.class;
    }

    public abstract void init();
    public abstract void onPrepare();
    public abstract void scan();
    public abstract void optimize();

    public synchronized void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public boolean isEnabled(){
        return false;
    }

    public void onResume() {
    }

    public int getItemCount() {
        return itemCount;
    }

    public int[] getScores() {
        return scores;
    }

    public void addView(LinearLayout root) {
    }
}
