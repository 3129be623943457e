/*
 * Describes each screen of the consent flow as a fixed set of resource ids: the message with its
 * tappable links, the title, an optional subtitle, the button labels, the link text and the
 * navigation icon attribute, plus an analytics tag and whether the navigation bar shows. Being
 * sealed, the class allows only the four nested page types declared here. Two of them are exposed
 * as ready-made companion instances, and the other two are built from a constructor argument. A
 * secondary constructor fills in defaults for the simpler pages.
 */
package cyvotra

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.lorrafen.art.puzzle.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consenttext.ConsentLink
import consenttext.ConsentMessage

internal sealed class ConsentPage(
    val message: ConsentMessage,

    @StringRes
    val titleRes: Int?,

    @StringRes
    val subtitleRes: Int?,

    @StringRes
    val positiveButtonRes: Int?,

    @StringRes
    val negativeButtonRes: Int?,

    @StringRes
    val linkTextRes: Int?,

    @AttrRes
    val navigationIconAttr: Int?,

    val analyticsTag: String,

    open val navigationBarVisible: Boolean
) {

    /**
     * Short form used by TermsPage: it leaves the subtitle and link text null, fixes the negative
     * button to one resource id, uses the back-icon attribute and always hides the navigation bar.
     */
    constructor(
        message: ConsentMessage,
        @StringRes titleRes: Int?,
        @StringRes positiveButtonRes: Int?,
        analyticsTag: String
    ) : this(
        message,
        titleRes,
        null,
        positiveButtonRes,
        2131951821,
        null,
        R.attr.eb_consent_nav_backIcon,
        analyticsTag,
        false
    )

    /**
     * Ads consent page whose message carries three links, the middle one dynamic. Because it is a
     * data class with params as its only property, two instances with equal params compare equal.
     */
    data class CyviZaPage(
        val params: List<String> = emptyList()
    ) : ConsentPage(
        ConsentMessage(
            2131951889,
            ConsentLink.Action(
                2131951890,
                LinkAction.UrlAction.open_ads_privacy_url.action
            ),
            ConsentLink.Dynamic {
                // The dynamic link reads the first entry of params when the lambda runs; an empty
                // list yields an empty string instead of failing.
                params.firstOrNull().orEmpty()
            },
            ConsentLink.Action(
                2131951891,
                LinkAction.ScreenAction.open_leg_int.action
            )
        ),
        2131951857,
        2131951845,
        "ads"
    )

    /**
     * Simple page built through the short constructor, so it inherits its defaults: no subtitle or
     * link text, back icon and hidden navigation bar.
     */
    class TermsPage(
        message: ConsentMessage,
        @StringRes titleRes: Int?,
        @StringRes positiveButtonRes: Int?,
        analyticsTag: String
    ) : ConsentPage(
        message,
        titleRes,
        positiveButtonRes,
        analyticsTag
    ) {

        companion object {

            /**
             * The terms page: a message with two URL links and a third link that opens the option
             * screen, a title, and a null positive button label.
             */
            val terms = TermsPage(
                ConsentMessage(
                    2131951899,
                    ConsentLink.Action(
                        2131951900,
                        LinkAction.UrlAction.open_terms_url.action
                    ),
                    ConsentLink.Action(
                        2131951901,
                        LinkAction.UrlAction.open_privacy_url.action
                    ),
                    ConsentLink.Action(
                        2131951902,
                        LinkAction.ScreenAction.open_option_screen.action
                    )
                ),
                2131951906,
                null,
                "terms"
            )

        }

    }

    class TermsOptionsPage(
        message: ConsentMessage,
        @StringRes titleRes: Int?,
        @StringRes subtitleRes: Int?,
        @StringRes positiveButtonRes: Int?,
        @StringRes negativeButtonRes: Int?,
        @StringRes linkTextRes: Int?,
        @AttrRes navigationIconAttr: Int?,
        analyticsTag: String,
        navigationBarVisible: Boolean
    ) : ConsentPage(
        message,
        titleRes,
        subtitleRes,
        positiveButtonRes,
        negativeButtonRes,
        linkTextRes,
        navigationIconAttr,
        analyticsTag,
        navigationBarVisible
    ) {

        companion object {

            /**
             * Uses the full constructor with only a subtitle, the back icon and a visible
             * navigation bar set; its second and third links both open the privacy URL but show
             * different link texts.
             */
            val termsOptions = TermsOptionsPage(
                ConsentMessage(
                    2131951904,
                    ConsentLink.Action(
                        2131951900,
                        LinkAction.UrlAction.open_terms_url.action
                    ),
                    ConsentLink.Action(
                        2131951901,
                        LinkAction.UrlAction.open_privacy_url.action
                    ),
                    ConsentLink.Action(
                        2131951903,
                        LinkAction.UrlAction.open_privacy_url.action
                    )
                ),
                null,
                2131951905,
                null,
                null,
                null,
                R.attr.eb_consent_nav_backIcon,
                "terms_options",
                true
            )

        }

    }

    /**
     * Opt-in page whose message has no links. navigationBarVisible overrides the open base
     * property and is also passed up, so both hold the same value. It has a negative button and
     * link text but no subtitle or positive button, and it uses the close icon.
     */
    data class ConsentOptInPage(
        override val navigationBarVisible: Boolean
    ) : ConsentPage(
        ConsentMessage(2131951872),
        2131951873,
        null,
        null,
        2131951870,
        2131951871,
        R.attr.eb_consent_nav_closeIcon,
        "opt_in",
        navigationBarVisible
    )

}
