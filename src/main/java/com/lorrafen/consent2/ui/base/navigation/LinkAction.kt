package com.lorrafen.consent2.ui.base.navigation

import androidx.annotation.StringRes
import com.unity3d.player.R

/**
 * What a link in a consent message does; [action] is the link's target as the message keeps it.
 */
sealed interface LinkAction {
    val action: String

    /**
     * Links that open a web page.
     */
    enum class UrlAction : LinkAction {
        open_privacy_url,
        open_terms_url,
        open_ads_privacy_url,
        open_opt_out_privacy_url,
        open_tcf_url;

        override val action: String
            get() = name

        /**
         * The web page the link opens.
         */
        val url: String
            get() = when (this) {
                open_privacy_url -> "https://lorrafen.com/privacy"
                open_terms_url -> "https://lorrafen.com/terms"
                open_ads_privacy_url -> "https://lorrafen.com/privacy#appendix_a"
                open_opt_out_privacy_url -> "https://lorrafen.com/privacy#opt_out"
                open_tcf_url -> "https://iabeurope.eu/transparency-consent-framework/"
            }

        /**
         * The title of the page the link opens.
         */
        @get:StringRes
        val titleResId: Int
            get() = when (this) {
                open_privacy_url -> R.string.eb_consent_privacy_policy_title
                open_terms_url -> R.string.eb_consent_terms_title
                open_ads_privacy_url -> R.string.eb_consent_ads_privacy_policy_title
                open_opt_out_privacy_url -> R.string.eb_consent_opt_out_title
                open_tcf_url -> R.string.eb_consent_tcf_title
            }
    }

    /**
     * Links that open another consent screen.
     */
    enum class ScreenAction : LinkAction {
        open_option_screen,
        open_leg_int;

        override val action: String
            get() = name
    }

    companion object {

        /**
         * The link action whose [action] is [action], or null for any other link.
         */
        fun fromAction(action: String): LinkAction? =
            (UrlAction.entries + ScreenAction.entries).firstOrNull { it.action == action }
    }
}
