package consentpages

import androidx.annotation.StringRes
import com.unity3d.player.R

/**
 * A consent request page as BaseConsentRequestFragment renders it: a title (none when null), a
 * message whose links are `<a href>` actions, a message action button (none when null), a
 * positive button shown when there is no toolbar, and the key the page's events are logged under.
 */
sealed class ConsentRequestPage(
    @StringRes val titleResId: Int?,
    @StringRes val messageResId: Int,
    @StringRes val messageActionResId: Int?,
    @StringRes val positiveActionResId: Int,
    val hasToolbar: Boolean,
    val loggingKey: String
) {

    /**
     * The consent page; the app's is the ads consent page (cyviza), which renders itself.
     */
    sealed class Consent(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes positiveActionResId: Int) :
        ConsentRequestPage(titleResId, messageResId, null, positiveActionResId, false, "ads") {

        object Easy : Consent(R.string.eb_consent_ads_title, R.string.eb_consent_ads_message, R.string.eb_consent_ads_accept)
    }

    /**
     * The options page: the flow's first page, and the page that the options screen link opens.
     */
    sealed class Options(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes positiveActionResId: Int) :
        ConsentRequestPage(titleResId, messageResId, null, positiveActionResId, false, "terms_options") {

        object Easy : Options(
            R.string.eb_consent_options_title,
            R.string.eb_consent_options_message,
            R.string.eb_consent_options_continue
        )
    }
}
