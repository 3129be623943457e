/*
 * Four movement directions for an animation effect, each paired with a fixed lowercase string key
 * that getKey returns.
 */
package io.bidmachine.rendering.model.animation.effect;

import io.bidmachine.util.KeyedItem;

import org.jetbrains.annotations.NotNull;

public enum EffectDirection implements KeyedItem {

    Left("left"),
    Right("right"),
    Up("up"),
    Down("down");

    @NotNull
    public final String key;

    EffectDirection(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    @Override
    public final String getKey() {
        return key;
    }
}
