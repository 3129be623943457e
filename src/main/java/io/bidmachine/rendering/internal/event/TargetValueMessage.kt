/*
 * Supplies the log text naming both a target and its value, built on each call.
 */
package io.bidmachine.rendering.internal.event

internal class TargetValueMessage(
    private val targetName: String,
    private val targetValue: String,
) : () -> Any {

    override fun invoke(): Any = "target - $targetName, value - $targetValue"

}
