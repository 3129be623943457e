/*
 * Callback for reporting render load-state changes and completion.
 */
package io.bidmachine.rendering.utils;

public interface RenderStateListener {

    void onStateChanged(boolean loaded);

    void onComplete();
}
