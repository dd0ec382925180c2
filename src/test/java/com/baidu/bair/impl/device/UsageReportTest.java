package com.baidu.bair.impl.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.bair.ext.AppInfo2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {

    /** The device report is packed into a gzip frame that unpack gives back; a damaged frame is refused. */
    @Test
    public void packedReportUnpacksToHeaderAndBody() throws Exception {
        UsageReport report = new UsageReport("5").buildReport(RuntimeEnvironment.getApplication(),
                new AppInfo2("307", "1.3.0.1309", "zh", "1000"), "session-1");
        byte[] header = report.toJsonString().getBytes("UTF-8");
        byte[] body = "{\"k\":1}".getBytes("UTF-8");

        byte[] packed = UsageReport.packPayload(header, body);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(UsageReport.unpack(packed)));
        assertEquals(header.length + body.length + 14, in.readInt());
        assertEquals(0, in.readShort());
        byte[] readHeader = new byte[in.readInt()];
        in.readFully(readHeader);
        byte[] readBody = new byte[in.readInt()];
        in.readFully(readBody);
        JSONObject json = new JSONObject(new String(readHeader, "UTF-8"));
        assertEquals("1.3.0.1309", json.getString("7"));
        assertEquals("session-1", json.getString("24"));
        assertEquals("{\"k\":1}", new String(readBody, "UTF-8"));

        packed[packed.length - 1] ^= 0x5a;
        assertNull(UsageReport.unpack(packed));
    }
}
