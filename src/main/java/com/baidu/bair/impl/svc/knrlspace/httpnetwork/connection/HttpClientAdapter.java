/*
 * Implements the network API on top of the NetworkService singleton. It also sets an expected
 * certificate subject for HTTPS requests to the configured host. init stores the context and
 * starts the service; execute, cancel and release reuse that context, so init must come first.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import android.content.Context;

import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.network.RequestBuilder;
import com.baidu.bair.impl.svc.knrlspace.AppEnvironment;

public class HttpClientAdapter implements
        HttpNetworkApi {

    private Context context;

    @Override
    public String execute(RequestBuilder request) {
        // The certificate is set only when cert checking is on, the first five characters of
        // getAppId read "https" in any case, and getAppId equals the configured cert host exactly.
        if (AppEnvironment.getInstance().getSettings().isHttpsCertCheck() &&
                request.getAppId().substring(0,5).toLowerCase().equals("https") &&
                request.getAppId().equals(
                        AppEnvironment.getInstance().getSettings().getCertHost())) {
            // isMqaCert chooses between two fixed certificate subject strings.
            if (AppEnvironment.getInstance().getSettings().isMqaCert()) {
                request.setCertificate(
                        "OID.1.2.840.113549.1.9.1=#16027878, CN=s.mqa.exampleco.example, OU=SW, O=EXAMPLECO, ST=BEIJING, C=CN");
            } else {
                request.setCertificate(
                        "CN=s.m.exampleco.example, OU=software research department, O=\""
                                + "Exampleco Online Network Technology (Beijing)"
                                + " Co.,Ltd.\", L=Beijing, ST=Beijing, C=CN");
            }
        }

        // Returns whatever id the service assigns; HttpNetworkCacheStore treats null as a failed
        // submission.
        String requestId = NetworkService.getInstance(context).addRequest(request);
        return requestId;
    }

    @Override
    public boolean cancel(String requestId) {
        return NetworkService.getInstance(context).cancelRequest(requestId);
    }

    /**
     * Always returns 0.
     */
    @Override
    public int init(Context context) {
        this.context = context;
        NetworkService.getInstance(context).start();
        return 0;
    }

    @Override
    public void release() {
        NetworkService.getInstance(context).stop();
    }
}
