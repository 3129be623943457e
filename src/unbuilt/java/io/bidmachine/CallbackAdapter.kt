/*
 * Wraps one untyped object and casts it differently for each interface it implements: as a map
 * provider in apply, as a string in the lazy error message, and as a player in event dispatch.
 */
package io.bidmachine

import function.Transformer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.utils.lazy.LazyValue
import mapping.MapProvider

class CallbackAdapter(private val callback: Any?) :
    LazyValue<Any?>, ListenerSet.Event<Any?>, Transformer<Any, Any?> {
    override fun apply(input: Any): Any? {
        val provider = callback as MapProvider
        return provider.invoke(input) as Map<*, *>?
    }

    override fun get(): Any? {
        return "Initialization error: " + (callback as String?)
    }

    override fun invoke(listener: Any?) {
        val player = callback as io.bidmachine.media3.exoplayer.j1
        (listener as io.bidmachine.media3.common.z_2.c_2).o(player.i.d)
    }
}
