/*
 * Singleton that lazily yields the fixed log line for the close callback.
 */
package io.bidmachine.iab.mraid

object CloseLogger : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): String {
        return "Callback - onClose"
    }
}
