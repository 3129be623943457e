/*
 * Groups a container and its state holder into one object; neither reference can be reassigned
 * after construction.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class MraidBridgeConfig {
    public final MraidContainer container;
    public final MraidStateHolder stateHolder;

    public MraidBridgeConfig(MraidContainer container, MraidStateHolder stateHolder) {
        this.container = container;
        this.stateHolder = stateHolder;
    }
}
