/*
 * Server side of the remote trash scan, exposed as the binder stub. Each startScan builds a fresh
 * ScanTaskManager, progress parser and SessionScanListener, replacing any scan still recorded.
 * That listener feeds each scanner update into dispatchStage under this object's lock, and
 * dispatchStage maps the stage number to progress, found-trash and item callbacks on the client
 * listener. mScanner doubles as the is-scanning flag, and mTrashDataStore is both the store handed
 * to the tasks and the one dispatchStage reads back.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain.remoteservice;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ProgressInfoParser;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.ScanTaskManager;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.scan.TrashManager;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;
import com.baidu.mobileguardian.modules.deepclean.service.TrashRemoteServiceStub;

import java.util.LinkedList;
import java.util.List;

public class GarbageCollectSession extends TrashRemoteServiceStub {

    private Context mContext;

    private ScanTaskManager mScanner = null;

    /**
     * -1 means no scan is recorded; it is reset together with mScanner on cancel or replacement.
     */
    private int mScanId = -1;

    private RemoteGarbageScanListener mCallback;

    ProgressInfoParser mScanState;

    /**
     * Replaced on each startScan; SessionScanListener compares itself to this field to drop
     * updates from older scans.
     */
    ScanListener mScanListener = new SessionScanListener(this);

    private TrashManager mTrashDataStore;

    public GarbageCollectSession(Context context) {
        mContext = context;
        mTrashDataStore = new TrashManager(mContext);
        Class<Hack> hack = Hack.class;
    }

    @Override
    public synchronized void startScan(int scanId, RemoteGarbageScanListener callback) {
        // A request arriving while a scan is recorded first calls scheduleTasks with the old id
        // and clears the state, so the old listener no longer matches and its updates are ignored.
        if (mScanner != null) {
            LogUtils2.logVerbose("GarbageCollectSession", "Last scan didnot finish, we should cancel last one.");
            mScanner.scheduleTasks(mScanId);
            mScanner = null;
            mScanId = -1;
            mScanState = null;
        }
        LogUtils2.logVerbose("GarbageCollectSession", "ScanTrash begins");
        mScanId = scanId;
        mCallback = callback;
        mScanState = new ProgressInfoParser();

        mScanner = new ScanTaskManager();
        mScanListener = new SessionScanListener(this);

        List<ScanListener> scanListeners = new LinkedList<ScanListener>();
        scanListeners.add(mScanListener);
        // The same TrashManager fills both store arguments, so the results dispatchStage reads
        // come from the store the tasks were given.
        mScanner.createTasks(scanId, mTrashDataStore, mTrashDataStore, scanListeners);
        mScanner.runTasks(scanId, 1, false);
        LogUtils2.logVerbose("GarbageCollectSession", "ScanTrash is over");
    }

    @Override
    public synchronized void cancelScan(int scanId) {
        if (mScanner != null) {
            LogUtils2.logVerbose("GarbageCollectSession", "stop scan trash");
            mScanner.scheduleTasks(scanId);
            mScanner = null;
            mScanId = -1;
            mScanState = null;
        }
    }

    @Override
    public boolean isScanning() {
        // Not synchronized; it only checks whether a scanner reference is held, which startScan
        // sets and both cancel paths clear.
        return mScanner != null;
    }

    /**
     * Called with the session lock held, after mScanState has absorbed the update bundle. Any
     * exception, including a failing remote callback, is printed and dropped so it never
     * propagates to the caller of onScanUpdate.
     */
    void dispatchStage(int stage) {
        try {
            switch (stage)
            {
            case 2:
                mCallback.onProgress(mScanState.getScannerKey(), mScanState.getCurrentPart().wording, mScanState.getProgress());
                break;
            case 7:
                for (BaseTrashData data : mTrashDataStore.queryTrash(mScanState.getScannerKey()))
                {
                    mCallback.onTrashFound(data);
                }
                break;
            case 8:
                // Stage 8 reports progress for every scanner key except 64.
                if (mScanState.getScannerKey() != 64)
                {
                    mCallback.onProgress(mScanState.getScannerKey(), mScanState.getCurrentPart().wording, mScanState.getProgress());
                }
                break;
            case 6:
                // Stage 6 pushes progress 1.0 with empty wording. It then makes one
                // onTrashItemsFound call per sub-category of the key, each carrying the items
                // loaded from the store.
                mCallback.onProgress(mScanState.getScannerKey(), "", 1.0);
                for (int each : TrashManager.getSubCategories(mScanState.getScannerKey()))
                {
                    mCallback.onTrashItemsFound(mScanState.getScannerKey(),
                            each, mTrashDataStore.loadTrash(mScanState.getScannerKey(), each));
                }
                break;
            case 9:
                mCallback.onProgress(mScanState.getScannerKey(), mScanState.getCurrentPart().wording, mScanState.getProgress());
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
