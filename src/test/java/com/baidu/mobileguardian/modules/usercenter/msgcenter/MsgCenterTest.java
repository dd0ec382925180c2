package com.baidu.mobileguardian.modules.usercenter.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.baidu.brain.CardItem;
import com.baidu.brain.cardprovider.independent.IndependentCard;
import com.baidu.brain.cardprovider.model.CardDataGroupBuilder;
import com.baidu.brain.cardprovider.model.CardStrategyBuilder;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.View.MsgCenterActivity;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardDbHelper;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A tap on a card notification opens the message centre, which lists the manager's cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    private Intent notificationTap(int id) {
        return new Intent("com.baidu.mobileguardian.action.NF_EVENT").putExtra("nf_type", 1).putExtra("nf_id", id);
    }

    @Test
    public void cardNotificationOpensTheMessageCentre() throws Exception {
        Application app = AppStartSupport.start();
        // a process singleton that registers with the receiver hub of its time
        LoopbackCloud.newProcess(MsgCenterCardManager.class);
        MsgCenterCardManager.getInstance();
        ReceiverHub.getInstance(app).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_NOTIFICATION_EVENT)
                .dispatch(app, notificationTap(4));
        assertNull(shadowOf(app).getNextStartedActivity());

        ReceiverHub.getInstance(app).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_NOTIFICATION_EVENT)
                .dispatch(app, notificationTap(5));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(MsgCenterActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class, open).setup().get();
        ListView list = (ListView) centre.findViewById(R.id.mg_card_list);
        assertEquals(MsgCenterCardManager.getInstance().getCards().size(), list.getAdapter().getCount());
    }

    /** Cards that brain delivers before a screen registers (first run, guide on screen) are kept. */
    @Test
    @SuppressWarnings("unchecked")
    public void cardsArrivingBeforeAnyScreenAreKept() throws Exception {
        Application app = AppStartSupport.start();
        LoopbackCloud.newProcess(MsgCenterCardManager.class);
        MsgCenterCardManager.getInstance();
        // its system notification goes through the host service (MainProcessServiceClientTest)
        SharedPrefsManager.getInstance().putBoolean(app, "CommonCfg", "EnableMsgCenterNotify", false);
        IndependentCard card = new IndependentCard();
        card.setId("early1");
        card.putGroup("title", new CardDataGroupBuilder().setId("title").setName("title").addItem("all", "p", "新消息").build());
        java.lang.reflect.Field f = BrainDataManager.class.getDeclaredField("cardCache");
        f.setAccessible(true);
        Map<String, List<CardItem>> cache = (Map<String, List<CardItem>>) f.get(BrainDataManager.getInstance(app));
        cache.put("4", Collections.singletonList(new CardItem(new CardStrategyBuilder().setId("independent").build(), card)));

        ReceiverHub.getInstance(app).getSubject(ReceiverHub.RECEIVER_SUBJECT_ID_SMS_DATA_RECOVERY)
                .dispatch(app, new Intent("com.baidu.mobileguardian.action.BRAIN_DATA_CHANGE").putExtra("brain_query_id", "4"));
        assertEquals(1, MsgCenterCardManager.getInstance().getCards().size());
        cache.remove("4");
        MsgCenterCardManager.getInstance().getCards().clear();
    }

    /** A card list that shares no id with the stored rows replaces them: the new cards get rows. */
    @Test
    public void syncWithOnlyNewCardsStoresThem() throws Exception {
        AppStartSupport.start();
        LoopbackCloud.newProcess(CardDbHelper.class);
        CardDbHelper db = CardDbHelper.getInstance();
        db.syncWithCards(Collections.singletonList(card("old1")));

        db.syncWithCards(Collections.singletonList(card("new1")));
        db.setCardReaded("new1", true);
        assertTrue(db.isCardReaded("new1"));
    }

    private CardItem card(String id) {
        IndependentCard card = new IndependentCard();
        card.setId(id);
        card.putGroup("title", new CardDataGroupBuilder().setId("title").setName("title").addItem("all", "p", id).build());
        return new CardItem(new CardStrategyBuilder().setId("independent").build(), card);
    }
}
