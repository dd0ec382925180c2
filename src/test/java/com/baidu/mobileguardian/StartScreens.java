package com.baidu.mobileguardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVService;
import com.baidu.mobileguardian.modules.antivirus.presenter.ScanTaskManager;
import com.baidu.mobileguardian.modules.antivirus.view.AVScanMainActivity;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.View.SettingCenterActivity;
import com.baidu.mobileguardian.modules.usercenter.feedback.FeedbackManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;
import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.ufosdk.ui.FeedbackActivity;
import com.baidu.ufosdk.ui.FeedbackListActivity;
import com.baidu.ufosdk.ui.FeedbackViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * The start command (README): starts the stand-in server and points the app's server settings at
 * it, launches WelcomeActivity as the launcher does, follows the guide's "enter home" text to
 * MainActivity, and goes on from there as a user does: virus scan, check update, one-key optimize
 * with its cards, feedback. For each screen it prints its texts and saves a picture under
 * target/screens/; at the end it counts what the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    private static final String AVSERVICE = "com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS";
    private static final int INSTALL_DAYS = 30;

    @Test
    public void run() throws Exception {
        File store = new File("target/standin-store");
        for (File kind : files(store)) {
            for (File post : files(kind)) {
                post.delete(); // an earlier run's
            }
        }
        System.setProperty("standin.store", store.getPath());
        StandInServer standIn = StandInServer.start();
        System.clearProperty("standin.store");
        System.out.println("== stand-in server " + standIn.url("/") + ", store " + new File("target/standin-store").getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        standIn.pointAt(app);
        BairCoreSupport.onWifi(app); // the device on Wi-Fi
        LoopbackCloud.installApp(app, "com.example.virus"); // its APK's md5 is in the data's viruses.txt
        LoopbackCloud.installApp(app, "com.example.notes"); // not listed
        Calendar installed = Calendar.getInstance();
        installed.add(Calendar.DAY_OF_YEAR, -INSTALL_DAYS);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                installed.getTimeInMillis(); // the app itself installed some days ago (Robolectric leaves it 0, 1970)
        // a new process: the singletons an earlier test of the suite left go
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AVManager.class, ScanCacheDb.class,
                AppManager.class, FeedbackManager.class, MsgCenterCardManager.class);
        AppStartSupport.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        show("welcome", welcome, welcome.mViewList.get(0));
        ((ViewPager) welcome.findViewById(R.id.welcome_viewpager)).setCurrentItem(1, false);
        show("welcome-2", welcome, welcome.mViewList.get(1));

        welcome.mViewList.get(1).findViewById(R.id.enter_first_page).performClick();
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        show("home", main, main.getWindow().getDecorView());
        scan(app, main);
        update(main);
        optimize(main);
        feedback(main);
        standIn.stop();
        for (File kind : files(store)) {
            System.out.println("== stored " + kind.getName() + "/: " + files(kind).length + " files");
        }
    }

    /** Home's virus-scan entry opens the scan page; AVService's scan lists the risky apps. */
    private static void scan(Application app, MainActivity main) throws Exception {
        Intent bind = new Intent(AVSERVICE).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, AVService.class),
                Robolectric.buildService(AVService.class).create().get().onBind(bind));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        tap(main, "手机杀毒");
        AVScanMainActivity scan = next(main, AVScanMainActivity.class);
        waitFor(() -> scan.findViewById(R.id.scan_ret_danger_page).getVisibility() == View.VISIBLE
                || scan.findViewById(R.id.scan_ret_safe_page).getVisibility() == View.VISIBLE);
        show("virus-scan", scan, scan.getWindow().getDecorView());
    }

    /** The menu's user centre opens settings; "check update" offers the new version, and OK downloads it. */
    private static void update(MainActivity main) throws Exception {
        main.findViewById(R.id.home_btn_menu).performClick();
        idle(main, 1);
        show("user-centre", main, main.findViewById(R.id.user_center_fragment));
        assertEquals("已守护手机" + INSTALL_DAYS + "天", ((TextView) main.findViewById(R.id.install_time_text)).getText().toString());
        // the menu's rows read on the drawer's own background, not on the home page behind it
        int rowText = ((TextView) main.findViewById(R.id.pref_second_setting).findViewById(R.id.pref_title)).getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(rowText, ((ColorDrawable) main.findViewById(R.id.user_center_fragment).getBackground()).getColor()) >= 4.5);
        main.findViewById(R.id.pref_second_setting).performClick();
        SettingCenterActivity settings = next(main, SettingCenterActivity.class);
        idle(settings, 2); // the check the screen makes when it opens
        tap(settings, "检查更新");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        show("update-offer", settings, offer.getWindow().getDecorView());
        offer.findViewById(R.id.ok_btn_ver_upd).performClick();
        idle(settings, 3);
        show("update-download", settings, settings.getWindow().getDecorView());
        main.onBackPressed(); // closes the menu
        idle(main, 1);
    }

    /** Home's one-key button optimizes; the result page shows the server's cards. */
    private static void optimize(MainActivity main) throws Exception {
        main.findViewById(R.id.onekey_btn).performClick();
        waitFor(() -> main.findViewById(R.id.home_finish_score_layout).getVisibility() == View.VISIBLE);
        show("optimize-result", main, main.getWindow().getDecorView());
        main.onBackPressed();
    }

    /** The user centre's feedback: one sent, its reply, and "my feedback" lists it. */
    private static void feedback(MainActivity main) throws Exception {
        main.findViewById(R.id.home_btn_menu).performClick();
        idle(main, 1);
        main.findViewById(R.id.pref_manage).performClick();
        FeedbackViewPagerActivity pager = next(main, FeedbackViewPagerActivity.class);
        tap(pager, "我要反馈");
        ((TextView) find(pager.getWindow().getDecorView(), "请描述您遇到的问题")).setText("应用打开很慢");
        show("feedback", pager, pager.getWindow().getDecorView());
        tap(pager, "提交");
        waitFor(() -> shadowOf(pager).peekNextStartedActivity() != null);
        FeedbackActivity chat = next(pager, FeedbackActivity.class);
        waitFor(() -> find(chat.getWindow().getDecorView(), "应用打开很慢") != null);
        show("feedback-sent", chat, chat.getWindow().getDecorView());
        tap(chat, "我的反馈");
        FeedbackListActivity list = next(chat, FeedbackListActivity.class);
        waitFor(() -> find(list.getWindow().getDecorView(), "应用打开很慢") != null);
        show("my-feedback", list, list.getWindow().getDecorView());
    }

    /** The screen that the last tap started, as the system starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the text the user sees: the view that takes the click, it or one that holds it. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view that shows the text (or has it as its hint), or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the screens (the main looper, in steps of 0.2 s of their time) until done, at most 60 s. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Runs the screens for some seconds, drawing the activity's window as the device does (menus slide). */
    private static void idle(Activity activity, int seconds) throws Exception {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static File[] files(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    /** Prints the texts of view (a page, or the window) and saves a picture of its whole window. */
    private static void show(String name, Activity activity, View texts) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(texts);
        View view = texts.getRootView();
        int w = 1080, h = 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   picture: " + new File(dir, name + ".png").getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
