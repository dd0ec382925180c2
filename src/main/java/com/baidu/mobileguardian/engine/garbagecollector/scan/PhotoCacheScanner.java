/*
 * Collects photo trash entries and holds two values computed by refresh: a count from
 * CameraUtils.getMaxPictureResolution and a cache limit of a quarter of the runtime's total
 * memory. Each added photo goes to the full list and to the current batch. fetchNewPhotos copies
 * the batch and lets the next add start a new one. Until refresh runs, the count and limit read as
 * zero.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.CameraUtils;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

import java.util.LinkedList;
import java.util.List;

public class PhotoCacheScanner {
    private int photoCount;
    private long cacheLimit;
    private static final String[] photoExtensions = new String[]{".jpg",
            ".jpeg"};

    private Context context;

    public PhotoCacheScanner(Context context) {
        this.context = context;
        // references the injection marker class
        Class<Hack> hackClass = Hack.class;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public long getCacheLimit() {
        return cacheLimit;
    }

    public String[] getPhotoExtensions() {
        return photoExtensions;
    }

    /**
     * 1024 * 1024L evaluates in long to 1048576.
     */
    public long getSizeThreshold() {
        return 1024 * 1024L;
    }

    private List<BaseTrashData> photoResults = new LinkedList<BaseTrashData>();
    private List<BaseTrashData> newPhotoResults = new LinkedList<BaseTrashData>();

    private boolean newResultsFetched = false;

    /**
     * The wording is an empty string, and the id, path and date come from photoInfo.
     */
    public void addPhoto(PhotoInfo photoInfo) {
        PhotoTrash trash = new PhotoTrash(4, -1, photoInfo.size, "",
                photoInfo.id, photoInfo.path, photoInfo.date);
        // A fetched batch is dropped first, so only photos added after the last fetch are returned
        // by the next one.
        if (newResultsFetched) {
            newPhotoResults.clear();
            newResultsFetched = false;
        }
        newPhotoResults.add(trash);
        photoResults.add(trash);
    }

    public List<BaseTrashData> fetchNewPhotos() {
        newResultsFetched = true;
        List<BaseTrashData> dst = new LinkedList<BaseTrashData>(newPhotoResults);
        return dst;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BaseTrashData> getPhotos() {
        return photoResults;
    }

    /**
     * The flag is ignored. Both lists are emptied before the count and limit are recomputed.
     */
    public void refresh(int flag) {
        photoResults.clear();
        newPhotoResults.clear();
        this.photoCount = CameraUtils.getMaxPictureResolution(false);
        // Dividing by 4. works in double and rounds to nearest, so a total of 64 MiB gives 16 MiB.
        this.cacheLimit = Math.round(Runtime.getRuntime().totalMemory() / 4.);
    }

}
