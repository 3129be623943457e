package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import android.text.TextUtils;

/**
 * 桥方法契约：每个实现处理一个或多个 H5 -> Native 方法名。
 *
 * <p>实现类通过 {@link #handle} 调用 {@link BridgeHost} 实现业务，
 * 通过 {@link HybridBridge} 回传结果。</p>
 */
public abstract class BridgeMethod {

    /** 桥方法注册名(主注册项) */
    public abstract String getName();

    /**
     * 桥方法所注册的全部名字；默认仅为 {@code new String[]{getName()}}，
     * 需要别名的方法覆写返回全部名字。
     */
    public String[] getNames() {
        // Every returned name maps to this same instance in MethodRegistry. An empty array leaves
        // the method unreachable.
        return new String[]{getName()};
    }


    /**
     * 真实业务实现。
     *
     * @param host      只通过它调用业务能力
     * @param original  原始 BridgeMessage(自行解析 params)
     * @param hybridBridge 用于回传结果
     */
    public abstract void handle(BridgeHost host, BridgeMessage original, HybridBridge hybridBridge);

    /**
     * 非空字段强校验:缺失/空串即回 104 错误并返回 null。
     */
    public static String readRequiredField(BridgeMessage msg, HybridBridge bridge,
                                           String name) {
        // Absent and empty values are treated alike. Callers must stop on null, because the 104
        // error has already been sent.
        String v = msg.params.get(name);
        if (TextUtils.isEmpty(v)) {
            BridgeResponses.sendError(msg, bridge, 104, "missing field: " + name);
            return null;
        }
        return v;
    }

}
