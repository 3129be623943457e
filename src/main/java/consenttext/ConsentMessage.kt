package consenttext

import androidx.annotation.StringRes

/**
 * A consent page's message: a string resource whose format arguments are the texts of its
 * [links], in order.
 */
class ConsentMessage(
    @StringRes val textRes: Int,
    vararg val links: ConsentLink
)
