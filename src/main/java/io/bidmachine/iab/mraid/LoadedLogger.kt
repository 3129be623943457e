/*
 * Singleton that lazily yields the fixed log line for the loaded callback.
 */
package io.bidmachine.iab.mraid

object LoadedLogger : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): String {
        return "Callback - onLoaded"
    }
}
