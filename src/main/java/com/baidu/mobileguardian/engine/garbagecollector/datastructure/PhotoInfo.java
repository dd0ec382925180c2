package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

/**
 * One image row of the media store, as the photo scanners read it.
 */
public class PhotoInfo {
    public long id;
    public String path;
    public int orientation;
    /** 文件修改日期, 形如 yyyy-MM-dd ... */
    public String date;
    public long size;
    public int width;
    public int height;
    /** 缩略图的灰度指纹, 空串表示尚未计算 */
    public String hash = "";
    public int grayAverage;
    /** 相似组编号, -1 表示不属于任何组 */
    public int tag = -1;

    public PhotoInfo(long id, String path, int orientation, String date, long size, int width, int height) {
        this.id = id;
        this.path = path;
        this.orientation = orientation;
        this.date = date;
        this.size = size;
        this.width = width;
        this.height = height;
    }
}
