/*
 * On each call, supplies the rendering repository for the video view's current context, looked up
 * at call time rather than at construction.
 */
package io.bidmachine.nativead.view

import io.bidmachine.internal.ctx
import io.bidmachine.rendering.RepositoryProvider

internal class RenderingConfigProvider(private val videoView: VideoAdView) : () -> Any {
    override fun invoke(): Any {
        return RepositoryProvider
            .getRepository(videoView.context.ctx)
    }

}
