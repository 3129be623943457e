package app.banner

import bannerstats.BannerClickIssue

/**
 * Events passed to Banner.reportEvent; AbstractBanner forwards each kind to its logger.
 */
internal sealed class BannerEvent {

    /**
     * Click issue reported by the click protection.
     *
     * @property issue [BannerClickIssue]
     */
    data class CCProtectionClickEvent(
        val issue: BannerClickIssue,
        val time1s: String?
    ) : BannerEvent()

    /**
     * Banner misclick event.
     */
    data class MisclickEvent(val timeMs: Long) : BannerEvent()
}
