/*
 * Runs one of two deferred actions chosen by kind: kind 0 sends the owner controller's command
 * formatted with a Point payload, and any other kind cancels every animator in an
 * AnimationRegistry payload and empties it. Owner and payload are cast at run time, so a
 * mismatched kind throws ClassCastException.
 */
package io.bidmachine.iab.mraid

import android.animation.Animator
import android.graphics.Point
import io.bidmachine.rendering.internal.AnimationRegistry

class ActionCoroutine(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) {
    fun run() {
        when (kind) {
            0 -> (owner as MraidViewController).send(owner.command.format(payload as Point))
            else -> {
                val registry = payload as AnimationRegistry
                // Failures while cancelling running animators are ignored
                try {
                    synchronized(registry.animators) {
                        for (animator: Animator in registry.animators.values) {
                            try {
                                animator.cancel()
                            } catch (e: Throwable) {
                            }
                        }
                        registry.animators.clear()
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }
}
