/*
 * Decodes little-endian integers from a byte array, with the byte at offset as the least
 * significant, so bytes 01 00 00 00 give 1. Callers must supply 4 or 8 bytes from offset.
 */
package com.baidu.bair.impl.hotfix.util;

public class ByteUtils {
  public static int readInt(byte[] buffer, int offset) {
    int value = (buffer[offset] & 0xff) | ((buffer[offset+1] & 0xff)<<8)
      | ((buffer[offset+2] & 0xff)<<16) | ((buffer[offset+3] & 0xff)<<24);
    return value;
  }

  public static long readLong(byte[] buffer, int offset) {
    long value = (buffer[offset] & 0xffL) | ((buffer[offset+1] & 0xffL)<<8)
      | ((buffer[offset+2] & 0xffL)<<16) | ((buffer[offset+3] & 0xffL)<<24)
      | ((buffer[offset+4] & 0xffL)<<32) | ((buffer[offset+5] & 0xffL)<<40)
      | ((buffer[offset+6] & 0xffL)<<48) | ((buffer[offset+7] & 0xffL)<<56);
    return value;
  }
}
