/*
 * Base for scan items. The constructor stores the application context and listener, then calls the
 * subclass's init, so subclass setup runs before the subclass constructor body. notifyRisks and
 * notifyPaths forward to the listener with the item index the subclass supplies, and do nothing
 * when the listener is null.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.item;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.List;

public abstract class ScanItem {
    /**
     * Set from start's autoFix argument and checked before found risks are cached.
     */
    protected boolean scanning;
    protected Context context;
    protected ScanItemListener listener;

    public ScanItem(Context context, ScanItemListener listener) {
        super();
        // Keeps the application context, not the one passed by the caller.
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Overrides of init run here, before any subclass field initializers, which would
        // overwrite values set in init.
        init();
        Class<Hack> hackClass = Hack.class;
    }

    public abstract void start(boolean autoFix);

    public abstract void pause();

    public abstract void cancel();

    protected abstract void init();

    protected abstract void prepareScanPaths();

    protected void notifyRisks(List<Risk> risks, int itemIndex) {
        if (listener != null) {
            listener.onRisksFound(risks, itemIndex);
        }
    }

    protected void notifyPaths(List<String> paths, int itemIndex) {
        if (listener != null) {
            listener.onPathsPrepared(paths, itemIndex);
        }
    }
}
