/*
 * Lazily supplies a ContextHelper built from the adapter callback's context, or null while
 * RenderingSettings has no adapter callback.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.internal.ContextHelper
import io.bidmachine.rendering.RenderingSettings

object AdaptiveRenderingInfoProvider : () -> Any? {

    override operator fun invoke(): Any? {
        return RenderingSettings.adapterCallback?.let {
            ContextHelper.create(it.context)
        }
    }
}
