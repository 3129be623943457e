/*
 * Supplies the log text "target - " plus the stored name, built on each call.
 */
package io.bidmachine.rendering.internal.event

internal class TargetMessageLazy(private val targetName: String) : () -> Any {

    override fun invoke(): Any = "target - $targetName"

}
