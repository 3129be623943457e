/*
 * Supplies the log text "target - " plus the stored id, built on each call.
 */
package io.bidmachine.rendering.internal.event

internal class TargetIdMessage(private val targetId: String) : () -> Any {

    override fun invoke(): Any = "target - $targetId"

}
