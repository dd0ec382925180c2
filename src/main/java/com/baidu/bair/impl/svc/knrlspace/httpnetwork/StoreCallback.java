/*
 * Relays the network events of one submitted request to its store's listener. Each callback turns
 * the event into a BpcRequest copy of the original request, using the store's builders, with a
 * fixed type code: start 3, cancel 4, failure 5, success 6 and progress 7.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork;

import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.ProgressListener;
import com.baidu.bair.ext.svc.network.RequestListener;
import com.baidu.bair.impl.svc.cache.BpcRequest;

class StoreCallback implements RequestListener, ProgressListener {

	private BpcRequest request;
	final HttpNetworkCacheStore store;

	public StoreCallback(HttpNetworkCacheStore store, BpcRequest request) {

		this.store = store;
		this.request = request;
	}

	@Override
	public void onCancel(Payload payload) {
		BpcRequest bpc = store.buildResponse(4, request,
				payload);
		// Status 1 is set only on cancel, failure and success, the three events that end the
		// request; start and progress leave it unset.
		bpc.setStatus(1);
		if (store.listener != null) {
			store.listener.onRequest(bpc);
		}
	}

	@Override
	public void onStart() {
		// No payload exists yet when the request starts.
		BpcRequest bpc = store.buildResponse(3, request, null);
		if (store.listener != null) {
			store.listener.onRequest(bpc);
		}
	}

	@Override
	public void onFailure(Payload payload) {
		BpcRequest bpc = store.buildResponse(5, request, payload);
		bpc.setStatus(1);
		if (store.listener != null) {
			store.listener.onRequest(bpc);
		}
	}

	@Override
	public void onSuccess(Payload payload) {
		BpcRequest bpc = store.buildResponse(6, request, payload);
		bpc.setStatus(1);
		if (store.listener != null) {
			store.listener.onRequest(bpc);
		}
	}

	@Override
	public void onProgress(long transferred, long total, long elapsed) {
		// Progress is sent on every call with no throttling, so the listener receives as many
		// messages as the network layer produces.
		BpcRequest bpc = store.buildProgress(request, transferred, total, elapsed);
		if (store.listener != null) {
			store.listener.onRequest(bpc);
		}
	}
}
