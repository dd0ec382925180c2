/*
 * Callbacks from parseSegments. onSegment runs once per header segment and returns whether to
 * continue; onSegmentData runs at start of scan.
 */
package com.baidu.mobileguardian.common.utils;

import java.io.InputStream;

/**
 * JpegSegmentListener.
 */
interface JpegSegmentListener {
    boolean onSegment(JpegSegment segment);

    void onSegmentData(int marker, byte[] markerBytes, InputStream inputStream);
}
