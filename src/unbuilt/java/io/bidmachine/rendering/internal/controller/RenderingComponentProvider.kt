/*
 * Assembles a RenderingComponent on each call from the controller's ad object, application context
 * and asset loader plus the captured model. The asset loader's value is cast to AssetLoader, so
 * any other type fails here with a ClassCastException.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.AssetLoader
import io.bidmachine.rendering.internal.RenderingComponent
import io.bidmachine.rendering.model.RenderingModel

class RenderingComponentProvider(private val controller: RenderingController, private val model: RenderingModel) : Function0<Any?>{

    override operator fun invoke(): Any? {
        return RenderingComponent(
            adObject = controller.adObject,
            context = controller.applicationContext,
            assetLoader = controller.assetLoader.value as AssetLoader,
            model = model
        )
    }
}
