/*
 * Copies the EXIF (APP1) segments of one JPEG into another. replaceExifData runs parseSegments
 * over the donor file with an ExifSegmentCollector and checks that some collected payload starts
 * with "Exif". It then runs parseSegments over the target file with an ExifSegmentWriter.
 * parseSegments checks the start-of-image marker, then reads the marker, length and payload of
 * each segment and passes them to the listener until start of scan, where the listener receives
 * the rest of the stream. The output is start-of-image, the donor APP1 segments, the target's
 * other segments, then the scan marker and all remaining bytes unchanged.
 */
package com.baidu.mobileguardian.common.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 简单修改jpeg exif.
 */
public class JpegExifUtils {
    private static final byte[] SOI_MARKER = { (byte) 0xFF, (byte) 0xD8 };
    private static final int EXIF_MARKER = 0xFFE1;
    public static final byte[] EXIF_HEADER_BYTES = { 'E', 'x', 'i', 'f' };//这是一个标准的字串,代表这是一个exif数据段


    /**
     * 合并两个字节数据
     */
    private static int combineBytes(int markerA, int markerB) {
        // Masking matters because callers pass sign-extended bytes: (byte)0xFF is -1, and without
        // & 0xFF the shift would set every upper bit. For example, 0xFF, 0xD8 gives 0xFFD8.
        return ((markerA & 0xFF) << 8) | (markerB & 0xFF);//markerA占高八位,markerB占低八位
    }

    /**
     * 判断jpeg图片
     */
    private static boolean isJpegStream(FileInputStream is) throws IOException {
        int markerA;
        int markerB;

        // check the first two bytes
        if ((markerA = is.read()) >= 0 && (markerB = is.read()) >= 0) {
            //当前只有markerA和markerB读取到了数据时,才进行如下判断
            // check SOI
            return combineBytes(markerA, markerB) == 0xFFD8;
        }
        // A file shorter than two bytes is treated as not a JPEG.
        return false;
    }

    /**
     * 读取输入流
     */
    private static byte[] readBytes(InputStream is, int length) throws IOException {
        byte[] bytes;
        // A zero or negative length gives an empty array; e.g. a segment length field of 2 leaves
        // a payload of 0 bytes.
        if (length <= 0) {
            bytes = new byte[0];
        } else {
            bytes = new byte[length];//创建一个长度为length的数组
            // One read call may fill fewer than length bytes. Only a read of no bytes, or end of
            // stream, counts as failure.
            if (is.read(bytes) < 1) {//读取这部分流的数据
                throw new IOException();
            }
        }
        return bytes;
    }

    /**
     * 处理分段
     */
    private static boolean processSegment(InputStream is, int markerValue, byte[] markerBytes, JpegSegmentListener listener)
            throws IOException {
        boolean shouldContinue = false;
        // 0xFFDA marks start of scan. shouldContinue stays false, so parseSegments stops once the
        // listener has taken the stream.
        if (markerValue == 0xFFDA) {
            // start of scan, we are at the end
            listener.onSegmentData(markerValue, markerBytes, is);
        } else {
            byte[] lenBytes;
            int chunkLen;
            JpegSegment segment;

            lenBytes = readBytes(is, 2);//读取表示段长度的两个字节,返回一个数组

            // The big-endian length counts its own two bytes, so 0x00, 0x10 gives 16 and a 14-byte
            // payload.
            chunkLen = combineBytes(lenBytes[0], lenBytes[1]);//合并

            segment = new JpegSegment();

            segment.marker = markerValue;
            // parseSegments reuses markerBytes for every marker, so each segment keeps its own
            // copy.
            segment.markerBytes = Arrays.copyOf(markerBytes, markerBytes.length);
            segment.lengthBytes = lenBytes;

            segment.payload = readBytes(is, chunkLen - 2);

            shouldContinue = listener.onSegment(segment);//回调,由listener处理这个段并决定是否继续
        }
        return shouldContinue;
    }

    /**
     * 分析段
     */
    private static void parseSegments(String path, JpegSegmentListener listener) throws InvalidJpegException {
        FileInputStream is = null;

        try {
            is = new FileInputStream(path);

            if (!isJpegStream(is)) {
                throw new InvalidJpegException("Not a Valid JPEG File.");
            }

            int markerValue;//标识符值,这读出来的结果是两个字节的合并后的值
            byte[] markerBytes = new byte[2];
            // Each pass reads the next two-byte marker into the reused buffer. End of file ends
            // the loop, and so does a listener returning false.
            while (is.read(markerBytes) != -1) {
                markerValue = combineBytes(markerBytes[0], markerBytes[1]);//由两个字节合并
                if (!processSegment(is, markerValue, markerBytes, listener)) {
                    break;
                }
            }
        } catch (IOException e) {
            // I/O errors are printed and not rethrown. Only a missing start-of-image marker
            // reaches the caller, as InvalidJpegException.
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(is);
        }
    }

    /**
     * 标志是否为exif
     */
    static boolean isExifMarker(int marker) {
        return marker == EXIF_MARKER;//如果是exif0xFFE1;
    }

    /**
     * 解析jpeg的exif参数
     */
    private static List<JpegSegment> readExifSegments(String path) throws InvalidJpegException {
        List<JpegSegment> segments = new ArrayList<>();

        ExifSegmentCollector segmentCollector = new ExifSegmentCollector(segments);
        parseSegments(path, segmentCollector);//解析段

        return segments;
    }

    /**
     * 判断开头
     */
    private static boolean startsWith(byte[] data, byte[] prefix) {
        boolean result = false;
        // Null data, or data shorter than the prefix, never matches.
        if (null != data && data.length >= prefix.length) {
            result = true;
            for (int i = 0; i < prefix.length; i++) {
                if (data[i] != prefix[i]) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 把exif数据和图片数据写入到文件
     */
    static void writeJpegWithExif(String extPath, List<JpegSegment> exifSegments, byte[] startOfScanMarker,
                                  InputStream inputStream) {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(extPath);
            // Stored segments never include start-of-image, because isJpegStream consumed it
            // before parsing, so it is written here first.
            os.write(SOI_MARKER);//先写入图片标志
            for (JpegSegment segment : exifSegments) {
                //写入段标记
                os.write(segment.markerBytes);//把段标记写入到文件中
                os.flush();

                //写入段长度
                os.write(segment.lengthBytes);
                os.flush();

                //写入段数据内容
                os.write(segment.payload);
                os.flush();
            }
            os.flush();

            // parseSegments has already consumed the 0xFFDA marker from the stream, so it must be
            // written back before the remaining bytes.
            os.write(startOfScanMarker);//把扫描开始标记也就是FF DA写入到文件中

            byte[] buf = new byte[1024];
            int readLength = -1;
            // Everything from the scan header through end of file is copied unchanged, in 1 KB
            // chunks.
            while ((readLength = inputStream.read(buf)) != -1) {
                os.write(buf, 0, readLength);
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(os);
        }
    }

    /**
     * 解析图片,再写图片
     */
    public static boolean replaceExifData(String extPath, String jpegPath, String outPath)
            throws InvalidJpegException {
        List<JpegSegment> extExifSegments = readExifSegments(extPath);//先读取extPath图片的exif数据
        // Returns false, without creating outPath, when the donor has no APP1 segment or, below,
        // none whose payload begins with "Exif".
        if (extExifSegments.size() == 0) {
            return false;
        }

        boolean validExifData = false;
        for (JpegSegment segment : extExifSegments) {
            if (startsWith(segment.payload, EXIF_HEADER_BYTES)) {//判断是否有exif,如果有就给validExifData赋值为true
                validExifData = true;
                break;
            }
        }
        if (!validExifData) {
            return false;
        }

        ExifSegmentWriter exifSegmentWriter = new ExifSegmentWriter(extExifSegments, outPath);
        // outPath is written only if parsing jpegPath reaches a start-of-scan marker. The method
        // returns true either way.
        parseSegments(jpegPath, exifSegmentWriter);
        return true;
    }
}
