/*
 * Turns the outcome of one HTTP request into a result JSON for the page. Both onFailure and
 * onResponse build it with RequestResults, store it in the EventTracker under
 * "hybrid_web_request_" plus the request id when both are present, then send it to the callback id
 * through the bridge.
 */
package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import android.text.TextUtils;

import com.vallania.sdk.base.common.StatusLabels;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.EventTracker;
import com.vallania.sdk.okhttp3.Response;

import java.io.IOException;

/**
 * 网络请求结果投递：成败两路各产出一份 resultJson，按 requestId 记录并回执给 H5。
 */
public final class RequestCallback {

    private final EventTracker context;
    private final String requestId;
    private final String callbackId;
    private final HybridBridge bridge;

    public RequestCallback(EventTracker context, String requestId, String callbackId, HybridBridge bridge) {
        this.context = context;
        this.requestId = requestId;
        this.callbackId = callbackId;
        this.bridge = bridge;
    }

    public void onFailure(IOException e) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridRequestExecutor] request failed: " + e.getMessage());
        // 失败时 http code 为 0
        String g = e.getMessage();
        String resultJson = RequestResults.build(false,
                0,
                null,
                requestId,
                TextUtils.isEmpty(g) ? "network_error" : g);
        if (context != null && !TextUtils.isEmpty(requestId)) {
            context.put("hybrid_web_request_" + requestId, resultJson);
        }
        RequestResults.sendResult(bridge, callbackId, resultJson);
    }

    public void onResponse(Response r) {
        int respCode = r.code;
        // The body is read before the status check so error responses carry it too.
        String body = RequestResults.readBody(r);
        int code = r.code;
        String resultJson;
        // Only 200 to 299 counts as success: 204 succeeds with its body, while 304 or 404 takes
        // the error branch, where the status is both the code and the input to the error label.
        if (code >= 200 && code < 300) {
            resultJson = RequestResults.build(true, respCode, body, requestId, null);
            if (context != null && !TextUtils.isEmpty(requestId)) {
                context.put("hybrid_web_request_" + requestId, resultJson);
            }
            RequestResults.sendResult(bridge, callbackId, resultJson);
        } else {
            resultJson = RequestResults.build(false,
                    respCode,
                    body,
                    requestId,
                    StatusLabels.concat(code, "http_"));
            if (context != null && !TextUtils.isEmpty(requestId)) {
                context.put("hybrid_web_request_" + requestId, resultJson);
            }
            RequestResults.sendResult(bridge, callbackId, resultJson);
        }
    }
}
