package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.vallania.sdk.base.common.ErrorMessages;
import com.vallania.sdk.base.common.LogMessages;
import com.vallania.sdk.base.common.executor.AppExecutors;
import com.vallania.sdk.base.common.executor.MainExecutor;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.webview.WebViewWrapper;
import com.vallania.sdk.flow.components.video.template.hybrid.HybridEventType;
import com.vallania.sdk.flow.components.video.template.hybrid.ProtocolHandler;
import com.vallania.sdk.flow.components.video.template.hybrid.ReadyListener;
import com.vallania.sdk.flow.components.video.template.hybrid.WebState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * HybridBridge
 * -------------------------------------------------------------------------
 * JS ⇄ Native 协议桥。
 *   JS -> Native：以 "ZMATHybridBridge" 注入 WebView，经 {@link #postMessage} 接收 H5 消息并分发。
 *   Native -> JS：以 cta://method?k=v 的形式调用 window.ZMATHybridBridge(msg)。
 */
public final class HybridBridge {

    /** window 上承接 Native -> JS 推送的全局函数名 */
    static final String JS_RECEIVER = "ZMATHybridBridge";
    /** callback 消息的 name */
    static final String NAME_CALLBACK = "callback";

    /**
     * Set back to true by postMessage only when a callback arrives whose id equals
     * pendingCallbackId, and by reset; volatile because postMessage writes it from a WebView
     * thread.
     */
    public volatile boolean canSend = true;

    /** 心跳等待回执的 callback id */
    public volatile String pendingCallbackId;

    public WebViewWrapper webView;

    /** 消息分发的宿主 */
    public ProtocolHandler host;
    public MethodRegistry registry;

    public long heartbeatIntervalMs = 1000L;
    public int maxAttempts = 3;

    public final AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Entries are removed when the page sends a callback with the matching id; a concurrent map
     * because that removal happens on the WebView thread.
     */
    public final ConcurrentHashMap<String, Object> pendingCallbacks = new ConcurrentHashMap<>();

    //H5 就绪前的出站队列 —— 只容纳 Native→JS 消息，
    // 上行（JS→Native）不受影响。
    public boolean ready = false;
    public final ArrayList<String> pendingQueue = new ArrayList<>();
    private static final int PENDING_QUEUE_MAX = 64;

    public boolean heartbeatScheduled = false;
    public int heartbeatCount = 0;
    public final HeartbeatTask heartbeatTask = new HeartbeatTask(this);


    /** JS 侧 -> Native 单行负载分发入口（@JavascriptInterface，由 WebView 内部线程调用） */
    @JavascriptInterface
    public void postMessage(String data) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridBridge][g]" + "receive msg h5->native : " + data);
            BridgeMessage bm = BridgeMessage.parse(data);
            if (bm == null) {
                return;
            }
            //拦截 callback：清除等待中的回执
            if (NAME_CALLBACK.equals(bm.name)) {
                // Receipts are settled here on the WebView thread, before the main-thread hop, so
                // canSend and pendingCallbacks change as soon as the page answers; the message
                // still goes on to dispatchMessage, which ends it as a built-in name.
                String callbackId = bm.params.get("id");
                if (!TextUtils.isEmpty(callbackId)) {
                    pendingCallbacks.remove(callbackId);
                    if (callbackId.equals(pendingCallbackId)) {
                        canSend = true;
                    }
                }
            }

            AppExecutors.main.execute(() -> dispatchMessage(bm));
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessages.concat("[HybridBridge] postMessage failed: ", t));
        }
    }

    /** H5 询问某方法是否受支持（内置消息或已注册的桥方法） */
    @JavascriptInterface
    public boolean isMethodSupported(@Nullable String method) {
        // Read once into a local because release can null the field while this runs on a WebView
        // thread.
        MethodRegistry registry = this.registry;
        if (TextUtils.isEmpty(method)) {
            return false;
        }
        if (MethodRegistry.NATIVE_EVENTS.contains(method)) {
            return true;
        }
        return registry != null && registry.handlers.containsKey(method);
    }

    /** 在主线程上放开出站队列 */
    public void notifyReady() {
        AppExecutors.main.execute(() -> flushQueue());
    }

    public void reset() {
        // Clears heartbeat bookkeeping and cancels a pending heartbeat post on the main handler;
        // the queue, ready flag, host and registry are left alone, so reset by itself does not
        // detach the bridge.
        heartbeatScheduled = false;
        pendingCallbackId = null;
        canSend = true;
        heartbeatCount = 0;
        MainExecutor executor = AppExecutors.main;
        HeartbeatTask task = heartbeatTask;
        if (task == null) {
            return;
        }
        executor.handler.removeCallbacks(task);
    }

    /**
     * Before onWebReady, the first 64 calls are queued and the 65th is dropped with a log line;
     * after it, each call is sent at once.
     */
    public void sendOrQueue(String data) {
        //未就绪时进入队列
        if (ready) {
            sendCtaUrl(data);
            return;
        }
        //防止队列累计使内存泄漏
        if (pendingQueue.size() < PENDING_QUEUE_MAX) {
            pendingQueue.add(data);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessages.concat("[HybridBridge] queue(not ready) => ", data));
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessages.concat("[HybridBridge] drop(queue full) => ", data));
        }
    }




    public void flushQueue() {
        // Returns at once if already ready, so a repeated onWebReady sends nothing twice; ready is
        // set before sending, so later sendOrQueue calls go straight out.
        if (ready) {
            return;
        }
        ready = true;
        if (pendingQueue.isEmpty()) {
            return;
        }
        // 继续队列中事件
        ArrayList<String> copy = new ArrayList<>(pendingQueue);
        pendingQueue.clear();
        for (String item : copy) {
            sendCtaUrl(item);
        }
    }

    public void release() {
        // reset first stops the heartbeat; nulling host makes any dispatch still queued on the
        // main thread return early, and ready=false sends later sendOrQueue calls back into the
        // queue.
        reset();
        this.host = null;
        ready = false;
        pendingQueue.clear();
        this.registry = null;
        pendingCallbacks.clear();
        try {
            WebViewWrapper w = webView;
            // The interface is removed only from a WebView not yet destroyed, and any exception is
            // ignored so release always reaches the null assignment.
            if (w != null && !w.destroyed) {
                w.removeJavascriptInterface(JS_RECEIVER);
            }
        } catch (Throwable ignored) {
        }
        this.webView = null;
    }

    /**
     * 构造 cta://methodName?k1=v1&k2=v2（值经 URL 编码）并异步下发
     */
    public void sendCtaUrl(String methodName, @Nullable Map<String, String> params) {
        String url = "cta://" + methodName;
        if (params != null && !params.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("cta://").append(methodName).append('?');

            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                if (!first) {
                    sb.append('&');
                }
                first = false;

                sb.append(entry.getKey()).append("=");

                String value = entry.getValue();
                if (value != null) {
                    try {
                        // URLEncoder uses form encoding, so spaces become "+" while real plus
                        // signs were already turned into %2B; replacing "+" with %20 therefore
                        // only touches spaces.
                        sb.append(URLEncoder.encode(value, "UTF-8").replace("+", "%20"));
                    } catch (UnsupportedEncodingException ignored) {
                    }
                }
            }

            url = sb.toString();
        }
        evaluateAsync(url);
    }

    public void evaluateAsync(String ctaUrl) {
        // WebView calls must be made on the main thread, so the built string is posted there
        // before evaluation.
        AppExecutors.main.execute(() -> sendCtaUrl(ctaUrl));
    }

    /**
     * 把消息交给 window.ZMATHybridBridge 执行
     */
    public void sendCtaUrl(String ctaUrl) {
        try {
            WebViewWrapper view = this.webView;
            if (view == null || view.destroyed) {
                return;
            }
            // Backslashes are doubled before quotes are escaped; the other order would double the
            // backslash added for each quote. For example, it's becomes it\'s inside the
            // single-quoted JS string.
            String safeCtaUrl = ctaUrl == null ? "":ctaUrl.replace("\\", "\\\\").replace("'", "\\'");
            // The typeof check turns the script into a no-op, not a JavaScript error, on a page
            // that has not defined the receiver yet.
            StringBuilder sb = new StringBuilder()
                    .append("javascript:")
                    .append("if(window.").append(JS_RECEIVER)
                    .append("&&typeof window.").append(JS_RECEIVER)
                    .append("==='function'){")
                    .append("window.").append(JS_RECEIVER)
                    .append("('").append(safeCtaUrl).append("');")
                    .append("}");
            String js = sb.toString();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridBridge] => " + ctaUrl);
            view.evaluateJavascript(js, null);
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessages.concat("[HybridBridge] evaluate failed: ", t));
        }
    }

    /**
     * 主线程分发 H5 消息：内置消息（onWebReady / onHybridError / callback）由 Native 直接处理，
     * 其余按方法名交给注册表中的 BridgeMethod。
     */
    public void dispatchMessage(BridgeMessage bm) {
        // host is null after release, so messages dispatched after it are dropped without a reply.
        ProtocolHandler h = this.host;
        if (h == null) {
            return;
        }
        if (!TextUtils.isEmpty(bm.name) && MethodRegistry.NATIVE_EVENTS.contains(bm.name)) {
            // Page errors are only logged and reported as H5_ERROR; a null code or message becomes
            // an empty string in the report.
            if ("onHybridError".equals(bm.name)) {
                String code = bm.params.get("code");
                String msg = bm.params.get("message");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridProtocolHandler][l] onHybridError code=" + code + " msg=" + msg);

                h.state.reportEvent(HybridEventType.H5_ERROR, "code=" + (code == null ? "" : code) + ", message=" + (msg == null ? "" : msg));
                return;
            }
            // WebReady
            if ("onWebReady".equals(bm.name)) {
                WebState s = h.state;
                // wasReady lets the ready listener fire only on the first onWebReady, while
                // flushing, timeout removal and heartbeat setup run on each one and carry their
                // own guards.
                boolean wasReady = s.ready;
                s.ready = true;
                MainExecutor executor = AppExecutors.main;
                Runnable timeoutTask = s.timeoutTask;
                if (timeoutTask != null) {
                    executor.handler.removeCallbacks(timeoutTask);
                }
                h.bridge.notifyReady();
                // 启动心跳
                HybridBridge bridge = h.bridge;
                if (!bridge.heartbeatScheduled) {
                    long interval = bridge.heartbeatIntervalMs;
                    if (interval <= 0L) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridBridge] heartbeat disabled (interval<=0)");
                    } else {
                        bridge.heartbeatScheduled = true;
                        HeartbeatTask task = bridge.heartbeatTask;
                        if (task != null) {
                            executor.handler.postDelayed(task, interval);
                        }
                    }
                }
                if (!wasReady) {
                    ReadyListener l = h.readyListener;
                    if (l != null) {
                        WebState st = h.state;
                        l.onReady(st.view, st.startTimeMs > 0L ? SystemClock.elapsedRealtime() - st.startTimeMs : 0L);
                    }
                }
            }
            return;
        }
        HybridBridge bridge = h.bridge;
        MethodRegistry registry = bridge.registry;
        // Code 105 means no registry is attached, 100 below means the name has no handler, and 200
        // means the handler threw; each reaches the page only if the message carried a callbackid.
        if (registry == null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridProtocolHandler][l method not wired (no host): " + bm.name);
            BridgeResponses.sendError(bm, h.bridge, 105, "bridge not ready");
            return;
        }

        String method = bm.name;
        BridgeMethod con = registry.handlers.get(method);
        if (con == null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridBridge] [j]unknown method: " + method);
            BridgeResponses.sendError(bm, bridge, 100, "method " + method + " is undefined");
            return;
        }
        try {
            // Handlers get the registry's own host, not this bridge's ProtocolHandler; a throw
            // becomes an error reply carrying the exception message or "unknown error".
            con.handle(registry.host, bm, bridge);
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[HybridBridge][j] invoke failed, method=" + method + ": " + t);
            String desc = t.getMessage();
            BridgeResponses.sendError(bm, bridge, 200, desc != null ? desc : "unknown error");
        }
    }

}
