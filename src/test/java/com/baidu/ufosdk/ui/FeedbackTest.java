package com.baidu.ufosdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.usercenter.feedback.FeedbackManager;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.service.DeviceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ScanServices;
import standin.StandInServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /** surefire's setting (this machine), put back after each test */
    private final String feedbackUrl = System.getProperty("ufosdk.url");
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start();
        ScanServices.pointAt(server, RuntimeEnvironment.getApplication());
        AppConfig.appId = "";
        AppConfig.clientId = "";
        AppStartSupport.start();
    }

    @After
    public void tearDown() {
        System.setProperty("ufosdk.url", feedbackUrl);
        server.stop();
    }

    /** Runs the main looper until the background work of the screen has posted its answer. */
    private void waitFor(Check check) throws Exception {
        for (int i = 0; i < 200 && !check.done(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(check.done());
    }

    private interface Check {
        boolean done();
    }

    @Test
    public void writesAndSubmitsFeedbackFromTheUserCentre() throws Exception {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackManager.getInstance(host).openFeedback();
        Intent open = shadowOf(host).getNextStartedActivity();
        final FeedbackViewPagerActivity pager = Robolectric.buildActivity(FeedbackViewPagerActivity.class, open)
                .setup().get();
        waitFor(new Check() {
            public boolean done() {
                return AppConfig.clientId.length() != 0;
            }
        });

        pager.secondTabView.performClick();
        assertEquals(1, pager.viewPager.getCurrentItem());
        pager.contentEdit.setText("应用打开很慢");
        assertEquals("4-200字", pager.charCountView.getText().toString());
        pager.contactEdit.setText("13800000000");
        pager.contentEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(new Check() {
            public boolean done() {
                return shadowOf(pager).peekNextStartedActivity() != null;
            }
        });
        Intent chat = shadowOf(pager).getNextStartedActivity();

        File sent = server.kept("feedback").get(0);
        JSONObject body = new JSONObject(new String(Files.readAllBytes(sent.toPath()), "UTF-8"));
        assertEquals("应用打开很慢", body.getString("content"));
        assertEquals("13800000000", body.getString("contact"));
        assertEquals(AppConfig.clientId, body.getString("clientid"));
        assertEquals(FeedbackActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(sent.getName(), chat.getStringExtra("msgid"));
    }

    @Test
    public void chatShowsTheRepliesAndCopiesOne() throws Exception {
        Intent open = new Intent().putExtra("msgid", send("打开很慢"));
        final FeedbackActivity chat = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        waitFor(new Check() {
            public boolean done() {
                return chat.historyLoaded;
            }
        });
        assertEquals(2, chat.messageAdapter.getCount());

        TextView reply = (TextView) ((ListItemViewHolder) chat.messageAdapter.getView(1, null, chat.messageListView)
                .getTag()).contentView;
        assertEquals("已收到，谢谢", reply.getText().toString());
        reply.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("已收到，谢谢", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void retriesAfterTheServerFailed() throws Exception {
        server.stop();
        final FeedbackViewPagerActivity pager = Robolectric.buildActivity(FeedbackViewPagerActivity.class).setup().get();
        waitFor(new Check() {
            public boolean done() {
                return pager.errorView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("", AppConfig.clientId);

        server = StandInServer.start();
        ScanServices.pointAt(server, pager);
        pager.errorView.performClick();
        waitFor(new Check() {
            public boolean done() {
                return AppConfig.clientId.length() != 0;
            }
        });
        assertEquals(View.GONE, pager.errorView.getVisibility());
        assertEquals(View.VISIBLE, pager.webView.getVisibility());
    }

    @Test
    public void myFeedbackListOpensTheChat() throws Exception {
        String msgid = send("打开很慢");
        final FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        waitFor(new Check() {
            public boolean done() {
                return list.adapter.getCount() == 1;
            }
        });
        assertEquals("打开很慢", list.adapter.getItem(0));
        ListView listView = (ListView) ((ViewGroup) list.emptyView.getParent()).getChildAt(2);
        listView.performItemClick(null, 0, 0);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(msgid, chat.getStringExtra("msgid"));
    }

    /** Sends a new feedback as the app does; returns its msgid. */
    private static String send(String content) {
        DeviceInfo.fetchClientId(RuntimeEnvironment.getApplication());
        return DeviceInfo.sendMessage(RuntimeEnvironment.getApplication(), null, content, null);
    }
}
