/*
 * Turns a transport reply for one HTTP request into calls on that request's listeners. HttpSender
 * attaches one instance to each message it sends. onRequest first checks the reply status, and
 * unless it is 3 it rebuilds an HttpMessageParcelable from the reply's parcel and dispatches on
 * its message type. The normal listener and the error listener are checked separately, so one
 * reply can reach either, both or neither, and a call is skipped when its listener is null.
 */
package com.baidu.bair.impl.svc.core.http;

import com.baidu.bair.ext.svc.network.Payload;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.impl.svc.cache.BpcCallback;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.userknrl.httpnetwork.HttpMessageParcelable;
import com.baidu.bairInject.Hack;

class HttpResponseCallback implements BpcCallback {

    /**
     * The request whose listeners receive the results; its request id is also copied into payloads
     * built here.
     */
    private RequestBuilder request;
    final HttpSender sender;

    public HttpResponseCallback(HttpSender sender, RequestBuilder request) {
        this.sender = sender;
        this.request = request;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onRequest(BpcRequest bpcRequest) {
        switch (bpcRequest.getStatus()) {
            // the request expired before it could be delivered
            case 3:
                if (request.getListener() != null) {
                    Payload payload = new Payload();
                    // The contentType field carries the request id, so the listener can tell which
                    // request failed.
                    payload.contentType = request.getRequestId();
                    payload.code = 128;
                    payload.message = "this request is out of date";
                    request.getListener().onFailure(payload);
                }
                break;
            default:
                HttpMessageParcelable httpMessage = HttpMessageParcelable.CREATOR.createFromParcel(bpcRequest.getData());

                if (request.getListener() != null) {
                    switch (httpMessage.getType()) {
                        case 3:
                            request.getListener().onStart();
                            break;
                        case 4:
                            request.getListener().onCancel(httpMessage.getPayload());
                            break;
                        case 5:
                            request.getListener().onFailure(httpMessage.getPayload());
                            break;
                        // Type 8 brings no payload of its own, so a failure payload with code 256
                        // is made here, as is done for an expired request.
                        case 8:
                            Payload payload = new Payload();
                            payload.contentType = request.getRequestId();
                            payload.code = 256;
                            payload.message = "add request failed";
                            request.getListener().onFailure(payload);
                            break;
                        case 6:
                            request.getListener().onSuccess(httpMessage.getPayload());
                            break;
                        default:
                            break;
                    }
                }
                if (request.getErrorListener() != null) {
                    switch (httpMessage.getType()) {
                        // Only type 7 reaches the error listener, with the message's own request
                        // id, result code and result data.
                        case 7:
                            request.getErrorListener().onError(httpMessage.getRequestId(), httpMessage.getResultCode(),
                                    httpMessage.getResultData());
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }
}
