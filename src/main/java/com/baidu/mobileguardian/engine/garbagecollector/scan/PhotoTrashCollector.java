/*
 * Collects photo trash by querying the device image store for files whose path matches
 * imagePathPatterns, and routes candidates to per-category collectors. Constructor flag bits
 * decide which collectors exist: 8 the archive collector, 4 the cache scanner, 256 the screenshot
 * collector. Category 131072 is handled here with a full list and a take-once selected list.
 * resetCategory sets the content resolver, so it must run before getPhotos queries, and the photo
 * list is filled once and then reused.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PhotoTrashCollector {
    /**
     * LIKE patterns, each bound as one argument of the generated OR selection; adding an entry
     * adds one more "_data like ?" clause automatically.
     */
    private final String[] imagePathPatterns = new String[]{"%/DCIM/%", "%/Camera/%", "%/Pictures/%", "%/Screenshots/%", "%/截屏/%",
            "%/相机/%"};
    /**
     * Query results cached by the two load methods and reused for the life of the object once
     * non-empty.
     */
    List<PhotoInfo> photos = new ArrayList<>();
    private PhotoCollector archiveScanner;
    private PhotoCacheScanner fileScanner;
    private ContentResolver resolver;
    private ScreenshotCollector mediaScanner;
    private Context context;
    private List<BaseTrashData> photoTrashes = new LinkedList<>();
    private boolean selectedStale = false;
    private List<BaseTrashData> selectedTrashes = new LinkedList<>();

    /**
     * Passing -1 creates none of the collectors even though all its bits are set; flags 12 creates
     * the archive collector and the cache scanner only.
     */
    public PhotoTrashCollector(Context context, int flags) {
        this.context = context;
        PhotoCollector archiveScannerNew = null;
        if (flags != -1 && (flags & 8) != 0) {
            archiveScannerNew = new PhotoCollector(this.context);
        }
        this.archiveScanner = archiveScannerNew;
        PhotoCacheScanner fileScannerNew = null;
        if (flags != -1 && (flags & 4) != 0) {
            fileScannerNew = new PhotoCacheScanner(this.context);
        }
        this.fileScanner = fileScannerNew;
        ScreenshotCollector mediaScannerNew = null;
        if (flags != -1 && (flags & 256) != 0) {
            mediaScannerNew = new ScreenshotCollector();
        }
        this.mediaScanner = mediaScannerNew;
        Class context2 = Hack.class;
    }

    /**
     * Synchronized so that concurrent callers do not fill the shared photos list twice. API 16 and
     * later read width and height from the query, while older releases decode them from each file.
     */
    public synchronized List<PhotoInfo> getPhotos() {
        List<PhotoInfo> result;
        if (Build.VERSION.SDK_INT >= 16) {
            result = loadPhotosWithDimensions();
        } else {
            result = loadPhotosBasic();
        }
        return result;
    }

    @TargetApi(16)
    private List<PhotoInfo> loadPhotosWithDimensions() {
        Cursor cursor = null;
        List<PhotoInfo> photoInfos = this.photos;
        // An empty cache, including one left empty by a failed query, triggers a new query on the
        // next call.
        if (photoInfos.size() != 0) {
            return this.photos;
        }
        String[] projection = {"_id", "date_modified", "_size", "_data", "orientation", "width", "height"};
        // With six patterns this builds "_data like ? or _data like ? ..." with six placeholders,
        // one for each pattern.
        StringBuilder sb = new StringBuilder();
        int size = this.imagePathPatterns.length;
        for (int i = 0; i < size; ++i) {
            if (i == 0) {
                sb.append("_data like ?");
            } else {
                sb.append(" or _data like ?");
            }
        }
        String selection = sb.toString();
        try {
            // Results are newest first by date_modified. The column indexes below follow the
            // projection order: 3 is _data, 4 orientation, and 5 and 6 width and height.
            cursor = this.resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, this.imagePathPatterns, "date_modified desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(3);
                    File imageFile = new File(filePath);
                    // Skips rows whose file no longer exists, and names ending in lowercase .gif.
                    if (imageFile.exists() && !imageFile.getName().endsWith(".gif")) {
                        // The date string comes from the archive collector's formatter, so this
                        // path needs flag bit 8 at construction.
                        String dateStr = this.archiveScanner.getDateFormat().format(imageFile.lastModified());
                        PhotoInfo photoInfo = new PhotoInfo(cursor.getLong(0), cursor.getString(3), cursor.getInt(4), dateStr, imageFile.length(), cursor.getInt(5), cursor.getInt(6));
                        this.photos.add(photoInfo);
                    }
                }
            }
        } catch (Exception e) {
            // A failed query keeps whatever was collected so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return this.photos;
    }

    private List<PhotoInfo> loadPhotosBasic() {
        Cursor cursor = null;
        List<PhotoInfo> photoInfos = this.photos;
        if (photoInfos.size() != 0) {
            return this.photos;
        }
        String[] projection = {"_id", "date_modified", "_size", "_data", "orientation"};
        StringBuilder sb = new StringBuilder();
        int size = this.imagePathPatterns.length;
        for (int i = 0; i < size; ++i) {
            if (i == 0) {
                sb.append("_data like ?");
            } else {
                sb.append(" or _data like ?");
            }
        }
        String selection = sb.toString();
        // Unlike the API 16 path there is no catch here, so a query or decode error reaches the
        // caller of getPhotos after the cursor is closed.
        try {
            cursor = this.resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, this.imagePathPatterns, "date_modified desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String pf = cursor.getString(3);
                    File imageFile = new File(pf);
                    if (imageFile.exists() && !imageFile.getName().endsWith(".gif")) {
                        String dateStr = this.archiveScanner.getDateFormat().format(imageFile.lastModified());
                        PhotoInfo photoInfo = new PhotoInfo(cursor.getLong(0), cursor.getString(3), cursor.getInt(4), dateStr, imageFile.length(), 0, 0);
                        this.decodeDimensions(photoInfo);
                        this.photos.add(photoInfo);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return this.photos;
    }

    /**
     * inJustDecodeBounds reads only the image header, so sizes are found without allocating the
     * bitmap; returns true when both sides are nonzero.
     */
    private boolean decodeDimensions(PhotoInfo photo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.path, options);
        photo.width = options.outWidth;
        photo.height = options.outHeight;
        if (photo.width != 0 && photo.height != 0) {
            return true;
        }
        return false;
    }

    /**
     * Routes by category: 4, 256 and 8 go to the matching collector, which exists only if that
     * flag bit was set; 131072 is kept here; other values are ignored.
     */
    public void addTrash(int category, PhotoInfo photo) {
        switch (category) {
            case 4: {
                this.fileScanner.addPhoto(photo);
                break;
            }
            case 256: {
                this.mediaScanner.addTrash(photo);
                break;
            }
            case 131072: {
                PhotoTrash photoTrash = new PhotoTrash(131072, -1, photo.size, "", photo.id, photo.path, photo.date);
                // The first add after getSelectedTrashes(131072) clears the selected list, so each
                // take sees only newer photos, while photoTrashes keeps everything.
                if (this.selectedStale) {
                    this.selectedTrashes.clear();
                    this.selectedStale = false;
                }
                this.selectedTrashes.add(photoTrash);
                this.photoTrashes.add(photoTrash);
                break;
            }
            case 8: {
                this.archiveScanner.addTrash(photo);
            }
        }
    }

    /**
     * Each collector is reset only when it exists and the category matches, but the resolver is
     * refreshed on every call, whatever the category.
     */
    public void resetCategory(int category, int flags) {
        if (this.fileScanner != null && category == 4) {
            this.fileScanner.refresh(flags);
        }
        if (this.archiveScanner != null && category == 8) {
            this.archiveScanner.clearAll(flags);
        }
        if (this.mediaScanner != null && category == 256) {
            this.mediaScanner.clearAll(flags);
        }
        if (category == 131072) {
            this.photoTrashes.clear();
            this.selectedTrashes.clear();
        }
        this.resolver = this.context.getContentResolver();
    }

    /**
     * Returns the collector's list for 4, 256 or 8, the live photoTrashes list for 131072, and
     * null otherwise.
     */
    public List<BaseTrashData> getTrashes(int category) {
        List result = null;
        switch (category) {
            case 4: {
                result = this.fileScanner.getPhotos();
                break;
            }
            case 256: {
                result = this.mediaScanner.getTrashes();
                break;
            }
            case 8: {
                result = this.archiveScanner.getTrashes();
                break;
            }
            case 131072: {
                result = this.photoTrashes;
            }
        }
        return result;
    }

    /**
     * Incremental take: for 131072 a copy of the selected list is returned and marked stale, to be
     * cleared on the next addTrash.
     */
    public List<BaseTrashData> getSelectedTrashes(int category) {
        List result = null;
        switch (category) {
            case 4: {
                result = this.fileScanner.fetchNewPhotos();
                break;
            }
            case 256: {
                result = this.mediaScanner.drainPendingTrashes();
                break;
            }
            case 8: {
                result = this.archiveScanner.drainPendingTrashes();
                break;
            }
            case 131072: {
                result = new ArrayList<>(this.selectedTrashes);
                this.selectedStale = true;
            }
        }
        return result;
    }

    /**
     * This getter and the three after it delegate to the cache scanner and need flag bit 4.
     */
    public long getFileSizeLimit() {
        return this.fileScanner.getSizeThreshold();
    }

    public int getMinDirCount() {
        return this.fileScanner.getPhotoCount();
    }

    public long getLargeFileSize() {
        return this.fileScanner.getCacheLimit();
    }

    public String[] getPhotoExtensions() {
        return this.fileScanner.getPhotoExtensions();
    }

    /**
     * Answers with the screenshot collector's path test and needs flag bit 256.
     */
    public boolean isAudioFile(String path) {
        return this.mediaScanner.isScreenshotPath(path);
    }

    /**
     * Delegates to the archive collector's loadThumbnailHash and needs flag bit 8.
     */
    public String getArchiveDisplayPath(PhotoInfo info) {
        return this.archiveScanner.loadThumbnailHash(info);
    }

}
