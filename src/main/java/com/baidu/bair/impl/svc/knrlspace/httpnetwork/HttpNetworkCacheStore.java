/*
 * Adapts the HTTP network API to the BpcRequest cache-store interface. findKey unpacks an
 * HttpRequestParcel from the incoming request's data and either submits it, with a StoreCallback
 * carrying the outcome back, or cancels it. Every outcome reaches the registered listener as a
 * copy of the original BpcRequest whose data is a parceled HttpMessageParcelable with a numeric
 * type. attach must run before findKey, because it initializes the API with the context.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork;

import android.content.Context;
import android.os.Parcel;

import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.CacheStore;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection.HttpClientAdapter;
import com.baidu.bair.impl.svc.userknrl.httpnetwork.HttpMessageParcelable;
import com.baidu.bair.impl.svc.userknrl.httpnetwork.HttpRequestParcel;

public class HttpNetworkCacheStore implements CacheStore {

	private HttpNetworkApi api = new HttpClientAdapter();
	private Context context;
	/**
	 * Read by StoreCallback when each event fires, so events are dropped while it is null.
	 */
	BpcCallback listener;

	@Override
	public void setListener(BpcCallback cb) {
		this.listener = cb;
	}

	/**
	 * Wraps a payload, which may be null, and a type code in a fresh Parcel attached to a copy of
	 * the request.
	 */
	final BpcRequest buildResponse(int type, BpcRequest request, Payload payload) {
		BpcRequest bpc = new BpcRequest(request);
		HttpMessageParcelable message = new HttpMessageParcelable(payload);
		message.setType(type);
		Parcel msgParcel = Parcel.obtain();
		message.writeToParcel(msgParcel, 0);
		// Rewinds the parcel after writing so the receiver reads the message from its start.
		msgParcel.setDataPosition(0);
		bpc.setData(msgParcel);
		return bpc;
	}

	/**
	 * Same packing as buildResponse but with no payload, carrying transfer counters under type 7.
	 */
	final BpcRequest buildProgress(BpcRequest request, long transferred, long total, long elapsed) {
		BpcRequest bpc = new BpcRequest(request);
		HttpMessageParcelable message = new HttpMessageParcelable(null);
		message.setTransferred(transferred);
		message.setTotal(total);
		message.setElapsed(elapsed);
		message.setType(7);
		Parcel msgParcel = Parcel.obtain();
		message.writeToParcel(msgParcel, 0);
		msgParcel.setDataPosition(0);
		bpc.setData(msgParcel);
		return bpc;
	}

	/**
	 * Always returns null; results are delivered only through the listener.
	 */
	@Override
	public BpcRequest fetch(BpcRequest request) {
		return null;
	}

	/**
	 * Decodes the request parcel and acts on its action code. Any other action code does nothing.
	 * Always returns the incoming request's id, whatever the outcome.
	 */
	@Override
	public String findKey(BpcRequest request) {
		Parcel data = request.getData();
		HttpRequestParcel message = HttpRequestParcel.CREATOR.createFromParcel(data);
		RequestBuilder builder = message.getBuilder();
		// action 1 submits a request, action 2 cancels one
		switch (message.getAction()) {
		case 1: {
			StoreCallback storeCallback = new StoreCallback(this, request);
			builder.setListener(storeCallback);
			builder.setProgressListener(storeCallback);
			// On success the later events (start, progress, finish) arrive through storeCallback;
			// only the null case is reported here.
			String requestId = api.execute(builder);
			// no request id was assigned
			if (requestId == null) {
				BpcRequest bpc = buildResponse(8, request, null);
				if (listener != null) {
					listener.onRequest(bpc);
				}
			}
		}
			break;
		case 2: {
			boolean success = api.cancel(builder.getRequestId());
			// Reports type 1 if the API cancelled the request and type 2 if it did not, marked
			// with status 1.
			BpcRequest bpc = buildResponse(success ? 1 : 2, request, null);
			bpc.setStatus(1);
			if (listener != null) {
				listener.onRequest(bpc);
			}
		}
			break;
		}
		return request.getId();
	}

	/**
	 * Must run before findKey; otherwise api.execute and api.cancel run on an adapter that has not
	 * been initialized.
	 */
	@Override
	public void attach(Context context) {
		this.context = context;
		api.init(context);
	}

	@Override
	public void clear() {
		api.release();
	}
}
