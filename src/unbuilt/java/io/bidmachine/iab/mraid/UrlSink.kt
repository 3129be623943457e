package io.bidmachine.iab.mraid

/**
 * Forwards a string to the view listener's acceptUrl, passing the owning view along with it.
 */
class UrlSink(private val view: MraidAdView) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(value: String) {
        view.listener.acceptUrl(view, value)
    }
}
