/*
 * Gathers video, audio and document trash found on storage, keeping each type in both a full list
 * and an incremental cache. Each add goes to both lists. takeMediaTrashes copies a type's cache
 * and marks it stale, and the next add of that type clears the cache first, so a take returns what
 * arrived since the previous take. filterDuplicateGroups records group names as keywords that
 * addDocumentTrash searches for in file names, so it must run before document adds for keywords to
 * be attached.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.MediaFileTrash;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;

import java.util.LinkedList;
import java.util.List;

public class MediaFileTrashCollector {
    private static int maxItems = 6;
    /**
     * isVideoFile and isAudioFile check these with case-sensitive endsWith, so .MP4 does not
     * match.
     */
    private static final String[] videoExtensions = new String[]{".mp4", ".avi", ".mkv", ".rmvb", ".mov", ".wmv"};
    private static final String[] audioExtensions = new String[]{".mp3", ".wav", ".wma", ".m4a", ".ape", ".flac"};
    private static final String[] documentExtensions =
            new String[]{".pdf", ".doc", ".docx", ".ppt", ".pptx", ".xls", ".csv", ".xlsx", ".rtf", ".txt", ".epub", ".chm", ".mobi"};
    List<TrashEntry> mediaItems;
    List<BaseTrashData> videoTrashes;
    List<BaseTrashData> audioTrashes;
    List<BaseTrashData> documentTrashes;
    List<BaseTrashData> audioCache;
    boolean audioStale;
    List<BaseTrashData> videoCache;
    boolean videoStale;
    List<BaseTrashData> documentCache;
    boolean documentStale;
    private Context context;
    /**
     * Group names collected by filterDuplicateGroups and searched in insertion order by
     * findMatchingKeyword.
     */
    private List<String> keywords;

    public MediaFileTrashCollector(Context context) {
        this.keywords = new LinkedList<>();
        this.mediaItems = null;
        this.videoTrashes = new LinkedList<>();
        this.audioTrashes = new LinkedList<>();
        this.documentTrashes = new LinkedList<>();
        this.audioCache = new LinkedList<>();
        this.audioStale = false;
        this.videoCache = new LinkedList<>();
        this.videoStale = false;
        this.documentCache = new LinkedList<>();
        this.documentStale = false;
        this.context = context;
        Class context1 = Hack.class;
    }

    /**
     * Clears all six lists and the stale flags; mediaItems and keywords are kept.
     */
    public void resetState(int flags) {
        this.documentStale = false;
        this.audioStale = false;
        this.videoStale = false;
        this.documentTrashes.clear();
        this.videoTrashes.clear();
        this.audioTrashes.clear();
        this.documentCache.clear();
        this.videoCache.clear();
        this.audioCache.clear();
    }

    /**
     * Keywords are rebuilt from every group of each category whose summary is non-empty, even
     * groups that end up with no kept entries. Each result group is a new TrashGroup holding only
     * entries with subtype 1 or 2, and groups left empty are not returned. Inputs are copied
     * before iteration, so the source collections are not modified.
     */
    public List<TrashGroup> filterDuplicateGroups(LinkedList<TrashCategory> categories) {
        this.keywords.clear();
        LinkedList<TrashGroup> results = new LinkedList<>();
        for (TrashCategory category : categories) {
            if (category.summary.isEmpty()) continue;
            LinkedList<TrashGroup> groups = new LinkedList<>(category.groups);
            for (TrashGroup group : groups) {
                this.keywords.add(group.groupName);
                TrashGroup resultGroup = new TrashGroup(group.groupName);
                LinkedList<TrashEntry> entries = new LinkedList<>(group.entries);
                for (TrashEntry entry : entries) {
                    if (entry.subtype != 2 && entry.subtype != 1) continue;
                    resultGroup.entries.add(entry);
                }
                if (resultGroup.entries.size() <= 0) continue;
                results.add(resultGroup);
            }
        }
        return results;
    }

    /**
     * Only the first non-null list is kept, by reference; later calls leave it as is.
     */
    public void setMediaItemsOnce(List<TrashEntry> items) {
        if (this.mediaItems == null) {
            this.mediaItems = items;
        }
    }

    /**
     * Returns a copy, or null when no list has been set.
     */
    public List<TrashEntry> getMediaItems() {
        List<TrashEntry> result = null;
        if (this.mediaItems != null) {
            result = new LinkedList<>(this.mediaItems);
        }
        return result;
    }

    public String[] getVideoExtensions() {
        return videoExtensions;
    }

    public String[] getAudioExtensions() {
        return audioExtensions;
    }

    public String[] getDocumentExtensions() {
        return documentExtensions;
    }

    /**
     * Returns the first keyword, in insertion order, that occurs anywhere in path, or an empty
     * string when none does.
     */
    private String findMatchingKeyword(String path) {
        for (String keyword : this.keywords) {
            if (!path.contains(keyword)) continue;
            return keyword;
        }
        return "";
    }

    public boolean addVideoTrash(long id, String fileName, long size, String filePath) {
        // The first argument, 7168, equals 1024 + 2048 + 4096, the three per-type values that the
        // audio, video and document adders pass second.
        MediaFileTrash sdCardTrashData = new MediaFileTrash(7168, 2048, id, fileName, fileName, filePath, size);
        // The cache is cleared only on the first add after a take, so entries already returned by
        // takeMediaTrashes(2048) are not handed out again.
        if (this.videoStale) {
            this.videoCache.clear();
            this.videoStale = false;
        }
        this.videoCache.add(sdCardTrashData);
        return this.videoTrashes.add(sdCardTrashData);
    }

    public boolean addAudioTrash(long id, String fileName, long size, String filePath) {
        MediaFileTrash sdCardTrashData = new MediaFileTrash(7168, 1024, id, fileName, fileName, filePath, size);
        if (this.audioStale) {
            this.audioCache.clear();
            this.audioStale = false;
        }
        this.audioCache.add(sdCardTrashData);
        return this.audioTrashes.add(sdCardTrashData);
    }

    public boolean addDocumentTrash(long id, String fileName, long size) {
        String keyword = this.findMatchingKeyword(fileName);
        // The matched keyword goes where the video and audio adders pass the file path; this
        // method receives no path.
        MediaFileTrash sdCardTrashData = new MediaFileTrash(7168, 4096, id, fileName, fileName, keyword, size);
        if (this.documentStale) {
            this.documentCache.clear();
            this.documentStale = false;
        }
        this.documentCache.add(sdCardTrashData);
        return this.documentTrashes.add(sdCardTrashData);
    }

    /**
     * Returns the live full list for 2 (audio), 17 (video) or 18 (document), and null for any
     * other value; these keys differ from the ones takeMediaTrashes uses.
     */
    public List<BaseTrashData> getMediaTrashes(int category) {
        List result = null;
        switch (category) {
            case 2: {
                result = this.audioTrashes;
                break;
            }
            case 17: {
                result = this.videoTrashes;
                break;
            }
            case 18: {
                result = this.documentTrashes;
            }
        }
        return result;
    }

    /**
     * Takes by 1024, 2048 or 4096 and returns null for anything else. The cache is copied and
     * flagged but not cleared, so two takes with no add between them return the same entries.
     */
    public List<BaseTrashData> takeMediaTrashes(int category) {
        LinkedList<BaseTrashData> copy = null;
        switch (category) {
            case 1024: {
                this.audioStale = true;
                copy = new LinkedList<>(this.audioCache);
                break;
            }
            case 2048: {
                this.videoStale = true;
                copy = new LinkedList<>(this.videoCache);
                break;
            }
            case 4096: {
                this.documentStale = true;
                copy = new LinkedList<>(this.documentCache);
            }
        }
        return copy;
    }

    /**
     * Case-sensitive suffix test against audioExtensions, so a path ending in .MP3 gives false.
     */
    public boolean isAudioFile(String filePath) {
        int extCount = audioExtensions.length;
        for (int i = 0; i < extCount; ++i) {
            String ext = audioExtensions[i];
            if (!filePath.endsWith(ext)) continue;
            return true;
        }
        return false;
    }

    /**
     * Same suffix test, run over videoExtensions.
     */
    public boolean isVideoFile(String filePath) {
        int extCount = videoExtensions.length;
        for (int i = 0; i < extCount; ++i) {
            String ext = videoExtensions[i];
            if (!filePath.endsWith(ext)) continue;
            return true;
        }
        return false;
    }
}
