package com.baidu.bair.ext.svc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import com.baidu.bair.impl.svc.BairServiceStub;
import com.baidu.bair.impl.svc.IBairService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {

    /** Both core services hand out the bair service binder, which leads to the BPC channel. */
    @Test
    public void coreServicesBindToBairService() throws Exception {
        IBinder local = Robolectric.buildService(LocalBairService.class).create().get().onBind(new Intent());
        IBinder remote = Robolectric.buildService(RemoteBairService.class).create().get().onBind(new Intent());
        for (IBinder binder : new IBinder[] { local, remote }) {
            IBairService service = BairServiceStub.asInterface(binder);
            assertNotNull(service);
            assertNotNull(service.getBinder());
        }
        assertTrue(local == remote); // one shared service object per process
    }
}
