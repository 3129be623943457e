/*
 * Turns bridge-method results into replies to the page. sendError wraps a code and message as JSON
 * and hands it to sendCallback, which looks up the message's "callbackid" parameter and forwards
 * the payload through CallbackInvoker; without that id or a bridge, nothing is sent.
 */
package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 桥响应原语 —— 桥方法路径统一经此发送响应。
 */
public abstract class BridgeResponses {

    /** 成功/携数据响应:按 "callbackid" 把载荷透传回 H5。 */
    public static void sendCallback(BridgeMessage bm,HybridBridge bridge,String payload) {
        // A request that carries no "callbackid" gets no reply at all, errors included.
        String callbackId = bm.params.get("callbackid");
        if (TextUtils.isEmpty(callbackId) || bridge == null) {
            return;
        }
        CallbackInvoker.invokeCallback(bridge,callbackId,payload);
    }

    /** 错误响应:统一 `{success:false,code,message}`。 */
    public static void sendError(BridgeMessage msg,HybridBridge bridge,int code,String message) {
        String payload;
        try {
            JSONObject o = new JSONObject();
            o.put("success", false);
            o.put("code", code);
            o.put("message", message != null ? message : "");
            payload = o.toString();
        } catch (Throwable ignored) {
            payload = "{\"success\":false,\"code\":" + code + "}";
        }
        sendCallback(msg, bridge,payload);
    }

}
