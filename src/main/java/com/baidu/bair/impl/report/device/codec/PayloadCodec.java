package com.baidu.bair.impl.report.device.codec;

import java.util.zip.CRC32;

/**
 * Wire frame of the packed payloads: a version byte, the CRC32 of the data (4 bytes, big-endian),
 * then the data. decode returns null for a frame of another version or with a wrong checksum.
 */
public class PayloadCodec {

    private static final byte VERSION = 1;

    public static byte[] encode(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        long sum = crc.getValue();
        byte[] frame = new byte[data.length + 5];
        frame[0] = VERSION;
        for (int i = 0; i < 4; i++) {
            frame[1 + i] = (byte) (sum >>> (24 - 8 * i));
        }
        System.arraycopy(data, 0, frame, 5, data.length);
        return frame;
    }

    public static byte[] decode(byte[] frame) {
        if (frame == null || frame.length < 5 || frame[0] != VERSION) {
            return null;
        }
        long sum = 0;
        for (int i = 0; i < 4; i++) {
            sum = (sum << 8) | (frame[1 + i] & 0xff);
        }
        byte[] data = new byte[frame.length - 5];
        System.arraycopy(frame, 5, data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue() == sum ? data : null;
    }
}
