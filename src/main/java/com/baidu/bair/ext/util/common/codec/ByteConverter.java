package com.baidu.bair.ext.util.common.codec;

/**
 * Big-endian conversion between numbers and bytes.
 */
public class ByteConverter {

    public static byte[] intToBytes(int value) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) (value >>> (24 - 8 * i));
        }
        return b;
    }

    public static byte[] longToBytes(long value) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (value >>> (56 - 8 * i));
        }
        return b;
    }

    public static int bytesToInt(byte[] b, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (b[offset + i] & 0xff);
        }
        return value;
    }

    public static long bytesToLong(byte[] b, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (b[offset + i] & 0xff);
        }
        return value;
    }
}
