/*
 * Process-wide singleton that attaches the antispam module's two observers to the shared receiver
 * hub: module updates on subject 2 and cloud control messages on subject 3. init creates and
 * registers each observer only while its subject field is null, so repeated calls do not register
 * twice. uninit unregisters both and clears the fields, so a later init registers afresh. The
 * observers read the stored context back through their owner field.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverSubject;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class ReceiverRegistry {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ReceiverRegistry instance = null;

    private ModuleUpdateObserver moduleUpdateObserver;
    private CloudControlObserver cloudControlObserver;

    private ReceiverSubject moduleUpdateHub;
    private ReceiverSubject cloudControlHub;

    /**
     * Package-private so the observers can read it as owner.context.
     */
    Context context;

    public ReceiverRegistry(Context context) {
        this.context = context;
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    /**
     * Only the first caller's context is kept; later callers get the same instance whatever
     * context they pass.
     */
    public static ReceiverRegistry getInstance(Context context) {
        if (instance == null) {
            // Locks on ReceiverHub.class rather than this class, so creation is serialized with
            // any other code that locks on that class.
            synchronized (ReceiverHub.class) {
                if (instance == null) {
                    instance = new ReceiverRegistry(context);
                }
            }
        }
        return instance;
    }

    public void init() {
        LogUtils2.logDebug(getClass().getName(), "init");
        if (moduleUpdateHub == null) {
            moduleUpdateHub = ReceiverHub.getInstance(context).getSubject(2);
            moduleUpdateObserver = new ModuleUpdateObserver(this);
            // If getSubject returns null, the subject field stays null and the next init call
            // retries this subject.
            if (null != moduleUpdateHub && null != moduleUpdateObserver) {
                moduleUpdateHub.register(moduleUpdateObserver);
            }
        }
        if (cloudControlHub == null) {
            cloudControlHub = ReceiverHub.getInstance(context).getSubject(3);
            cloudControlObserver = new CloudControlObserver(this);
            if (null != cloudControlHub && null != cloudControlObserver) {
                cloudControlHub.register(cloudControlObserver);
            }
        }
    }

    public void uninit() {
        LogUtils2.logDebug(getClass().getName(), "uninit");
        // Each observer is unregistered before its fields are cleared; nulling first would skip
        // the unregister call and leave the old observer attached to the hub.
        if (null != moduleUpdateHub && null != moduleUpdateObserver) {
            moduleUpdateHub.unregister(moduleUpdateObserver);
        }
        if (null != moduleUpdateObserver) {
            moduleUpdateObserver = null;
        }
        if (null != moduleUpdateHub) {
            moduleUpdateHub = null;
        }
        if (null != cloudControlHub && null != cloudControlObserver) {
            cloudControlHub.unregister(cloudControlObserver);
        }
        if (null != cloudControlObserver) {
            cloudControlObserver = null;
        }
        if (null != cloudControlHub) {
            cloudControlHub = null;
        }
    }
}
