/*
 * Shows one consent request screen in a shared layout, driven by the page its view model supplies.
 * Once the view exists, it sets the system bars, links the button, toolbar and message links to
 * the view model, and renders the page. Rendering fills text and visibility from the page's
 * resource ids, shows either a toolbar or a bottom button bar, and sets the popup's vertical bias
 * from a dimension resource. Scroll indicators are updated after layout and, between onStart and
 * onStop, on each scroll change.
 */
package com.lorrafen.consent2.ui.consentrequest

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.lorrafen.consent2.databinding.EbConsentRequestFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.LinkText
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.lorrafen.extensions.viewBinding
import com.unity3d.player.R
import consentpages.ConsentRequestPage

/**
 * The base [BaseConsentFragment] implementation that can be used for any consent screen.
 * It provides basic view initialization.
 */
internal abstract class BaseConsentRequestFragment : BaseConsentFragment<BaseConsentRequestViewModel>() {

    private val binding: EbConsentRequestFragmentBinding by viewBinding(EbConsentRequestFragmentBinding::bind)

    /**
     * The consent's [BaseConsentRequestViewModel] responsible for managing all [BaseConsentRequestFragment] events
     * as well as forwarding actions to the consent manager and other services.
     */
    abstract override val viewModel: BaseConsentRequestViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.eb_consent_request_fragment, container, false)

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // The system bars are set again on every resume, not only when the view is first created.
        activity.setupSystemBars(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        activity.setupSystemBars(null)

        binding.positiveAction.setOnClickListener { viewModel.positiveActionClicked() }
        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigationClick() }

        binding.message.apply {
            // The message text is not restored from saved state, because renderView sets it fresh
            // each time the view is created.
            isSaveEnabled = false
            // Without this movement method, the clickable spans built by LinkText would not react
            // to taps, so viewModel.actionClicked would never be reached.
            movementMethod = LinkMovementMethod.getInstance()
        }

        renderView(viewModel.page)
    }

    override fun onStart() {
        super.onStart()
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        binding.scroll.stopNestedScroll()
        // The null is cast so the call resolves to the NestedScrollView overload, not the View
        // one. This detaches the listener that onStart attached.
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    private fun renderView(page: ConsentRequestPage) {
        binding.title.run {
            // With no title resource, the title gets empty text and is hidden.
            text = page.titleResId?.let(::getString).orEmpty()
            isVisible = page.titleResId != null
        }

        binding.positiveAction.run {
            text = getString(page.positiveActionResId)
            // The toolbar and the bottom button bar are never both shown: the positive button and
            // its bar appear only when the page has no toolbar.
            isVisible = page.hasToolbar.not()
        }

        binding.toolbar.isVisible = page.hasToolbar
        binding.buttonBar.isVisible = page.hasToolbar.not()

        binding.message.run {
            val text = getText(page.messageResId)
            setText(LinkText(text) { viewModel.actionClicked(it) })
        }

        binding.messageAction.run {
            isVisible = page.messageActionResId != null
            text = page.messageActionResId?.let(::getString).orEmpty()
            setOnClickListener { viewModel.messageActionClicked() }
        }

        binding.scrollContent.run {
            // canScrollVertically is only meaningful after layout. If layout has not happened yet
            // or is pending, the update waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {
                updateScrollIndicators()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so it runs only once and does not
                        // stack on later layouts.
                        view.removeOnLayoutChangeListener(this)
                        updateScrollIndicators()
                    }
                })
            }
        }

        val constraintParams = binding.popupContent.layoutParams as ConstraintLayout.LayoutParams
        val typedValue = TypedValue()
        // Passing true resolves references, so typedValue holds the final float. Options pages use
        // their own bias resource, and every other page uses the default one.
        binding.popupContent.context.resources.getValue(
            when (page) {
                is ConsentRequestPage.Options -> R.dimen.eb_consent_consentRequest_content_verticalBiasOptions
                else -> R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
            },
            typedValue,
            true
        )
        constraintParams.verticalBias = typedValue.float
        binding.popupContent.layoutParams = constraintParams
    }

    private fun updateScrollIndicators() {
        binding.run {
            val canScrollUp = scroll.canScrollVertically(-1)
            val canScrollDown = scroll.canScrollVertically(1)

            scrollIndicatorUp.isVisible = canScrollUp
            scrollIndicatorDown.isVisible = canScrollDown

            // The extra bottom space appears whenever the content can scroll either way. For
            // example, at the top of long content, up is false and down is true, so only the down
            // indicator and the space show.
            scrollContentBottomExtraSpace.isVisible = canScrollUp || canScrollDown
        }
    }

    /**
     * This is a property, so it is created with the fragment, before onStart first uses it.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        updateScrollIndicators()
    }
}
