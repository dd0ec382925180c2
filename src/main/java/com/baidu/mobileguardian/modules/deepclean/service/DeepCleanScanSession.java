/*
 * Runs a trash scan inside the service process and relays its results to one remote listener.
 * startScan builds a fresh ProgressInfoParser, ScanTaskManager and TrashManager, registers this
 * session as the only ScanListener and runs the tasks. Each bundle the scan delivers to
 * onScanUpdate first updates the parser, then updateProgress turns the bundle's stage into
 * listener calls. The scanner, state, categories and listener fields hold the state of one scan:
 * startScan replaces them and cancelScan clears them. cancelScan also posts a kill message to the
 * handler this session was built with.
 */
package com.baidu.mobileguardian.modules.deepclean.service;

import android.content.Context;
import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ProgressInfoParser;
import com.baidu.mobileguardian.engine.garbagecollector.ProgressPart;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.ScanTaskManager;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.scan.TrashManager;

import java.util.LinkedList;

/**
 * The Binder object that implements TrashRemoteService on the service side; DeepScanGarbageService
 * hands it out from onBind.
 */
public class DeepCleanScanSession extends TrashRemoteServiceStub implements ScanListener{

    private Context context;
    private MessageHandler handler;
    private TrashManager categories;
    /**
     * -1 marks that no scan is active; both teardown paths reset it to -1.
     */
    private int scanId = -1;
    private ProgressInfoParser state;
    private ScanTaskManager scanner;
    private RemoteGarbageScanListener listener;

    public DeepCleanScanSession(Context context, MessageHandler handler) {
        this.context = context;
        this.handler = handler;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public synchronized void onScanUpdate(Bundle bundle) {
        // state is null before the first scan and after a cancel, so bundles that arrive then are
        // dropped without reaching the listener.
        if (this.state != null) {
            this.state.updateFromBundle(bundle);
            // The stage is read from the same bundle after the parser has absorbed it, so
            // updateProgress sees the part data that belongs to this stage.
            updateProgress(bundle.getInt("scan_stage_key"));
        }
    }

    // Forwards the state of the given scan stage to the remote listener.
    public void updateProgress(int stage) {
        // Without a listener nothing is sent. Any exception, including a RemoteException from a
        // client that has gone away, is caught and printed so it never propagates back into the
        // scan's callback.
        if (listener != null) {
            try {
                int scannerKey;
                switch(stage) {
                    case 6:
                        // Stage 6 reports the current scanner at progress 1.0 with empty wording,
                        // then sends one trash list for each sub-category of that scanner key,
                        // loaded from categories.
                        int[] subCategories = TrashManager.getSubCategories(this.state.getScannerKey());
                        scannerKey = this.state.getScannerKey();
                        this.listener.onProgress(scannerKey, "", 1.0D);
                        for (int subCategory:subCategories){
                            this.listener.onTrashItemsFound(scannerKey, subCategory, this.categories.loadTrash(scannerKey, subCategory));
                        }
                        break;
                    case 7:
                        // Stage 7 sends every trash item for the scanner key separately, so each
                        // item costs one listener call.
                        for (BaseTrashData trash:categories.queryTrash(this.state.getScannerKey())) {
                            this.listener.onTrashFound(trash);
                        }
                        break;
                    case 9:
                        ProgressPart progressPart3 = this.state.getCurrentPart();
                        // The fraction is doneCount divided by totalProgress as doubles, for
                        // example 3 of 12 parts gives 0.25.
                        this.listener.onProgress(this.state.getScannerKey(), progressPart3.wording, (double)progressPart3.doneCount / (double)progressPart3.totalProgress);
                        break;
                    case 2:
                        ProgressPart progressPart2 = this.state.getCurrentPart();
                        // Stage 2 sends nothing while totalProgress is 0, so the listener never
                        // receives a NaN or infinite fraction from this stage.
                        if (progressPart2.totalProgress != 0) {
                            this.listener.onProgress(this.state.getScannerKey(), progressPart2.wording, (double)progressPart2.doneCount / (double)progressPart2.totalProgress);
                        }
                        break;
                    case 8:
                        // Stage 8 depends on the scanner key. Key 128 reports completion with
                        // empty wording, key 64 reports nothing, and any other key reports the
                        // current part's fraction.
                        if (this.state.getScannerKey() != 64 && this.state.getScannerKey() != 128) {
                            ProgressPart progressPart4 = this.state.getCurrentPart();
                            this.listener.onProgress(this.state.getScannerKey(), progressPart4.wording, (double)progressPart4.doneCount / (double)progressPart4.totalProgress);
                        } else if (this.state.getScannerKey() == 128) {
                            this.listener.onProgress(this.state.getScannerKey(), "", 1.0D);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void startScan(int scanId, RemoteGarbageScanListener listener) {
        // If a previous scan still holds a scanner, it is stopped with scheduleTasks under its old
        // id and its fields are dropped before the new scan is built. The old listener is kept
        // until it is overwritten below.
        if (scanner != null) {
            LogUtils2.logVerbose("DeepCleanScanSession", "Last scan didnot finish, we should cancel last one.");
            scanner.scheduleTasks(this.scanId);
            scanner = null;
            this.scanId = -1;
            state = null;
            categories = null;
        }

        LogUtils2.logVerbose("DeepCleanScanSession", "ScanTrash begins");

        // The id received here is the flag mask DeepScanMachine sends. It keys both the task
        // manager and the TrashManager.
        this.scanId = scanId;

        this.listener = listener;

        this.state = new ProgressInfoParser();
        this.scanner = new ScanTaskManager();
        // This session is the only entry in the listener list, so all scan progress reaches the
        // client through onScanUpdate.
        LinkedList<ScanListener> scanListenerList = new LinkedList<>();
        scanListenerList.add(this);
        // The same TrashManager instance fills both argument slots after the id, so tasks write
        // into and read from one store.
        categories = new TrashManager(this.context, scanId);
        this.scanner.createTasks(scanId, this.categories, this.categories, scanListenerList);
        scanner.runTasks(scanId, 1, false);

        LogUtils2.logVerbose("DeepCleanScanSession", "ScanTrash is over");
    }

    @Override
    public synchronized void cancelScan(int scanId) {
        // Teardown happens only when a scan exists. scheduleTasks receives the caller's id, not
        // the stored scanId, and the listener is cleared as well.
        if(scanner != null){
            LogUtils2.logVerbose("DeepCleanScanSession", "ScanTrash cancel");
            scanner.scheduleTasks(scanId);
            scanner = null;
            this.scanId = -1;
            state = null;
            listener = null;
            categories = null;
        }
        // The kill message is posted even when no scan was running. The service ends the process
        // only if no client is bound at that moment.
        handler.sendEmptyMessage(DeepScanGarbageService.MSG_KILL_YOURSELF);
    }

    @Override
    public boolean isScanning() {
        return false;
    }
}
