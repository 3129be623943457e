package io.bidmachine.iab.mraid

/**
 * Lazily resolves a view for the wrapped MraidAdView through MraidAdView.resolveView.
 */
class ViewLookup(private val view: MraidAdView) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? = MraidAdView.resolveView(view)
}
