/*
 * Runs one of three lambda bodies chosen by b: a two-dimensional vector step, a descriptor builder
 * setup, or a test on a pair's consent state.
 */
package androidx.compose.animation.core

import analytics.AnalyticsConsentState
import com.moloco.sdk.service_locator.a0_2
import com.moloco.sdk.service_locator.w_2
import com.moloco.sdk.service_locator.x_2
import com.moloco.sdk.service_locator.z_2
import descriptors.DescriptorBuilder
import json.DeferredDescriptor

class d1_2(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        // Any b above 1 returns true unless the pair's second value is
        // AnalyticsConsentState.UNKNOWN, so a null second value also gives true.
        return when (b) {
            0 -> n(p1 as AnimationVector2D)
            1 -> {
                // Adds five named elements in a fixed order, each wrapped in a DeferredDescriptor
                // around an indexed function object.
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(w_2(1)))
                DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(x_2(2)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(com.moloco.sdk.service_locator.y_2(1)))
                DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(z_2(1)))
                DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(a0_2(2)))
                Unit
            }

            else -> (p1 as Pair<*, *>).second != AnalyticsConsentState.UNKNOWN
        }
    }
}
