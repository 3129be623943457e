package com.lorrafen.consent2.ui.base.navigation

import androidx.annotation.StringRes
import com.unity3d.player.R

/**
 * What a link in a consent message does; [action] is the link's target as the message keeps it.
 */
sealed interface LinkAction {
    val action: String

    /**
     * Links that open the web page at [url], titled [titleResId].
     */
    enum class UrlAction(val url: String, @StringRes val titleResId: Int) : LinkAction {
        open_privacy_url("https://lorrafen.com/privacy", R.string.eb_consent_privacy_title),
        open_terms_url("https://lorrafen.com/terms", R.string.eb_consent_terms_title),
        open_ads_privacy_url("https://lorrafen.com/ads-privacy", R.string.eb_consent_ads_privacy_title);

        override val action: String
            get() = name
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
        fun a(action: String): LinkAction? =
            (UrlAction.entries + ScreenAction.entries).firstOrNull { it.action == action }
    }
}
