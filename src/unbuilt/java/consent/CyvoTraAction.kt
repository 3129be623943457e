/*
 * Chooses one of three unrelated actions by idx, and the target and value must match that index or
 * the casts throw. Index 0 checks whether the presenter's privacy storage state is ACCEPTED. Index
 * 1 renders a ConsentRequestViewState into a ConsentRequestFragment's bound views and returns
 * Unit. Any other index wraps a WebView in WebViewDisposableResult.
 */
package consent

import android.util.TypedValue
import android.webkit.WebView

import androidx.compose.foundation.text.selection.a3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.lorrafen.art.puzzle.R

import privacy.PrivacyConsentState

import cyvotra.ConsentRequestFragment
import request.ConsentRequestViewState
import request.ScrollIndicatorLayoutListener

import text.ClickableText

import web.WebViewDisposableResult

class CyvoTraAction(
    val that: Any,
    val idx: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when(idx) {
            0 -> (that as ConsentPresenter).storage.getState() == PrivacyConsentState.ACCEPTED
            1 -> {

                val fragment = that as ConsentRequestFragment

                val viewState = value as ConsentRequestViewState

                val titleRes = viewState.titleRes
                val positiveButtonRes = viewState.positiveButtonRes
                val negativeButtonRes = viewState.negativeButtonRes
                val linkButtonRes = viewState.linkButtonRes
                val subtitleRes = viewState.subtitleRes

                fragment.binding().run {
                    // Every optional text resource follows the same rule: a null resource gives
                    // empty text and a hidden view, and otherwise the resolved string is shown.
                    title.text = titleRes?.let { fragment.getString(it) } ?: ""
                    title.isVisible = titleRes != null
                    subtitle.text = subtitleRes?.let { fragment.getString(it) } ?: ""
                    subtitle.isVisible = subtitleRes != null
                    linkButton.text = linkButtonRes?.let { fragment.getString(it) } ?: ""
                    linkButton.isVisible = linkButtonRes != null
                    negativeButton.isVisible = negativeButtonRes != null
                    negativeButton.text = negativeButtonRes?.let { fragment.getString(it) } ?: ""
                    negativeButton.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.cusview.b_2(fragment, 1))
                    val theme = toolbar.context.theme
                    val navigationIconAttr = viewState.navigationIconAttr
                    // The icon comes from the view state's theme attribute when it resolves to a
                    // positive resource id. A null attribute, or one resolving to 0 or less, falls
                    // back to the default back icon.
                    val navigationIconRes = if (navigationIconAttr != null) {
                        val typedValue = TypedValue()
                        theme.resolveAttribute(navigationIconAttr, typedValue, true)
                        if (typedValue.resourceId <= 0) {
                            R.drawable.eb_consent_ic_nav_back
                        } else {
                            typedValue.resourceId
                        }
                    } else {
                        R.drawable.eb_consent_ic_nav_back
                    }
                    toolbar.setNavigationIcon(navigationIconRes)
                    toolbar.isVisible = viewState.showToolbar
                    // Must come after the link and negative buttons get their visibility: the bar
                    // shows when either is visible and hides only when both are hidden.
                    navigationBar.isVisible = linkButton.isVisible || negativeButton.isVisible
                    // The message is resolved with the view model's arguments and made clickable
                    // through a handler built from this fragment and view state.
                    description.text = ClickableText(
                        viewState.message.resolve(fragment.viewModel().messageArgs),
                        a3_2(1, fragment, viewState)
                    )
                    positiveButton.isVisible = positiveButtonRes != null
                    positiveButton.text = positiveButtonRes?.let { fragment.getString(it) } ?: ""
                    positiveButton.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.cusview.d(fragment, 1))
                    // Scroll indicators need measured sizes. They are updated at once only when
                    // layout is complete and none is pending; otherwise a layout listener updates
                    // them later.
                    if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
                        fragment.updateScrollIndicators()
                    } else {
                        scrollView.addOnLayoutChangeListener(ScrollIndicatorLayoutListener(fragment))
                    }
                    // Centered states read the center bias dimension and every other state reads
                    // the default one; the resource value is taken as a float for verticalBias.
                    contentContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        val typedValue = TypedValue()
                        contentContainer.context.resources.getValue(
                            when(viewState) {
                                is ConsentRequestViewState.Centered -> R.dimen.eb_consent_consentRequest_content_verticalBiasCenter
                                else -> R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
                            },
                            typedValue,
                            true
                        )
                        verticalBias = typedValue.float
                    }
                }
                // Returns Unit so that this branch, like the others, yields a value for the Any?
                // result.
                Unit
            }
            else -> WebViewDisposableResult(that as WebView)
        }
    }
}
