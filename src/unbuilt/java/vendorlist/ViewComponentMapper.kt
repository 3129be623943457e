/*
 * A single object serves three interfaces. Each method casts errorId to the type it needs, so only
 * the method matching the constructor argument may be called.
 */
package vendorlist

import io.bidmachine.protobuf.rendering.Rendering

class ViewComponentMapper(val errorId: Any?) :
    x20.g_2<Any>,
    io.bidmachine.utils.lazy.b_2<Any?>,
    io.bidmachine.media3.common.util.o.a_2<Any?> {

    override fun invoke(p0: Any?) {
        val value = errorId as io.bidmachine.media3.common.k0_2
        (p0 as io.bidmachine.media3.common.z_2.c_2).a(value)
    }

    override fun test(p0: Any): Boolean {
        // The invoke result must be a Boolean, or the cast throws ClassCastException.
        val predicate = errorId as androidx.compose.runtime.saveable.q_2
        return predicate.invoke(p0) as Boolean
    }

    override fun get(): Any {
        return "Unsupported ViewComponentType - ${(errorId as Rendering.Phase.ViewComponent.ViewComponentType).name}"
    }
}
