package com.baidu.mobileguardian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start command (README): starts the stand-in server and points the app's server settings at
 * it, launches WelcomeActivity as the launcher does, follows the guide's "enter home" text to
 * MainActivity, and for each screen prints its texts and saves a picture under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {

    @Test
    public void run() throws Exception {
        System.setProperty("standin.store", "target/standin-store");
        StandInServer standIn = StandInServer.start();
        System.clearProperty("standin.store");
        System.out.println("== stand-in server " + standIn.url("/") + ", store " + new File("target/standin-store").getAbsolutePath());
        Application app = RuntimeEnvironment.getApplication();
        standIn.pointAt(app);
        BairCoreSupport.onWifi(app); // the device on Wi-Fi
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
        standIn.stop();
    }

    /** Prints the texts of view (a page, or the window) and saves a picture of the whole window. */
    private static void show(String name, Activity activity, View texts) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(texts);
        View view = activity.getWindow().getDecorView();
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
