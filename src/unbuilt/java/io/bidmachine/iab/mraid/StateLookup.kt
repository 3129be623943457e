/*
 * Lazily returns the current state of the wrapped MraidAdView.
 */
package io.bidmachine.iab.mraid

class StateLookup(private val view: MraidAdView) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? = view.state
}
