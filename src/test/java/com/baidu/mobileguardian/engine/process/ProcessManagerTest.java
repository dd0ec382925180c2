package com.baidu.mobileguardian.engine.process;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ProcessManagerTest {

    @Before
    public void setUp() throws Exception {
        // MobileGuardianApp installs the bair services in every process before any engine runs
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "no_channel"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 3);
        resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        resetSingletons();
    }

    /** Both singletons keep the context (and receiver) of the first test that used them. */
    private static void resetSingletons() throws Exception {
        for (Class<?> singleton : new Class<?>[] {ProcessManager.class, ProcessService.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Protected list from app_control.db; a change is stored and broadcast, and kill reaches the system. */
    @Test
    public void protectedTypeChangeIsReloadedAndKillReachesActivityManager() {
        Context context = RuntimeEnvironment.getApplication();
        ProcessManager manager = ProcessManager.getInstance(context);
        ProcessService service = ProcessService.getInstance(context);
        assertEquals(2, service.getProtectedType("com.tencent.mm"));

        manager.setProcessType("com.example.game", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.getProtectedType("com.example.game"));

        manager.setProcessType("com.tencent.mm", -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getProtectedType("com.tencent.mm"));

        ProcessItem item = new ProcessItem();
        item.packageName = "com.example.game";
        final ProcessItem[] killed = new ProcessItem[1];
        manager.killProcess(item, new ProcessKillCallback() {
            @Override
            public void onKilled(ProcessItem processItem) {
                killed[0] = processItem;
            }
        });
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertEquals(item, killed[0]);
    }

    /** An app_control.db of version 1 keeps its protected apps through the upgrade to version 2. */
    @Test
    public void protectedAppsSurviveUpgradeFromVersionOne() {
        Context context = RuntimeEnvironment.getApplication();
        File dbFile = context.getDatabasePath("app_control.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE apprunning(p_name TEXT, p_type INTEGER)");
        ContentValues values = new ContentValues();
        values.put("p_name", "com.example.kept");
        values.put("p_type", 2);
        db.insert("apprunning", null, values);
        db.setVersion(1);
        db.close();

        assertEquals(2, ProcessService.getInstance(context).getProtectedType("com.example.kept"));
    }
}
