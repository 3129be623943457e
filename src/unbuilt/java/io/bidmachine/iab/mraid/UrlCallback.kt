package io.bidmachine.iab.mraid

/**
 * Forwards a URL to the view listener's handleUrl, passing the owning view along with it.
 */
class UrlCallback(private val view: MraidAdView) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(url: String) {
        view.listener.handleUrl(view, url)
    }
}
