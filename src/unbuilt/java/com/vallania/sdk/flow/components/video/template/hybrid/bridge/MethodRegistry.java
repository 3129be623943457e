/*
 * Holds the table from bridge method name to handler that dispatchMessage and isMethodSupported
 * consult, plus the fixed set of names the bridge handles itself. The constructor fills the table
 * with sixteen handlers under every name each reports, and keeps the host passed to every handler
 * call.
 */
package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler01;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler02;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler03;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler04;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler05;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler06;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler07;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler08;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler09;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler10;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler11;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler12;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler13;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler14;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler15;
import com.vallania.sdk.flow.components.video.template.hybrid.bridge.method_impl.MethodHandler16;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 桥方法注册表：按桥方法名索引 BridgeMethod。
 */

public final class MethodRegistry {

    /** 由 Native 直接处理、不经注册表分发的消息名 */
    public static final Set<String> NATIVE_EVENTS;

    /**
     * One handler may sit under several keys when getNames lists aliases; a plain HashMap filled
     * in the constructor.
     */
    public final HashMap<String, BridgeMethod> handlers;

    /** handler 回调的 host，构造时落定。 */
    public final BridgeHost host;

    static {
        // The set is unmodifiable, so add or remove throws. "callback" belongs here, so
        // dispatchMessage returns before the lookup and a page receipt is never answered with
        // error 100.
        HashSet<String> names = new HashSet<>();
        names.add("onWebReady");
        names.add("onHybridError");
        names.add("callback");
        NATIVE_EVENTS = Collections.unmodifiableSet(names);
    }

    /**
     * The host is set before any registration; register order matters only when two handlers share
     * a name.
     */
    public MethodRegistry(BridgeHost host) {
        this.host = host;
        this.handlers = new HashMap<>();
        register(new MethodHandler01());
        register(new MethodHandler02());
        register(new MethodHandler03());
        register(new MethodHandler04());
        register(new MethodHandler05());
        register(new MethodHandler06());
        register(new MethodHandler07());
        register(new MethodHandler08());
        register(new MethodHandler09());
        register(new MethodHandler10());
        register(new MethodHandler11());
        register(new MethodHandler12());
        register(new MethodHandler13());
        register(new MethodHandler14());
        register(new MethodHandler15());
        register(new MethodHandler16());
    }

    /** 把一个 BridgeMethod 以其全部方法名注册到表里。 */
    public void register(BridgeMethod ph) {
        // HashMap.put replaces on a repeated name, so the handler registered later wins: if
        // handlers 03 and 09 both listed one name, 09 would serve it.
        String[] names = ph.getNames();
        for (String name : names) {
            handlers.put(name, ph);
        }
    }

    public void clear() {
        // Empties the table but keeps host; afterwards each non-built-in message gets error 100
        // rather than 105, because the registry object is still attached.
        handlers.clear();
    }


}
