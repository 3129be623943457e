/*
 * Supplies empty defaults for the size-changed and updated callbacks of
 * TextureView.SurfaceTextureListener, so implementers need only handle availability and
 * destruction.
 */
package io.bidmachine.rendering.internal.adform.video.player

import android.graphics.SurfaceTexture
import android.view.TextureView

internal interface SimpleSurfaceTextureListener : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

    }

}
