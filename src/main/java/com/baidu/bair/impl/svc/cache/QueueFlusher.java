/*
 * Invoked through QueueListener by the remote channel. flush rebuilds the pending queue so
 * everything pending or in flight is sent again, and wake releases the dispatch thread's signal.
 */
package com.baidu.bair.impl.svc.cache;

import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;
import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

class QueueFlusher implements QueueListener {
    final RequestDispatcher dispatcher;

	QueueFlusher(RequestDispatcher dispatcher) {
		this.dispatcher = dispatcher;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void flush() {
		// Pauses DispatchThread at its next pass. Because the queue is swapped under lock, send
		// keeps enqueuing into a fresh queue meanwhile.
		dispatcher.flushing = true;
		ConcurrentLinkedQueue<RequestTask> oldPending = null;
		synchronized (dispatcher.lock) {
			oldPending = dispatcher.pendingQueue;
			dispatcher.pendingQueue = new ConcurrentLinkedQueue<RequestTask>();
		}

		// Sort pending + inFlight events to new pending
		ConcurrentLinkedQueue<RequestTask> newPending = new ConcurrentLinkedQueue<RequestTask>();
		List<RequestTask> allTasks = new ArrayList<RequestTask>();
		Set<String> flightIds = dispatcher.inFlight.keySet();
		Iterator<String> iterator = flightIds.iterator();
		while (iterator.hasNext()) {
			// In-flight tasks stay in the inFlight map. Resending them puts them back under the
			// same id.
			allTasks.add(dispatcher.inFlight.get(iterator.next()));
		}

		while (!oldPending.isEmpty()) {
			allTasks.add(oldPending.poll());
		}
		Collections.sort(allTasks, new RequestTimeComparator());
		for (RequestTask task : allTasks) {
			newPending.add(task);
		}

		// Append tasks queued while flushing
		synchronized (dispatcher.lock) {
			while (!dispatcher.pendingQueue.isEmpty()) {
				newPending.add(dispatcher.pendingQueue.poll());
			}
			dispatcher.pendingQueue = newPending;
		}
		dispatcher.flushing = false;

		LatencyStats.getInstance().recordPrimary(400, 0);
	}

	@Override
	public void wake() {
		// Wake up connection to send pending requests
		dispatcher.signal.release();
	}
}
