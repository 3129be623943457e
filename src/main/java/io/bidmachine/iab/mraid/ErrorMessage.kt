/*
 * Lazily builds an error text: kind 0 appends " is unknown" to the payload string, and any other
 * kind returns the string held in an ObjectRef payload.
 */
package io.bidmachine.iab.mraid

import java.io.Serializable

class ErrorMessage(private val payload: Serializable, private val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): String = if (kind == 0) payload as String + " is unknown" else (payload as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String
}
