/*
 * Holds six per-category lists of trash entries for video, audio, document, picture, apk and other
 * files, all created empty in the constructor. It also holds lowercase file-extension tables for
 * the video, audio and document categories. Nothing in this class adds to the lists or reads the
 * tables.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.util.LinkedList;
import java.util.List;

public class TrashCategories {
    private final int categoryCount;
    Context context;
    List<BaseTrashData> documentTrashList;

    public TrashCategories(Context context) {
        // Equals the number of category lists created below.
        this.categoryCount = 6;
        this.videoTrashList = new LinkedList<>();
        this.audioTrashList = new LinkedList<>();
        this.documentTrashList = new LinkedList<>();
        this.pictureTrashList = new LinkedList<>();
        this.apkTrashList = new LinkedList<>();
        this.otherTrashList = new LinkedList<>();
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each entry is lowercase and includes its leading dot.
     */
    private static final String[] videoExtensions = new String[]{".mp4", ".avi", ".mkv", ".rmvb", ".mov", ".wmv"};
    private static final String[] audioExtensions = new String[]{".mp3", ".wav", ".wma", ".m4a", ".ape", ".flac"};
    private static final String[] documentExtensions = new String[]{".pdf", ".doc", ".docx", ".ppt", ".pptx", ".xls", ".csv", ".xlsx", ".rtf", ".txt", ".epub", ".chm", ".mobi"};

    List<BaseTrashData> videoTrashList;
    List<BaseTrashData> audioTrashList;
    List<BaseTrashData> pictureTrashList;
    List<BaseTrashData> apkTrashList;
    List<BaseTrashData> otherTrashList;
}
