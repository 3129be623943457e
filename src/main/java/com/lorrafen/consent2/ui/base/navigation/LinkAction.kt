package com.lorrafen.consent2.ui.base.navigation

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
        open_ads_privacy_url;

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
}
