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
     * and dispatched as one step, under the session lock that startScan and cancelScan hold.
     */
    @Override
    public void onScanUpdate(Bundle state) {
        // mScanState is null between scans and after a cancel, and each scan has its own listener,
        // so updates that arrive then or from an earlier scan's scanners are dropped.
        synchronized (mSession) {
            if (mSession.mScanState != null && mSession.mScanListener == this)
            {
                mSession.mScanState.updateFromBundle(state);
                // The bundle is parsed into mScanState first, because dispatchStage reads from it.
                mSession.dispatchStage(state.getInt("scan_stage_key"));
            }
        }

    }
}
