package com.baidu.brain.cardupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.LocalBairService;
import com.baidu.bair.ext.svc.RemoteBairService;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.impl.svc.BairServiceImpl;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.brain.CardItem;
import com.baidu.brain.CardsListener;
import com.baidu.brain.R;
import com.baidu.brain.cache.datacache.CacheDataProvider;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.usercenter.UserCenterFragment;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.View.MsgBoxFragment;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.View.MsgCenterActivity;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * The card pipeline as the app runs it: start, the server's reply to the "997" request, the cache
 * provider, filtering, the home list and the query, the card view, its statistics and a click.
 * The tests run in name order: the click goes through the dispatch thread that the brain starts
 * once per process, in the first test.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BrainCardsTest {
    static final String CARD = "{\"id\":\"11\",\"n\":\"tag\",\"t\":\"f\",\"st\":\"in\",\"tid\":\"ckfunin\","
            + "\"res\":[{\"aid\":\"r1\",\"t\":\"title\",\"attr\":[{\"la\":\"zh\",\"p\":\"清理加速\"}]},"
            + "{\"aid\":\"r2\",\"t\":\"actiontext\",\"attr\":[{\"la\":\"zh\",\"p\":\"打开\"}]}],"
            + "\"action\":[{\"id\":\"r2\",\"t\":\"OPEN_PAGE\",\"p\":\"<a><PKG>com.example.app</PKG>"
            + "<CLASS>com.example.app.Main</CLASS></a>\"}],"
            + "\"op\":{\"b\":\"2000-01-01 00:00:00\",\"e\":\"2099-01-01 00:00:00\",\"mp\":0,\"sp\":0,\"sf\":0,\"cr\":\"\"}}";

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

    private Application app;
    private StandInServer standIn;


    @Before
    public void setUp() throws Exception {
        // what MobileGuardianApp does: bair first (its core in this process, on Wi-Fi), then the
        // scheduled brain set-up
        app = BairCoreSupport.startCore();
        // the brain's statistics singleton keeps the reporter of the framework it first met
        java.lang.reflect.Field stats = StatReporter.class.getDeclaredField("instance");
        stats.setAccessible(true);
        stats.set(null, null);
        Robolectric.setupContentProvider(CacheDataProvider.class, app.getPackageName() + ".brain.cache");
        // binding the bair service returns its binder, as on a device
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteBairService.class),
                BairServiceImpl.getInstance(app));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalBairService.class),
                BairServiceImpl.getInstance(app));
        BrainDataManager.getInstance(app).registerListener();
        // the app's servers are set before its start: the brain's start (once per process) asks the
        // stand-in for its exports and their cards itself
        standIn = StandInServer.start();
        standIn.pointAt(app);
        assertTrue(AdManager.getInstance(app).startInstall("307", "1.3.0.1309", "1000", "zh", null, 0));
    }

    @Test
    public void serverCardsReachHomeListViewAndClick() throws Exception {
        // the brain's start asks the stand-in for its exports, then for the cards of export 1, which
        // it answers from its data (cards.json: card 11 and card 12, whose show period is over: the
        // date filter drops it); rank 0 exports go to the topic listeners. Each answer registers
        // export 1 again and would take the place of the query below while its cards load, so the
        // test sends no request of its own.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return BrainDataManager.getInstance(app).getCards("1") != null;
            }
        });
        List<CardItem> cards = BrainDataManager.getInstance(app).getCards("1");
        assertEquals(1, cards.size());
        assertEquals("11", cards.get(0).getData().getId());
        assertEquals("清理加速", cards.get(0).getData().getTitle());

        // the later query (ModuleInitTask -> queryAllCards) asks for the same export and gets it too
        final List<List<CardItem>> answers = new ArrayList<List<CardItem>>();
        AdManager.getInstance(app).install("1", new CardsListener() {
            public void onCards(List<CardItem> items) {
                answers.add(items);
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !answers.isEmpty();
            }
        });
        assertEquals("11", answers.get(0).get(0).getData().getId());
        assertEquals(1, answers.get(0).size());

        // statistics: the card records (theme 923) that the views report on the UI thread
        final List<Integer> stats = new ArrayList<Integer>();
        BairFacade.getInstance().getProcessInfo().getReporter(new AppInfo2("310", "1.0.0.367", "zh", "1000"))
                .setFilter(new ReportFilter() {
                    public boolean isFiltered(int id) {
                        if (id == 923 && Looper.myLooper() == Looper.getMainLooper()) {
                            stats.add(id);
                        }
                        return false;
                    }
                });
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
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // shown: product, export and card id
        assertEquals(3, stats.size());

        // OPEN_PAGE opens the page the action names
        assertTrue(button.performClick());
        assertEquals(1, clicks.size());
        // clicked: product, export and card id
        assertEquals(6, stats.size());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent started = shadowOf((Application) CommonConfig.instance.getContext()).peekNextStartedActivity();
                return started != null && "com.example.app.Main".equals(started.getComponent().getClassName());
            }
        });
        BairFacade.getInstance().getProcessInfo().getReporter(new AppInfo2("310", "1.0.0.367", "zh", "1000"))
                .setFilter(null);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Message-centre cards (export "4", level from "mp"): a level-2 card marks the drawer's
     * message-centre row, a level-0 card pops up in the home page's box, which marks it read, and
     * the message centre lists both and marks them all read.
     */
    @Test
    public void topicFourCardsMarkTheDrawerPopUpInTheBoxAndFillTheCentre() throws Exception {
        // a process singleton that registers with the receiver hub of its time
        java.lang.reflect.Field f = MsgCenterCardManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        int container = com.baidu.mobileguardian.R.id.container;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(home);
        root.setId(container);
        home.setContentView(root);
        UserCenterFragment drawer = new UserCenterFragment();
        home.getFragmentManager().beginTransaction().add(container, drawer).commitNow();

        String box = CARD.replace("\"11\"", "\"41\"");
        String menu = CARD.replace("\"11\"", "\"42\"").replace("\"mp\":0", "\"mp\":2");
        String reply = "{\"e\":101,\"r\":[{\"oid\":\"4\",\"sid\":\"mc\",\"pro\":0,\"mc\":2,\"cc\":3,"
                + "\"ids\":[" + box + "," + menu + "]}]}";
        new ContentRefreshCallback(CardContentUpdater.getInstance(app)).onResponse("997", 0, reply.getBytes("UTF-8"));
        final MsgCenterCardManager centre = MsgCenterCardManager.getInstance();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return centre.getCardById("41") != null && centre.getCardById("42") != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        View row = drawer.getView().findViewById(com.baidu.mobileguardian.R.id.pref_message_center);
        assertEquals(View.VISIBLE, row.findViewById(com.baidu.mobileguardian.R.id.red_point_icon).getVisibility());
        assertTrue(centre.hasMcRedDot());

        MsgBoxFragment popup = new MsgBoxFragment();
        popup.setLevel(1);
        home.getFragmentManager().beginTransaction().add(container, popup).commitNow();
        TextView title = (TextView) popup.getView().findViewById(com.baidu.mobileguardian.R.id.mc_card_title);
        assertEquals("清理加速", title.getText().toString());
        assertFalse(centre.hasMcRedDot());

        // the message centre lists both and marks all read
        MsgCenterActivity list = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        assertEquals(2, ((ListView) list.findViewById(com.baidu.mobileguardian.R.id.mg_card_list)).getAdapter().getCount());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !centre.hasMenuRedDot();
            }
        });
    }

    /** A card whose show period names neither a begin nor an end time still reaches the centre. */
    @Test
    public void topicWithoutShowPeriodStillReachesTheCentre() throws Exception {
        java.lang.reflect.Field f = MsgCenterCardManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        final MsgCenterCardManager centre = MsgCenterCardManager.getInstance();
        String card = CARD.replace("\"11\"", "\"43\"")
                .replace("\"b\":\"2000-01-01 00:00:00\",\"e\":\"2099-01-01 00:00:00\",", "");
        String reply = "{\"e\":101,\"r\":[{\"oid\":\"4\",\"sid\":\"mc\",\"pro\":0,\"mc\":2,\"cc\":3,"
                + "\"ids\":[" + card + "]}]}";
        new ContentRefreshCallback(CardContentUpdater.getInstance(app)).onResponse("997", 0, reply.getBytes("UTF-8"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return centre.getCardById("43") != null;
            }
        });
    }
}
