package consent

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.consent2.ui.utils.LinkText
import consenttext.ConsentLink
import consenttext.ConsentMessage
import cyvotra.ConsentPage
import cyvotra.ConsentRequestFragment

/**
 * Shows a consent page's texts, buttons and navigation bar on its fragment.
 */
internal class ConsentPageHandler(private val fragment: ConsentRequestFragment) : Observer<ConsentPage> {

    override fun onChanged(value: ConsentPage) {
        val context = fragment.requireContext()
        with(fragment.binding) {
            title.text = value.titleRes?.let(context::getString).orEmpty()
            title.isVisible = value.titleRes != null
            message.text = LinkText(resolve(context, value.message), ::onLinkClicked)
            messageAction.text = value.linkTextRes?.let(context::getString).orEmpty()
            messageAction.isVisible = value.linkTextRes != null
            positiveAction.text = value.positiveButtonRes?.let(context::getString).orEmpty()
            positiveAction.isVisible = value.positiveButtonRes != null
            buttonBar.isVisible = positiveAction.isVisible
            toolbar.isVisible = value.navigationBarVisible
            value.navigationIconAttr?.let { attr ->
                val icon = TypedValue()
                if (toolbar.context.theme.resolveAttribute(attr, icon, true) && icon.resourceId != 0) {
                    toolbar.setNavigationIcon(icon.resourceId)
                }
            }
            // The indicators need the new text laid out.
            scroll.doOnNextLayout { fragment.updateScrollIndicators() }
        }
    }

    /**
     * The message with each link's text in its place, an action link's text linking to its action.
     */
    private fun resolve(context: Context, message: ConsentMessage): CharSequence {
        val texts = message.links.map { link ->
            when (link) {
                is ConsentLink.Action -> context.getString(link.textRes)
                is ConsentLink.Dynamic -> link.text()
            }
        }
        val text = SpannableString(context.getString(message.textRes, *texts.toTypedArray()))
        message.links.zip(texts).forEach { (link, linkText) ->
            val start = text.indexOf(linkText)
            if (link is ConsentLink.Action && start >= 0) {
                text.setSpan(URLSpan(link.action), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    /**
     * A web link opens its page; the legitimate interest link's screen is not among these pages.
     */
    private fun onLinkClicked(action: String) {
        when (val link = LinkAction.fromAction(action)) {
            is LinkAction.UrlAction -> fragment.viewModel.navigator.openWebPage(fragment.getString(link.titleResId), link.url)
            // The legitimate interest choices are on the ad preferences page.
            LinkAction.ScreenAction.open_leg_int -> fragment.viewModel.navigator.openAdPreferences()
            else -> Unit
        }
    }
}
