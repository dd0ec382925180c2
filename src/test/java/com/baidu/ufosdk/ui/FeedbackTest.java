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
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private HttpServer server;
    /** The last request body the loopback feedback server got, by path. */
    private final Map<String, JSONObject> requests = new ConcurrentHashMap<String, JSONObject>();
    /** While true the server answers every call with an error. */
    private volatile boolean down;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1;) {
                    body.write(buf, 0, n);
                }
                String answer;
                if (down) {
                    exchange.sendResponseHeaders(503, -1);
                    exchange.close();
                    return;
                }
                try {
                    requests.put(path, new JSONObject(body.toString("UTF-8")));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                if (path.equals("appid")) {
                    answer = "{\"appid\":\"a7\"}";
                } else if (path.equals("clientid")) {
                    answer = "{\"clientid\":\"c9\"}";
                } else if (path.equals("send")) {
                    answer = "{\"msgid\":\"m1\"}";
                } else if (path.equals("messages")) {
                    answer = "{\"msgs\":[{\"from\":0,\"content\":\"打开很慢\",\"contenttype\":\"0\",\"time\":\"1700000000000\"},"
                            + "{\"from\":1,\"content\":\"已收到，谢谢\",\"contenttype\":\"0\",\"time\":\"1700000060000\"}]}";
                } else if (path.equals("list")) {
                    answer = "{\"list\":[{\"msgid\":\"m1\",\"content\":\"打开很慢\",\"time\":\"1700000000000\"}]}";
                } else {
                    answer = "{}";
                }
                byte[] out = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        System.setProperty("ufosdk.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AppConfig.appId = "";
        AppConfig.clientId = "";
        AppStartSupport.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("ufosdk.url");
        server.stop(0);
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
                return "c9".equals(AppConfig.clientId);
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

        JSONObject sent = requests.get("send");
        assertEquals("应用打开很慢", sent.getString("content"));
        assertEquals("13800000000", sent.getString("contact"));
        assertEquals("c9", sent.getString("clientid"));
        assertEquals(FeedbackActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("m1", chat.getStringExtra("msgid"));
    }

    @Test
    public void chatShowsTheRepliesAndCopiesOne() throws Exception {
        Intent open = new Intent().putExtra("msgid", "m1");
        final FeedbackActivity chat = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        waitFor(new Check() {
            public boolean done() {
                return chat.historyLoaded;
            }
        });
        assertEquals("m1", requests.get("messages").getString("msgid"));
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
        down = true;
        final FeedbackViewPagerActivity pager = Robolectric.buildActivity(FeedbackViewPagerActivity.class).setup().get();
        waitFor(new Check() {
            public boolean done() {
                return pager.errorView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("", AppConfig.clientId);

        down = false;
        pager.errorView.performClick();
        waitFor(new Check() {
            public boolean done() {
                return "c9".equals(AppConfig.clientId);
            }
        });
        assertEquals(View.GONE, pager.errorView.getVisibility());
        assertEquals(View.VISIBLE, pager.webView.getVisibility());
    }

    @Test
    public void myFeedbackListOpensTheChat() throws Exception {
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
        assertEquals("m1", chat.getStringExtra("msgid"));
    }
}
