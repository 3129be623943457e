/*
 * Two targets an animation effect can apply to, itself or the screen, each exposing a fixed
 * lowercase key through getKey.
 */
package io.bidmachine.rendering.model.animation.effect;

import io.bidmachine.util.KeyedItem;

import org.jetbrains.annotations.NotNull;

public enum EffectTarget implements KeyedItem {

    Self("self"),
    Screen("screen");

    @NotNull
    public final String key;

    EffectTarget(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    @Override
    public final String getKey() {
        return key;
    }
}
