package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import android.text.TextUtils;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Native -> JS 回执投递。
 */
public abstract class CallbackInvoker {

    /**
     * 通知 H5 某个异步任务的执行结果：下发 cta://callback?id=..&result=..
     */
    public static void invokeCallback(HybridBridge hybridBridge, String callbackId,
                                      String resultJson) {
        if (hybridBridge == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridBridge] [i]" +
                " invokeCallback Native->h5 callback id=" + callbackId + " result=" + resultJson);

        // Insertion order keeps id before result in the URL. The result is URL-encoded by
        // sendCtaUrl, and an empty result omits the key. Delivery is posted to the main thread.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", callbackId);
        if (!TextUtils.isEmpty(resultJson)) {
            params.put("result", resultJson);
        }
        hybridBridge.sendCtaUrl(HybridBridge.NAME_CALLBACK, params);

    }

}
