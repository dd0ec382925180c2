package com.baidu.mobileguardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.brain.CardItem;
import com.baidu.brain.cardprovider.independent.IndependentCard;
import com.baidu.brain.cardprovider.model.CardDataGroupBuilder;
import com.baidu.brain.cardprovider.model.CardDescriptorBuilder;
import com.baidu.brain.cardprovider.model.CardScheduleBuilder;
import com.baidu.brain.cardprovider.model.CardStrategyBuilder;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.BdDrawerLayout;
import com.baidu.mobileguardian.modules.floatpermission.OpenPermissionActivity;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.View.MsgCenterActivity;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The home screen's jobs beside the one-key list, each through MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;

    private MainActivity home() {
        app = AppStartSupport.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // process singletons outlive the activity: the card list, and the app manager that the
        // home screen's start set listening on this test's application
        MsgCenterCardManager.getInstance().getCards().clear();
        Field f = AppManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A message-centre card as brain delivers it; its schedule's show count is its level. */
    private static CardItem card(String id, int level) {
        IndependentCard card = new IndependentCard();
        card.setId(id);
        card.setSchedule(new CardScheduleBuilder().setBeginTime("2000-01-01 00:00:00")
                .setEndTime("2099-12-31 23:59:59").setShowCount(level).build());
        card.putGroup("title", new CardDataGroupBuilder().setId("title").setName("title").addItem("all", "p", "新消息").build());
        card.putDescriptor("img", new CardDescriptorBuilder().setId("img").setTitle("NO_ACTION").build());
        return new CardItem(new CardStrategyBuilder().setId("independent").build(), card);
    }

    /** One second of frames: the drawer slides as the screen is drawn. */
    private static void frames(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    @Test
    public void optimizeScrollsTheBarrage() throws Exception {
        MainActivity activity = home();
        activity.findViewById(R.id.onekey_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_content_barrage).getVisibility());
        assertEquals(activity.getString(R.string.home_page_opt_topbar_text),
                ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());

        // the first finished item scrolls up in the last barrage line
        TextView first = (TextView) activity.findViewById(R.id.textView11);
        for (int i = 0; i < 100 && first.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, first.getVisibility());
        assertTrue(first.getText().length() > 0);
    }

    @Test
    public void menuButtonOpensTheDrawerWithTheUserCentre() {
        MainActivity activity = home();
        BdDrawerLayout drawer = (BdDrawerLayout) activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.home_btn_menu).performClick();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertNotNull(activity.getFragmentManager().findFragmentById(R.id.user_center_fragment).getView());

        activity.onBackPressed();
        frames(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void messageButtonOpensTheCentreAndUnreadCardsShowTheRedDot() {
        MainActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.mc_short_cut_red_dot).getVisibility());
        activity.findViewById(R.id.home_btn_message).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MsgCenterActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        // unread cards mark the buttons on the next resume: level 2 the menu, level 0 the message button
        MsgCenterCardManager.getInstance().getCards().add(card("menu1", 2));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_mc_red_dot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mc_short_cut_red_dot).getVisibility());
        MsgCenterCardManager.getInstance().getCards().add(card("mc1", 0));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mc_short_cut_red_dot).getVisibility());
    }

    @Test
    public void arrivedCardPopsUpTheMessageBoxUntilBack() {
        MainActivity activity = home();
        controller.pause();
        MsgCenterCardManager.getInstance().getCards().add(card("box1", 0));
        activity.onCardArrived("4", MsgCenterCardManager.getInstance().getCards());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mcMsgBoxFragment.isAdded());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.home_btn_message).getVisibility());

        controller.resume();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.mcMsgBoxFragment.isAdded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_btn_message).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadedUpdateIsOfferedOnceAndInstalls() throws Exception {
        app = AppStartSupport.start();
        File apk = new File(VerUpdateUtil.getDownloadPath());
        apk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        out.write("new package".getBytes());
        out.close();
        PackageInfo newer = new PackageInfo();
        newer.packageName = app.getPackageName();
        newer.versionName = "2.0.0";
        newer.versionCode = Integer.MAX_VALUE;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), newer);
        // what an earlier check saved
        SharedPrefsManager.getInstance().putString(app, VerUpdateChecker.cfgFileName, "newVerStr", "2.0.0");
        SharedPrefsManager.getInstance().putString(app, VerUpdateChecker.cfgFileName, "newVerDetail", "修复问题");

        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.ver_upd_dlg_content)).getText().toString();
        assertTrue(text, text.startsWith("版本号：2.0.0") && text.endsWith("修复问题"));

        dialog.findViewById(R.id.ok_btn_ver_upd).performClick();
        assertFalse(dialog.isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());

        // the version is offered once
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        apk.delete();
    }

    @Test
    public void newVersionFoundByTheCheckMarksTheMenu() {
        MainActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.menu_ver_update_red_dot).getVisibility());
        // the updater's answer to the check that onResume started
        VerUpdateInfo info = new VerUpdateInfo();
        info.setSuccess(true);
        info.setInfo(null, 0, 1024, 0, "2.0.0", "修复问题", "http://127.0.0.1:9/new.apk", 0);
        activity.mVerUpdate.onInfoReceived(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_ver_update_red_dot).getVisibility());
        assertEquals("2.0.0", SharedPrefsManager.getInstance().getString(app, VerUpdateChecker.cfgFileName, "newVerStr", ""));
    }

    @Test
    public void floatPermissionButtonShowsWithoutThePermissionAndOpensTheGuide() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = home();
        View button = activity.findViewById(R.id.float_window_permission);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("comeFrom", false));
        assertEquals(OpenPermissionActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(View.INVISIBLE, button.getVisibility());
    }
}
