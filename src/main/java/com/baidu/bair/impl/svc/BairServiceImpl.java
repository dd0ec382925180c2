/*
 * Service-side IBairService implementation: a lazily created singleton that keeps the Context it
 * was created with. It answers getBinder with the BpcRemoteManager instance, which BairServiceStub
 * writes back to clients; handleEvent ignores its arguments.
 */
package com.baidu.bair.impl.svc;

import android.content.Context;
import android.os.IBinder;

import com.baidu.bair.impl.svc.bpc.binder.BpcRemoteManager;
import com.baidu.bairInject.Hack;

public class BairServiceImpl extends BairServiceStub {

    private Context context;
    private static BairServiceImpl instance;

    private BairServiceImpl(Context ctx) {
        context = ctx;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public Context getContext() {
        return context;
    }

    /**
     * RuntimeParcelable passes null here, so its Context comes from whichever call created the
     * instance first.
     */
    public static BairServiceImpl getInstance(Context ctx) {
        if (instance == null) {
            synchronized (BairServiceImpl.class) {
                instance = new BairServiceImpl(ctx);
            }
        }
        return instance;
    }

    @Override
    public void handleEvent(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue) {

    }

    @Override
    public IBinder getBinder() {
        return BpcRemoteManager.getInstance();
    }
}
