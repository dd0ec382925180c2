package com.baidu.mobileguardian.modules.garbagecollector.domain.remoteservice;

import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;

class SessionScanListener implements ScanListener {

    final GarbageCollectSession mSession;

    SessionScanListener(GarbageCollectSession session) {
        mSession = session;
        Class<Hack> hack = Hack.class;
    }

    /**
     * The scanner tasks run on their own threads and share mScanState, so each update is parsed
     * and dispatched as one step.
     */
    @Override
    public synchronized void onScanUpdate(Bundle state) {
        // mScanState is null between scans and after a cancel, so updates that arrive then are
        // dropped.
        if (mSession.mScanState != null)
        {
            mSession.mScanState.updateFromBundle(state);
            // The bundle is parsed into mScanState first, because dispatchStage reads from it.
            mSession.dispatchStage(state.getInt("scan_stage_key"));
        }

    }
}
