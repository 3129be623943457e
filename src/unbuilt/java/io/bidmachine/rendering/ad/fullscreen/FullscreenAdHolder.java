/*
 * Holds one static, mutable FullscreenAd reference shared by all callers; it starts null.
 */
package io.bidmachine.rendering.ad.fullscreen;

public final class FullscreenAdHolder {

    public static FullscreenAd currentAd;
}
