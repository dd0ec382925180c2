/*
 * Stand-in (test scope): bair's servers: RPC commands (rpc_url), data reports (report_url), crash upload (bair.crash.url).
 */
package standin;

import android.content.Context;

import com.baidu.bair.impl.report.device.codec.PayloadCodec;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * An RPC request is a PayloadCodec frame of a gzip stream: int length, short 0, the device header
 * JSON (key "14": the command id), then the command's own body. The answer is gzip + PayloadCodec
 * of the command's JSON answer. Data files (JSON): version.json, modules.json, cloudcontrol.json,
 * cards.json; the package and module files they name are served from the data folder under
 * /files/ with their md5. Stored: report/, crash/ (as received) and marks/ (each mark upload).
 */
final class BairServices {
    private BairServices() {
    }

    static void register(final StandInServer server) {
        server.on("/rpc", exchange -> {
            DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(
                    PayloadCodec.decode(StandInServer.body(exchange)))));
            in.readInt();
            in.readShort();
            byte[] header = new byte[in.readInt()];
            in.readFully(header);
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            try {
                JSONObject request = new JSONObject(new String(body, "UTF-8"));
                String command = new JSONObject(new String(header, "UTF-8")).getString("14");
                JSONObject answer = "4".equals(command) ? update(server, request)
                        : "2".equals(command) ? cloudControl(server, request)
                        : "997".equals(command) ? cards(server, request)
                        : "996".equals(command) ? marks(server, request) : null;
                if (answer == null) {
                    StandInServer.reply(exchange, 404, null);
                    return;
                }
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(zipped);
                gzip.write(answer.toString().getBytes("UTF-8"));
                gzip.close();
                StandInServer.reply(exchange, 200, PayloadCodec.encode(zipped.toByteArray()));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.on("/files/", exchange -> {
            File file = server.data(exchange.getRequestURI().getPath().substring("/files/".length()));
            StandInServer.reply(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
        });
        server.on("/report", exchange -> keep(server, "report", exchange));
        server.on("/crash", exchange -> keep(server, "crash", exchange));
    }

    static void pointAt(StandInServer server, Context context) {
        context.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("rpc_url", server.url("/rpc")).putString("report_url", server.url("/report")).commit();
        System.setProperty("bair.crash.url", server.url("/crash"));
    }

    private static void keep(StandInServer server, String kind, HttpExchange exchange) throws IOException {
        server.keep(kind, StandInServer.body(exchange));
        StandInServer.reply(exchange, 200, null);
    }

    /** The data file as JSON text, or null where the data folder has none. */
    private static String read(StandInServer server, String name) throws IOException {
        File file = server.data(name);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
    }

    /** A file of the data folder as the clients fetch it: "u" its URL, "sz" its size, "h" its md5. */
    private static JSONObject serve(StandInServer server, JSONObject entry) throws IOException, JSONException {
        File file = server.data(entry.getString("file"));
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest(Files.readAllBytes(file.toPath()))));
            return entry.put("u", URLEncoder.encode(server.url("/files/" + entry.getString("file")), "UTF-8"))
                    .put("sz", file.length()).put("h", md5);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String base64(String text) throws IOException {
        return Base64.getEncoder().encodeToString(text.getBytes("UTF-8"));
    }

    /** -1, 0 or 1 as dotted version a is below, equal to or above b. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * Command 4: VersionUpdater and ModuleUpdater send the same request ("h" app header, "s" check
     * type or module version). A client older than version.json is offered that version (its
     * package file, md5, description); an up-to-date one gets the module sets of modules.json
     * newer than its "s", each file with its md5; otherwise "s":0, nothing new.
     */
    private static JSONObject update(StandInServer server, JSONObject request) throws IOException, JSONException {
        String text = read(server, "version.json");
        JSONObject version = text == null ? null : new JSONObject(text);
        if (version != null && compare(version.getString("v"), request.getJSONObject("h").getString("ver")) > 0) {
            serve(server, version).put("e", 0).put("s", 1).put("d", base64(version.optString("d")));
            return new JSONObject().put("r", version);
        }
        text = read(server, "modules.json");
        JSONArray sets = text == null ? new JSONArray() : new JSONArray(text), newer = new JSONArray();
        int newest = 0;
        for (int i = 0; i < sets.length(); i++) {
            JSONObject set = sets.getJSONObject(i);
            if (set.getInt("v") > request.getInt("s")) {
                JSONArray files = set.getJSONArray("c");
                for (int j = 0; j < files.length(); j++) {
                    serve(server, files.getJSONObject(j)).put("t", base64(files.getJSONObject(j).getString("t")));
                }
                newer.put(set);
                newest = Math.max(newest, set.getInt("v"));
            }
        }
        JSONObject r = new JSONObject().put("e", 0).put("s", newer.length() > 0 ? 1 : 0);
        return new JSONObject().put("r", newer.length() > 0 ? r.put("tid", newest).put("h", newer) : r);
    }

    /**
     * Command 2: per asked command id "t", the asking product's ("h" "id") keys from
     * cloudcontrol.json when newer than the client's "s".
     */
    private static JSONObject cloudControl(StandInServer server, JSONObject request) throws IOException, JSONException {
        String text = read(server, "cloudcontrol.json");
        JSONObject data = text == null ? null : new JSONObject(text).optJSONObject(request.getJSONObject("h").getString("id"));
        data = data == null ? new JSONObject() : data;
        JSONArray asked = request.getJSONArray("l"), r = new JSONArray();
        for (int i = 0; i < asked.length(); i++) {
            int type = asked.getJSONObject(i).getInt("t");
            JSONObject keys = data.optJSONObject(String.valueOf(type));
            r.put((keys != null && keys.getInt("s") > asked.getJSONObject(i).getInt("s") ? keys
                    : new JSONObject().put("s", 0)).put("t", type).put("e", 0));
        }
        return new JSONObject().put("r", r);
    }

    /** Command 997: "cid" 0 lists the exports of cards.json, "cid" 1 returns the exports asked in "ol". */
    private static JSONObject cards(StandInServer server, JSONObject request) throws IOException, JSONException {
        String text = read(server, "cards.json");
        JSONArray exports = text == null ? new JSONArray() : new JSONArray(text), r = new JSONArray();
        JSONArray ol = request.optJSONArray("ol");
        String asked = ",";
        for (int i = 0; ol != null && i < ol.length(); i++) {
            asked += ol.getJSONObject(i).getString("oid") + ",";
        }
        for (int i = 0; i < exports.length(); i++) {
            String oid = exports.getJSONObject(i).getString("oid");
            if ("0".equals(request.getString("cid"))) {
                r.put(oid);
            } else if (asked.contains("," + oid + ",")) {
                r.put(exports.getJSONObject(i));
            }
        }
        return new JSONObject().put("e", 101).put("r", r);
    }

    /**
     * Command 996 (antispam): a "markreport" is stored under marks/; a "numberQuery" counts, per
     * asked number and label id, the stored marks (BigType 1 adds one, 4 takes one away).
     */
    private static JSONObject marks(StandInServer server, JSONObject request) throws IOException, JSONException {
        JSONObject msg = request.getJSONObject("msg");
        if ("markreport".equals(request.getString("type"))) {
            server.keep("marks", msg.toString().getBytes("UTF-8"));
            return new JSONObject().put("r", new JSONObject().put("response", "OK"));
        }
        String asked = "," + msg.getString("numbers") + ",";
        JSONObject counts = new JSONObject(), response = new JSONObject();
        for (File file : server.kept("marks")) {
            JSONObject mark = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            JSONArray infos = mark.getJSONArray("MarkInfo");
            for (int i = 0; i < infos.length(); i++) {
                String number = infos.getJSONObject(i).getString("number");
                String type = infos.getJSONObject(i).getString("type");
                if (asked.contains("," + number + ",")) {
                    JSONObject byType = counts.has(number) ? counts.getJSONObject(number) : new JSONObject();
                    counts.put(number, byType.put(type, byType.optInt(type) + (mark.getInt("BigType") == 4 ? -1 : 1)));
                }
            }
        }
        for (Iterator<String> numbers = counts.keys(); numbers.hasNext();) {
            String number = numbers.next();
            JSONArray reports = new JSONArray();
            for (Iterator<String> types = counts.getJSONObject(number).keys(); types.hasNext();) {
                String type = types.next();
                reports.put(new JSONObject().put("id", Integer.parseInt(type)).put("count", counts.getJSONObject(number).getInt(type)));
            }
            response.put(number, new JSONObject().put("reports", reports));
        }
        return new JSONObject().put("r", new JSONObject().put("response", response));
    }
}
