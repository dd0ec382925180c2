/*
 * Builds one device usage record as a JSON object with the string keys "1" to "25", and packs and
 * unpacks binary payloads. buildReport and buildUselessDataReport fill the device fields lazily
 * and then write every key, passing values through ValueUtils.orDefault with "<error>", or 0, as
 * the default argument. The two differ only in key "23". packPayload frames a header and body,
 * gzips the frame and encodes it with PayloadCodec; unpack decodes and decompresses such a
 * payload.
 */
package com.baidu.bair.impl.device;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.util.common.DeviceUtils;
import com.baidu.bair.impl.report.device.codec.PayloadCodec;
import com.baidu.bairInject.Hack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备使用报告. 该类收集设备的基本信息并进行打包.
 * 
 * 
 */
public class UsageReport {
    /**
     * Static, so it is fetched once and shared by every instance in the process.
     */
    private static String uniqueId;

    /**
     * This and the fields below are cached per instance: they are fetched on the first build and
     * reused by later builds on the same object.
     */
    private String osVersion;

    private String model;

    private String manufacturer;

    private String macAddress;

    private String networkOperator;

    private String deviceId;

    private String appInfo;

    private String sdkVersion;

    private String appId;


    /**
     * Public and replaced by null if a put throws; toJsonString then returns "".
     */
    public JSONObject json = new JSONObject();

    /**
     * 创建设备信息采集器对象.
     * 
     * @param id 应用唯一标识
     */
    public UsageReport(String id) {
        this.appId = id;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 设备信息采集方法. 该方法采集应用数据、设备数据、语言环境、运营商、网络等信息.
     * 
     * @param context 上下文
     * @param appInfo 应用数据
     * @param sessionId 会话ID
     */
    public UsageReport buildReport(Context context, AppInfo2 appInfo, String sessionId) {
        try {
            // Each cached value is fetched only while its field is still null, so a second build
            // on the same object reuses it even if the device state has changed since.
            if (uniqueId == null) {
                uniqueId = (String) ValueUtils.orDefault(DeviceInfo.getUniqueId(context), "<error>");
            }
            if (osVersion == null) {
                osVersion = (String) ValueUtils.orDefault(DeviceInfo.getOsVersion(), "<error>");
            }
            if (model == null) {
                model = (String) ValueUtils.orDefault(DeviceInfo.getModel(), "<error>");
            }
            if (manufacturer == null) {
                manufacturer = (String) ValueUtils.orDefault(DeviceInfo.getManufacturer(), "<error>");
            }
            if (macAddress == null) {
                macAddress = (String) ValueUtils.orDefault(DeviceInfo.getMacAddress(context), "<error>");
            }
            if (networkOperator == null) {
                networkOperator = (String) ValueUtils.orDefault(DeviceUtils.getNetworkOperator(context), "<error>");
            }
            if (deviceId == null) {
                deviceId = (String) ValueUtils.orDefault(DeviceInfo.getDeviceId(context), "<error>");
            }
            if (this.appInfo == null) {
                this.appInfo = (String) ValueUtils.orDefault(DeviceUtils.getAppInfo(context), "<error>");
            }
            if (sdkVersion == null) {
                sdkVersion = (String) ValueUtils.orDefault(DeviceUtils.getSdkVersion(), "<error>");
            }

            json.put("1", uniqueId);
            json.put("2", osVersion);
            json.put("3", model);
            json.put("4", manufacturer);

            // Language, country, IP, SIM operator, screen size, network type, storage and root
            // state are read fresh on every build.
            json.put("5", ValueUtils.orDefault(DeviceInfo.getLanguage2(), "<error>"));
            json.put("6", ValueUtils.orDefault(DeviceInfo.getCountry2(), "<error>"));

            json.put("7", ValueUtils.orDefault(appInfo.getAppVersion(), "<error>"));

            json.put("8", macAddress);

            json.put("9", ValueUtils.orDefault(DeviceInfo.getIpAddress(context), "<error>"));
            json.put("10", ValueUtils.orDefault(appInfo.getFirstLaunchTime(), "<error>"));
            json.put("11",
                    ValueUtils.orDefault(DeviceInfo.getSimOperator(context.getApplicationContext()), "<error>"));
            json.put("12",
                    ValueUtils.orDefault(DeviceInfo.getScreenSize(context.getApplicationContext()), "<error>"));
            // Version code and app id use 0 rather than "<error>" as the default argument.
            json.put("13", ValueUtils.orDefault(appInfo.getVersionCode(), 0));
            json.put("14", ValueUtils.orDefault(appId, 0));
            json.put("15", networkOperator);

            json.put("16", ValueUtils.orDefault(DeviceInfo.getNetworkType(context), "<error>"));
            json.put("17", ValueUtils.orDefault(DeviceInfo.isExternalStorageMounted(), "<error>"));
            json.put("18", ValueUtils.orDefault(DeviceUtils.isRooted(context), "<error>"));

            json.put("19", deviceId);
            json.put("20", this.appInfo);
            json.put("21", sdkVersion);

            // Key "22" is always the constant 1.
            json.put("22", 1);

            // Key "23" holds the formatted current time, which addTimestamp can later replace.
            json.put("23", ValueUtils.orDefault(DeviceInfo.getCurrentTime(), "<error>"));
            json.put("24", ValueUtils.orDefault(sessionId, "<error>"));
            json.put("25", ValueUtils.orDefault(appInfo.getInstallId(), "<error>"));

        } catch (JSONException e) {
            e.printStackTrace();
            // The object is still returned, so callers see the failure only through toJsonString
            // giving "".
            json = null;
        }
        return this;
    }

    /**
     * 采集设备信息，创建时间字段填写为report_useless_data
     * 
     * @param context
     * @param appInfo
     * @param sessionId
     */
    public UsageReport buildUselessDataReport(Context context, AppInfo2 appInfo, String sessionId) {
        // Same steps as buildReport; only key "23" differs.
        try {
            if (uniqueId == null) {
                uniqueId = (String) ValueUtils.orDefault(DeviceInfo.getUniqueId(context), "<error>");
            }
            if (osVersion == null) {
                osVersion = (String) ValueUtils.orDefault(DeviceInfo.getOsVersion(), "<error>");
            }
            if (model == null) {
                model = (String) ValueUtils.orDefault(DeviceInfo.getModel(), "<error>");
            }
            if (manufacturer == null) {
                manufacturer = (String) ValueUtils.orDefault(DeviceInfo.getManufacturer(), "<error>");
            }
            if (macAddress == null) {
                macAddress = (String) ValueUtils.orDefault(DeviceInfo.getMacAddress(context), "<error>");
            }
            if (networkOperator == null) {
                networkOperator = (String) ValueUtils.orDefault(DeviceUtils.getNetworkOperator(context), "<error>");
            }
            if (deviceId == null) {
                deviceId = (String) ValueUtils.orDefault(DeviceInfo.getDeviceId(context), "<error>");
            }
            if (this.appInfo == null) {
                this.appInfo = (String) ValueUtils.orDefault(DeviceUtils.getAppInfo(context), "<error>");
            }
            if (sdkVersion == null) {
                sdkVersion = (String) ValueUtils.orDefault(DeviceUtils.getSdkVersion(), "<error>");
            }

            json.put("1", uniqueId);
            json.put("2", osVersion);
            json.put("3", model);
            json.put("4", manufacturer);

            json.put("5", ValueUtils.orDefault(DeviceInfo.getLanguage2(), "<error>"));
            json.put("6", ValueUtils.orDefault(DeviceInfo.getCountry2(), "<error>"));

            json.put("7", ValueUtils.orDefault(appInfo.getAppVersion(), "<error>"));

            json.put("8", macAddress);

            json.put("9", ValueUtils.orDefault(DeviceInfo.getIpAddress(context), "<error>"));
            json.put("10", ValueUtils.orDefault(appInfo.getFirstLaunchTime(), "<error>"));
            json.put("11",
                    ValueUtils.orDefault(DeviceInfo.getSimOperator(context.getApplicationContext()), "<error>"));
            json.put("12",
                    ValueUtils.orDefault(DeviceInfo.getScreenSize(context.getApplicationContext()), "<error>"));
            json.put("13", ValueUtils.orDefault(appInfo.getVersionCode(), 0));
            json.put("14", ValueUtils.orDefault(appId, 0));
            json.put("15", networkOperator);

            json.put("16", ValueUtils.orDefault(DeviceInfo.getNetworkType(context), "<error>"));
            json.put("17", ValueUtils.orDefault(DeviceInfo.isExternalStorageMounted(), "<error>"));
            json.put("18", ValueUtils.orDefault(DeviceUtils.isRooted(context), "<error>"));

            json.put("19", deviceId);
            json.put("20", this.appInfo);
            json.put("21", sdkVersion);

            json.put("22", 1);

            // A fixed marker string takes the place of the creation time.
            json.put("23", "report_useless_data");
            json.put("24", ValueUtils.orDefault(sessionId, "<error>"));
            json.put("25", ValueUtils.orDefault(appInfo.getInstallId(), "<error>"));

        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return this;
    }


    /**
     * 为日志记录设置当前的创建时间.
     * 
     * @param rowRecord
     */
    public static String addTimestamp(String rowRecord) {
        // Parses a stored record and sets key "23" to the current time. If the record is not valid
        // JSON, it is returned unchanged.
        JSONObject json = null;
        try {
            json = new JSONObject(rowRecord);
            json.put("23", ValueUtils.orDefault(DeviceInfo.getCurrentTime(), "<error>"));
            rowRecord = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rowRecord;
    }

    /**
     * 将整个multi-part数据打包，进行gzip压缩并编码.
     * 
     * @param header 请求头
     * @param body 请求体
     * @return 压缩并编码后的字节数组.
     */
    public static byte[] packPayload(byte[] header, byte[] body) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        DataOutputStream dao = null;
        GZIPOutputStream gzip = null;
        byte[] result = null;
        // len is the full frame size, including its own 4 bytes: header + 4 + body + 4 + 6 =
        // header + body + 14, which matches 4 (len) + 2 (short) + 4 + header + 4 + body. For
        // example, a 10-byte header and a 100-byte body give 124.
        int len = header.length;
        len += 4;
        len += body.length;
        len += 4;
        len += 6;
        try {
            gzip = new GZIPOutputStream(bao);
            dao = new DataOutputStream(gzip);

            // DataOutputStream writes these integers big-endian, in the order length, zero short,
            // header size, header, body size, body.
            dao.writeInt(len);
            dao.writeShort(0);
            dao.writeInt(header.length);
            dao.write(header);
            dao.writeInt(body.length);
            dao.write(body);
            // Closing finishes the gzip stream and writes its trailer, so toByteArray must come
            // after it to get a complete stream.
            dao.close();
            gzip.close();
            // The compressed bytes are encoded through PayloadCodec; if an IOException occurs,
            // result stays null.
            result = PayloadCodec.encode(bao.toByteArray());
            bao.close();
        } catch (IOException e) {
            try {
                if (dao != null) {
                    dao.close();
                }
                if (gzip != null) {
                    gzip.close();
                }
                bao.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        return result;
    }


    private static byte[] readAll(GZIPInputStream in) throws IOException {
        // Reads in 8 KiB blocks. GZIPInputStream.available reports 0 only after the end of the
        // data, so the loop stops at end of stream.
        final int readblock = 1024 * 8;
        byte[] buffer = new byte[readblock];
        ByteArrayOutputStream t = new ByteArrayOutputStream();
        while (in.available() > 0) {
            int r = in.read(buffer, 0, readblock);
            if (r > 0) {
                t.write(buffer, 0, r);
            }
        }
        return t.toByteArray();

    }


    /**
     * 将打好的包进行解码/解压.
     * 
     * @param buffer 需要解压的包
     * @return 解压后的字节流
     */
    public static byte[] unpack(byte[] buffer) {
        // Returns null for null input, when decode returns null, or on an IOException.
        byte[] result = null;
        if (buffer != null) {
            // Decoding must come before decompression, which reverses the order of packPayload.
            buffer = PayloadCodec.decode(buffer);
            if (buffer != null) {
                ByteArrayInputStream bai = new ByteArrayInputStream(buffer);
                GZIPInputStream gzip = null;
                DataInputStream dai = null;
                try {
                    dai = new DataInputStream(bai);
                    gzip = new GZIPInputStream(dai);
                    // The bytes returned are the whole decompressed frame, including the length,
                    // short and size fields that packPayload wrote; they are not parsed here.
                    byte[] data = readAll(gzip);
                    bai.close();
                    dai.close();
                    gzip.close();
                    result = data;
                } catch (IOException e) {
                    try {
                        if (dai != null) {
                            dai.close();
                        }
                        if (gzip != null) {
                            gzip.close();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    e.printStackTrace();
                }

            }
        }
        return result;
    }

    public String toJsonString() {
        String result;
        // Returns "" when a build failed and set json to null.
        if (json != null) {
            result = json.toString();
            if (result == null)
                result = "";
        } else
            result = "";
        return result;
    }

}
