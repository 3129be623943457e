/*
 * Creates a MediaRepository wired to the controller's media data source and media cache, with the
 * singleton AdaptiveRenderingInfoProvider supplying the adaptive rendering info.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.repository.MediaRepository

class RepositoryProvider(private val controller: RenderingController) : Function0<Any?>{

    override operator fun invoke(): Any? {
        return MediaRepository(
            adaptiveRenderingInfoProvider = AdaptiveRenderingInfoProvider,
            mediaDataSource = controller.components.mediaDataSource,
            mediaCache = controller.components.mediaCache
        )
    }
}
