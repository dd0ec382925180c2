package com.baidu.mobileguardian.modules.usercenter.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.View.MsgCenterActivity;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        java.lang.reflect.Field f = MsgCenterCardManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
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
}
