package io.bidmachine.iab.mraid

/**
 * Wraps a fixed string as a lazy supplier that returns it unchanged.
 */
class StringProvider(private val value: String) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): String = value
}
