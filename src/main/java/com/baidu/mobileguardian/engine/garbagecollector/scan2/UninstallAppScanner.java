/*
 * Measures the cache size of each app in a list and adds it to the file collector, reporting
 * progress to listeners. The list is the one passed in or, when that is null, a fresh copy of the
 * collector's getFiles() on each scan() call. index counts apps entered, so a paused call returns
 * between apps and the next call skips that many. Only clearProgress sets it back to zero.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.content.Context;
import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.FileCollector;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashTag;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;

import java.util.LinkedList;
import java.util.List;

public class UninstallAppScanner extends BaseScanner {

    private Context context;
    private TrashTag detector;
    private FileCollector manager;
    private List<AppInfo2> apps;
    public static final String idText = String.valueOf(512);

    /**
     * Zero means a fresh scan, which resets the collector's progress for this scanner id.
     */
    private int index = 0;

    public UninstallAppScanner(
            Context context, FileCollector manager, TrashTag detector,
            List<AppInfo2> apps, List<ScanListener> listeners) {
        super(listeners);
        this.context = context;
        this.manager = manager;
        this.detector = detector;
        this.apps = apps;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void scan() {
        if (this.index == 0) {
            manager.updateProgress(getScannerId(), 0);
            LogUtils2.logVerbose("UninstallAppScanner", "Uninstall App Scanner begins!");
        } else {
            LogUtils2.logVerbose("UninstallAppScanner", "Uninstall App Scanner resumes!");
        }
        List<AppInfo2> list = null;
        if (this.apps == null) {
            //空的时候拿出所有的
            list  = new LinkedList<AppInfo2>(manager.getFiles());
        } else {
            list = this.apps;
        }
        LogUtils2.logVerbose("UninstallAppScanner", "Uninstall App Scanner loads data successfully!");
        // The total is the whole list length even on resume, e.g. 20 apps with 5 done still
        // reports 20.
        notifyListeners(progressBundle(list.size()));
        int k = 0;
        for (AppInfo2 app : list) {
            // Stop is checked before each app, including skipped ones, and an entered app always
            // completes before the next check.
            if (isCanceled() || isPaused()) {
                LogUtils2.logVerbose("UninstallAppScanner", "Uninstall APP Scanner has stopped("
                        + isPaused() + ") canceled(" + isCanceled() + ")");
                return;
            }
            if (k++ != this.index) {
                continue;
            }
            // The app counts as done as soon as it is entered, so an app skipped below as self or
            // system is not revisited on resume.
            this.index = k;
            LogUtils2.logVerbose("UninstallAppScanner", "扫描到 " + app.appName);
            notifyListeners(messageBundle(app.packageName));
            // The collector's own package from getLabel, and system apps, are not measured; each
            // sends stage 8 instead of a size.
            if (app.packageName.equals(manager.getLabel())) {
                LogUtils2.logVerbose("UninstallAppScanner", "Movable App Scanner 不卸载自身应用!");
                int state = 8;
                notifyListeners(stageBundle(state));
                continue;
            }
            if (app.systemApp) {
                LogUtils2.logVerbose("UninstallAppScanner", "该应用为系统应用不可卸载");
                notifyListeners(stageBundle(8));
                continue;
            }

            // Only apps that pass both checks get a size, get added to the collector and produce a
            // stage 7 size bundle.
            app.size = CacheCleaner.getCacheSize(context, app.packageName);
            manager.addFile(app);
            notifyListeners(sizeBundle(app.size));
        }

        // Finishing and stage 6 happen only when the loop ran to the end without a pause or
        // cancel.
        if (!isPaused() && !isCanceled()) {
            finish();
            LogUtils2.logVerbose("UninstallAppScanner", "Uninstall App Scanner is over!");
            notifyListeners(stageBundle(6));
        }
    }

    @Override
    protected boolean prepareStop() {
        return true;
    }

    @Override
    protected boolean canResume() {
        // Resume only a paused, uncancelled scan.
        return isPaused() && !isCanceled();
    }

    @Override
    int getScannerId() {
        return 512;
    }

    @Override
    public void clearProgress() {
        index = 0;
    }

    /**
     * 进度条
     */
    private Bundle progressBundle(int total) {
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scan_stage_key", 1);
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putInt("total_progress_key", total);
        return bundle;
    }

    /**
     * 扫描项
     */
    private Bundle messageBundle(String msgText) {
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scan_stage_key", 2);
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putString("show_wording_key", msgText);
        return bundle;
    }

    /**
     * 扫到的垃圾
     */
    private Bundle sizeBundle(long value1) {
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putInt("scan_stage_key", 7);
        bundle.putLong("trash_size_one_key", value1);
        return bundle;
    }

    /**
     * 扫描状态的通知
     */
    private Bundle stageBundle(int stage) {
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putInt("scan_stage_key", stage);
        return bundle;
    }
}
