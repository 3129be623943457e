/*
 * Wraps a fixed string value as a no-argument function that returns it unchanged.
 */
package io.bidmachine.rendering.internal.event

internal class ValueSupplier(
    private val value: String,
) : () -> Any {

    override fun invoke(): Any = value

}
