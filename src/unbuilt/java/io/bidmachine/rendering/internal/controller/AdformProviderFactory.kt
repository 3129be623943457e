/*
 * Builds a new AdformComponent on each call from the controller's application context and its
 * asset loader, which is cast to AssetLoader.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.AssetLoader
import io.bidmachine.rendering.internal.adform.AdformComponent

class AdformProviderFactory(private val controller: RenderingController) : Function0<Any?>{

    override operator fun invoke(): Any? {
        return AdformComponent(controller.applicationContext, controller.assetLoader.value as AssetLoader)
    }
}
