/*
 * Wraps a fixed name as a no-argument function that returns it unchanged.
 */
package io.bidmachine.rendering.internal.event

internal class NameSupplier(
    private val name: String,
) : () -> Any {

    override fun invoke(): Any = name

}
