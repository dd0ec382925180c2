/*
 * Segment listener for the second pass of replaceExifData. It appends each non-APP1 segment of the
 * target JPEG to the list that already holds the donor's APP1 segments. At start of scan it hands
 * that list and the remaining stream to writeJpegWithExif.
 */
package com.baidu.mobileguardian.common.utils;

import java.io.InputStream;
import java.util.List;

/**
 * 写入Exif段的listener.
 */
final class ExifSegmentWriter implements JpegSegmentListener {

    private final List segments;
    private final String outputPath;
    
    ExifSegmentWriter(List segments, String outputPath) {
        this.segments = segments;
        this.outputPath = outputPath;
    }

    @Override
    public void onSegmentData(int marker, byte[] markerBytes, InputStream inputStream) {
        JpegExifUtils.writeJpegWithExif(this.outputPath, this.segments, markerBytes, inputStream);//把解析到的exif信息添加到图片中
    }

    @Override
    public boolean onSegment(JpegSegment segment) {
        if (!JpegExifUtils.isExifMarker(segment.marker)) {
            // The output order is therefore the donor EXIF segments first, then the target's own
            // segments in file order.
            this.segments.add(segment);//不是要replace的exif类型就把它添加到segment中
        }

        return true;
    }
}
