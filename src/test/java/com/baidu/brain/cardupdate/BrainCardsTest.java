package com.baidu.brain.cardupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.brain.CardItem;
import com.baidu.brain.R;
import com.baidu.brain.cache.datacache.CacheDataProvider;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The card pipeline as the app runs it: start, the server's replies to the "997" requests, the
 * cache provider, filtering, the home list, the card view and a click on it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrainCardsTest {
    static final String CARD = "{\"id\":\"11\",\"n\":\"tag\",\"t\":\"f\",\"st\":\"in\",\"tid\":\"ckfunin\","
            + "\"res\":[{\"aid\":\"r1\",\"t\":\"title\",\"attr\":[{\"la\":\"zh\",\"p\":\"清理加速\"}]},"
            + "{\"aid\":\"r2\",\"t\":\"actiontext\",\"attr\":[{\"la\":\"zh\",\"p\":\"打开\"}]}],"
            + "\"action\":[{\"id\":\"r2\",\"t\":\"OPEN_PAGE\",\"p\":\"<a><PKG>com.example.app</PKG>"
            + "<CLASS>com.example.app.Main</CLASS></a>\"}],"
            + "\"op\":{\"b\":\"2000-01-01 00:00:00\",\"e\":\"2099-01-01 00:00:00\",\"mp\":0,\"sp\":0,\"sf\":0,\"cr\":\"\"}}";
    // the same card again, but its show period is over: the date filter drops it
    static final String OLD_CARD = CARD.replace("\"11\"", "\"12\"").replace("2099-01-01", "2001-01-01");
    static final String CARDS = "{\"e\":101,\"r\":[{\"oid\":\"1\",\"sid\":\"home\",\"pro\":0,\"mc\":1,\"cc\":3,"
            + "\"ids\":[" + CARD + "," + OLD_CARD + "]}]}";

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void serverCardsReachHomeListViewAndClick() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CacheDataProvider.class, app.getPackageName() + ".brain.cache");
        // what MobileGuardianApp does: bair first, then the scheduled brain set-up
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(app), 3);
        BrainDataManager.getInstance(app).registerListener();
        assertTrue(AdManager.getInstance(app).startInstall("307", "1.3.0.1309", "1000", "zh", null, 0));

        // the server answers the card request; rank 0 exports go to the topic listeners
        new ContentRefreshCallback(CardContentUpdater.getInstance(app)).onResponse("997", 0, CARDS.getBytes("UTF-8"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return BrainDataManager.getInstance(app).getCards("1") != null;
            }
        });
        List<CardItem> cards = BrainDataManager.getInstance(app).getCards("1");
        assertEquals(1, cards.size());
        assertEquals("11", cards.get(0).getData().getId());
        assertEquals("清理加速", cards.get(0).getData().getTitle());

        final List<String> clicks = new ArrayList<String>();
        View view = AdManager.getInstance(app).getAdView(cards.get(0), new CardActionListener() {
            public void onClick(String actionId) {
                clicks.add(actionId);
            }

            public void onUserDealAction(String actionId, String templateId) {
            }
        });
        assertNotNull(view);
        assertEquals("清理加速", ((TextView) view.findViewById(R.id.brain_cK_ad_app_title)).getText().toString());
        TextView button = (TextView) view.findViewById(R.id.brain_cK_ad_app_action_btn);
        assertEquals("打开", button.getText().toString());

        // OPEN_PAGE opens the page the action names
        assertTrue(button.performClick());
        assertEquals(1, clicks.size());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent started = shadowOf(app).peekNextStartedActivity();
                return started != null && "com.example.app.Main".equals(started.getComponent().getClassName());
            }
        });
    }
}
