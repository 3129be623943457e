/*
 * Task whose constructor ignores its FullscreenAd argument and whose run does nothing.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.internal.FailureListener;

public final class NoopFullscreenTask implements FailureListener {

    public NoopFullscreenTask(FullscreenAd fullscreenAd) {
    }

    @Override
    public final void run() {
    }
}
