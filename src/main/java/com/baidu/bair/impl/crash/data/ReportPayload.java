package com.baidu.bair.impl.crash.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One built report as it is stored and sent: a header (who and what) and a body (the report
 * fields), kept together as {"header": {...}, "body": {...}}.
 */
public class ReportPayload {

    private final JSONObject header;
    private final JSONObject body;

    public ReportPayload(JSONObject header, JSONObject body) {
        this.header = header;
        this.body = body;
    }

    public static ReportPayload parse(String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            return new ReportPayload(object.getJSONObject("header"), object.getJSONObject("body"));
        } catch (JSONException e) {
            throw new IOException("Malformed report: " + e.getMessage());
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("header", header);
            object.put("body", body);
        } catch (JSONException e) {
            // keys are not null
        }
        return object;
    }

    public JSONObject getHeader() {
        return header;
    }

    public String getBody() {
        return body.toString();
    }
}
