/*
 * Joins VolumeRenderer, Repeatable and RenderDelegate with destroy and getView. AttachViewTask
 * uses getView for measurement, and ReleasePlayerTask calls destroy.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.view.View;

import io.bidmachine.rendering.internal.RenderDelegate;
import io.bidmachine.rendering.internal.Repeatable;
import io.bidmachine.rendering.internal.VolumeRenderer;

public interface PlayerView extends VolumeRenderer, Repeatable, RenderDelegate {
    void destroy();

    View getView();
}
