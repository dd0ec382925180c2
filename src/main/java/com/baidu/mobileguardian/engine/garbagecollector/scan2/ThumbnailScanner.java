/*
 * Walks the directories resolved from the provider's paths and passes every plain file directly
 * inside each one, with its length, to checkPath; subdirectories are not entered. progress indexes
 * the directory list and index the current directory's children. A pause returns from the inner
 * loop, and the next scan() resumes at the same directory. prepareStop and clearProgress zero
 * both.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.PathResolver;
import com.baidu.mobileguardian.engine.garbagecollector.helper.PathProvider;

import java.io.File;
import java.util.List;

public class ThumbnailScanner extends BaseScanner {

    private static String TAG = "ThumbnailScanner";
    private PathResolver cleaner;
    private PathProvider detector;
    private String[] paths;
    public static final String idText = String.valueOf(32);

    /**
     * progress and index both zero marks a fresh scan; index alone is reset on entering each
     * directory.
     */
    private int progress = 0;
    private int index = 0;

    public ThumbnailScanner(
            PathResolver cleaner, PathProvider detector,
            List<ScanListener> listeners) {
        super(listeners);
        this.cleaner = cleaner;
        this.detector = detector;
        this.paths = this.detector.getPaths();
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void scan() {
        if (paths == null) {
            return;
        }
        if (progress == 0 && index == 0) {
            cleaner.updateProgress(getScannerId(), 0);
            LogUtils2.logVerbose(TAG, "Thumbnail Scanner begines!");
        } else {
            LogUtils2.logVerbose(TAG, "Thumbnail Scanner resumes!");
        }
        File[] files = cleaner.resolveFiles(paths);
        LogUtils2.logVerbose(TAG, "success to get files!,file's num is " + String.valueOf(files.length));
        LogUtils2.logVerbose(TAG, "ready to loop");
        int length = files.length;
        // The outer loop ends at the last directory or on pause or cancel; with progress left at
        // the directory count, a later scan() does nothing until progress is cleared.
        while (progress != length && !isPaused() && !isCanceled()) {
            File path = files[progress];
            LogUtils2.logVerbose(TAG, "ready to loop " + path.getAbsolutePath() + "'s children");
            long filessize = 0;

            // listFiles gives null for non-directories or I/O errors; such entries, like empty
            // directories, just advance progress.
            File[] children = path.listFiles();
            if (children != null && children.length > 0) {
                // index restarts at zero for each directory, so a directory interrupted by a pause
                // is walked again from its first child on resume, and its files reach checkPath
                // again.
                index = 0;
                while (index != children.length) {
                    if (isPaused() || isCanceled()) {
                        LogUtils2.logVerbose(TAG, "Thumbnail Scanner has stopped("
                                + isPaused() + ") canceled(" + isCanceled() + ")");
                        return;
                    }
                    File file = children[index];
                    if (file.isFile()) {
                        filessize += file.length();
                        cleaner.checkPath(file.getAbsolutePath(), file.length());
                    }
                    index++;
                }
            }
            progress++;
        }
        if (!isPaused() && !isCanceled()) {
            finish();
            LogUtils2.logVerbose(TAG, "Thumbnail Scanner is over!");
        }
    }

    @Override
    protected boolean prepareStop() {
        progress = 0;
        index = 0;
        return true;
    }

    @Override
    protected boolean canResume() {
        return isPaused() && !isCanceled();
    }

    @Override
    int getScannerId() {
        return 32;
    }

    @Override
    public void clearProgress() {
        progress = 0;
        index = 0;
    }
}
