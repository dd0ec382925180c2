/*
 * Stand-in (test scope): cloud virus scan (cloudscan_server), URL check (url_check_server), Wi-Fi portal probe (portal_probe_url), feedback (ufosdk.url).
 * Data: viruses.txt, bad_urls.txt, portal_probe.html, feedback_replies.txt, feedback_hot.html (README: "Stand-ins").
 */
package standin;

import android.content.Context;

import com.baidu.security.scansdk.preference.SdkPreferences;
import com.baidu.xsecurity.core.urlsecurity.UrlSecurity;
import com.baidu.xsecurity.core.wifisecurity.routerconfig.RouterConfigChecker;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class ScanServices {
    private ScanServices() {
    }

    static void register(final StandInServer server) {
        // CloudScanEngine: each app rated from the rows of viruses.txt that name its md5 or signature SHA-1
        server.on("/cloudscan", new Answer() {
            byte[] answer(String path, byte[] body) throws Exception {
                JSONArray apps = json(body).getJSONArray("apps");
                JSONArray rated = new JSONArray();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    JSONArray threats = new JSONArray();
                    int level = 0;
                    for (String[] v : rows(server, "viruses.txt")) {
                        if (v[0].equals(app.optString("md5")) || v[0].equals(app.optString("sha1"))) {
                            level = Math.max(level, Integer.parseInt(v[1]));
                            threats.put(new JSONObject().put("name", v[2]).put("rating", v[3])
                                    .put("risk", list(v[4])).put("privacy", list(v[5])).put("description", v[6]));
                        }
                    }
                    rated.put(new JSONObject().put("md5", app.getString("md5")).put("level", level).put("threats", threats));
                }
                return bytes(new JSONObject().put("apps", rated));
            }
        });
        // UrlSecurity: the type of the url's row in bad_urls.txt (by url or host); 1, safe, for others
        server.on("/urlcheck", new Answer() {
            byte[] answer(String path, byte[] body) throws Exception {
                String url = json(body).getString("url");
                int result = 1;
                for (String[] v : rows(server, "bad_urls.txt")) {
                    if (v[0].equals(url) || v[0].equals(URI.create(url).getHost())) {
                        result = Integer.parseInt(v[1]);
                    }
                }
                return bytes(new JSONObject().put("result", result));
            }
        });
        // RouterConfigChecker: the probe page as a network without a login portal serves it
        server.on("/portal", new Answer() {
            byte[] answer(String path, byte[] body) throws Exception {
                return Files.readAllBytes(server.data("portal_probe.html").toPath());
            }
        });
        // ufosdk DeviceInfo: base URL /ufosdk/ + appid, clientid, send, messages, list, hot, hotpage
        server.on("/ufosdk/", new Answer() {
            byte[] answer(String path, byte[] body) throws Exception {
                String call = path.substring("/ufosdk/".length());
                JSONObject req = json(body);
                JSONObject resp = new JSONObject();
                if (call.equals("hotpage")) {
                    return Files.readAllBytes(server.data("feedback_hot.html").toPath());
                } else if (call.equals("hot")) {
                    resp.put("content", new String(Files.readAllBytes(server.data("feedback_hot.html").toPath()), "UTF-8"));
                } else if (call.equals("appid")) {
                    resp.put("appid", req.getString("package"));
                } else if (call.equals("clientid")) {
                    resp.put("clientid", Integer.toHexString((req.optString("package") + req.optString("model")
                            + req.optString("osversion")).hashCode()));
                } else if (call.equals("send")) {
                    // a new feedback's msgid is the name of the file that keeps it; a follow-up names its msgid
                    File kept = server.keep("feedback", body);
                    resp.put("msgid", req.getString("msgid").length() == 0 ? kept.getName() : req.getString("msgid"));
                } else if (call.equals("list")) {
                    JSONArray list = new JSONArray();
                    for (File f : server.kept("feedback")) {
                        JSONObject sent = json(Files.readAllBytes(f.toPath()));
                        if (sent.getString("msgid").length() == 0 && sent.getString("clientid").equals(req.getString("clientid"))) {
                            list.put(new JSONObject().put("msgid", f.getName()).put("content", sent.getString("content"))
                                    .put("time", String.valueOf(f.lastModified())));
                        }
                    }
                    resp.put("list", list);
                } else if (call.equals("messages")) {
                    // each message of the feedback, followed by the replies of feedback_replies.txt whose word it contains
                    JSONArray msgs = new JSONArray();
                    String msgid = req.getString("msgid");
                    for (File f : server.kept("feedback")) {
                        JSONObject sent = json(Files.readAllBytes(f.toPath()));
                        if (f.getName().equals(msgid) || sent.getString("msgid").equals(msgid)) {
                            String content = sent.getString("content");
                            String time = String.valueOf(f.lastModified());
                            msgs.put(new JSONObject().put("from", 0).put("content", content).put("contenttype", "0").put("time", time));
                            for (String[] v : rows(server, "feedback_replies.txt")) {
                                if (content.contains(v[0])) {
                                    msgs.put(new JSONObject().put("from", 1).put("content", v[1]).put("contenttype", "0").put("time", time));
                                }
                            }
                        }
                    }
                    resp.put("msgs", msgs);
                } else {
                    return null;
                }
                return bytes(resp);
            }
        });
    }

    /** Points the settings of these services at the server. */
    public static void pointAt(StandInServer server, Context context) {
        context.getSharedPreferences(SdkPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(SdkPreferences.KEY_CLOUDSCAN_SERVER, server.url("/cloudscan")).commit();
        context.getSharedPreferences(UrlSecurity.SERVER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(UrlSecurity.KEY_URL_CHECK_SERVER, server.url("/urlcheck"))
                .putString(RouterConfigChecker.KEY_PORTAL_PROBE_URL, server.url("/portal")).commit();
        System.setProperty("ufosdk.url", server.url("/ufosdk/"));
    }

    /** The rows of a data file, columns split at tabs; blank lines and lines starting with # are left out. */
    private static List<String[]> rows(StandInServer server, String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(server.data(name).toPath())) {
            if (line.length() > 0 && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    private static JSONArray list(String commaSeparated) {
        JSONArray array = new JSONArray();
        for (String item : commaSeparated.split(",")) {
            if (item.length() > 0) {
                array.put(item);
            }
        }
        return array;
    }

    private static JSONObject json(byte[] body) throws Exception {
        return new JSONObject(body.length == 0 ? "{}" : new String(body, "UTF-8"));
    }

    private static byte[] bytes(JSONObject json) throws IOException {
        return json.toString().getBytes("UTF-8");
    }

    /** Answers 200 with what answer computes from the request path and body; 500 when it fails or gives null. */
    private abstract static class Answer implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            byte[] answer;
            try {
                answer = answer(exchange.getRequestURI().getPath(), StandInServer.body(exchange));
            } catch (Exception e) {
                answer = null;
            }
            StandInServer.reply(exchange, answer == null ? 500 : 200, answer);
        }

        abstract byte[] answer(String path, byte[] body) throws Exception;
    }
}
