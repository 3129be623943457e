package consent

import android.content.Context
import android.util.TypedValue
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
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
            message.text = resolve(context, value.message)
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
     * The message with each link's text in its place.
     */
    private fun resolve(context: Context, message: ConsentMessage): String {
        val texts = message.links.map { link ->
            when (link) {
                is ConsentLink.Action -> context.getString(link.textRes)
                is ConsentLink.Dynamic -> link.text()
            }
        }
        return context.getString(message.textRes, *texts.toTypedArray())
    }
}
