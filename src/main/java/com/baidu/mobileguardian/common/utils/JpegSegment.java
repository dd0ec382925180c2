/*
 * Holds the raw marker, length and payload bytes of one parsed JPEG segment.
 */
package com.baidu.mobileguardian.common.utils;

/**
 * JpegSegment.
 */

class JpegSegment {
    int marker;
    byte[] markerBytes;
    byte[] lengthBytes;
    byte[] payload;

    JpegSegment() {
    }
}
