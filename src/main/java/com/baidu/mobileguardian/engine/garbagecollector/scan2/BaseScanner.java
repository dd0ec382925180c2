/*
 * Holds the pause, cancel and finished state and the listener list shared by all scanners. A
 * subclass implements scan(), reports through notifyListeners, and calls finish when it completes.
 * cancel asks the subclass prepareStop, sets canceled and sends stage 5. resume checks canResume,
 * clears paused and finished, sends stage 4, then runs scan again on the caller's thread so the
 * subclass goes on from the progress it kept. One Bundle is reused for every update, so a listener
 * must read it inside onScanUpdate and not hold on to it.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * the base of the scanners - resume and cancel are the commands of a scanner
 */
public abstract class BaseScanner {
	private Bundle bundle;
	protected boolean paused = false;
	protected boolean canceled = false;
	protected AtomicBoolean finished = new AtomicBoolean(false);
	protected List<ScanListener> listeners;
	private AtomicBoolean notifying = new AtomicBoolean(false);
	private List<ScanListener> pendingListeners = new LinkedList<ScanListener>();
	private List<ScanListener> historyListeners = new LinkedList<ScanListener>();
	
	/**
	 * The caller's listeners are copied into a list of this scanner's own, so later changes to the
	 * caller's list have no effect here; a null list gives no listeners.
	 */
	public BaseScanner(List<ScanListener> listeners) {
		bundle = new Bundle();
		this.listeners = new LinkedList<ScanListener>();
		if (null != listeners) {
			this.listeners.addAll(listeners);
		}
	}
	
	public abstract void scan();
	
	protected Bundle getStateBundle() {
		return bundle;
	}
	
	public boolean isPaused() {
		return this.paused;
	}
	
	public boolean isCanceled() {
		return this.canceled;
	}
	
	protected void finish() {
		// Progress is cleared before the scan is marked finished, so a later scan starts from the
		// beginning.
		this.clearProgress();
		this.finished.set(true);
	}
	
	
	
	protected abstract boolean prepareStop();
	protected abstract boolean canResume();
	abstract int getScannerId();
	
	public abstract void clearProgress();
	
	public boolean cancel() {
		if (!this.prepareStop()) {
			return false;
		}
		this.canceled = true;
		if (this.listeners.size() > 0) {
			this.bundle.clear();
			this.bundle.putInt("scan_stage_key", 5);
			for (ScanListener iterator : this.listeners) {
				iterator.onScanUpdate(this.bundle);
			}
		}		
		return true;
	}
	
	public boolean resume() {
		if (!this.canResume()) {
			return false;
		}
		this.paused = false;
		this.finished.set(false);
		this.bundle.clear();
		this.bundle.putInt("scan_stage_key", 4);
				
		for (ScanListener iterator : this.listeners) {
			iterator.onScanUpdate(this.bundle);
		}
		
		// resume does not return until scan returns, and it returns true even if that scan stops
		// again.
		this.scan();
		
		return true;
	}
	
	protected boolean notifyListeners(Bundle bundle) {
		this.notifying.set(true);
		if (this.listeners.size() > 0) {
			for (ScanListener iterator : this.listeners) {
				iterator.onScanUpdate(bundle);
			}
		}
		this.notifying.set(false);
		
		// The result tells whether any listener received the update.
		return this.listeners.size() != 0;
	}
	
}
