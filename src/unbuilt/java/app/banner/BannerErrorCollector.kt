package app.banner

import bannerstats.BannerClickIssue
import c5.ProtectionError

/**
 * [BannerErrorCollector] reports an occurred protection error
 * to the current banner as an analytics event.
 */
internal class BannerErrorCollector(private val container: BannerContainerImpl) {

    /**
     * The first element is ignored. Nothing is reported if the banner is gone.
     */
    fun collect(result: Triple<*, ProtectionError, String>) {
        container.banner.get()?.reportEvent(BannerEvent.CCProtectionClickEvent(BannerClickIssue(result.second.code), result.third))
    }
}
