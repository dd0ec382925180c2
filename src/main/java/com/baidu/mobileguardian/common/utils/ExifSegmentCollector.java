/*
 * Segment listener that keeps only the APP1 (0xFFE1) segments of a JPEG in the caller's list. It
 * ignores the start-of-scan callback, so parsing reads just the header segments.
 */
package com.baidu.mobileguardian.common.utils;

import java.io.InputStream;
import java.util.List;

/**
 * 解析exif的segmentListener.
 */
final class ExifSegmentCollector implements JpegSegmentListener {

    private final List segments;
    
    ExifSegmentCollector(List segments) {
        this.segments = segments;
    }

    @Override
    public void onSegmentData(int marker, byte[] markerBytes, InputStream inputStream) {
    }

    @Override
    public boolean onSegment(JpegSegment segment) {
        if (JpegExifUtils.isExifMarker(segment.marker)) {
            this.segments.add(segment);//是exif的数据就把它加入到exif的segment数组中
        }

        // Returning true keeps parseSegments reading until the start-of-scan marker or end of
        // file.
        return true;
    }
}
