/*
 * Shows the privacy settings page in a WebView and leaves the decisions to
 * PrivacySettingsViewModel. The WebView client reports page finishes, main-frame errors and link
 * clicks to the view model, and the fragment also passes on back presses and toolbar clicks. The
 * view model answers through observed values: browserRequest loads a URL with headers,
 * browserGoBack steps back in history, title sets the toolbar, and browserState drives the
 * WebView, the progress bar and an error dialog.
 */
package com.lorrafen.consent2.ui.privacysettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.databinding.EbConsentPrivacySettingsFragmentBinding
import com.lorrafen.consent2.ui.animation.AnimationsHelper
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.utils.alert.ConsentAlertDialogBuilder
import com.lorrafen.consent2.ui.utils.lifecycle.atLeastResumed
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.lorrafen.extensions.viewBinding
import com.unity3d.player.R
import privacybrowser.PrivacySettingsState
import views.fixContentDescription
import views.removeFromParent

internal class PrivacySettingsFragment(
    private val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
    private val animationsHelper: AnimationsHelper
) : BaseConsentFragment<PrivacySettingsViewModel>(R.layout.eb_consent_privacy_settings_fragment) {

    /**
     * When the view is destroyed, the WebView is detached from its parent before it is destroyed.
     */
    private val binding by viewBinding(
        EbConsentPrivacySettingsFragmentBinding::bind,
        onDestroyView = {
            it.webview.removeFromParent()
            it.webview.destroy()
        }
    )

    override val viewModel: PrivacySettingsViewModel by viewModels {
        viewModelFactoryProducer(this)
    }

    /**
     * Kept so that a repeated Error state does not stack a second dialog while one is still
     * showing.
     */
    private var errorDialog: AlertDialog? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setupSystemBars(null)
        // The callback is tied to viewLifecycleOwner, so it is removed along with the view; while
        // it is active, system back presses go to the view model instead of the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }

        with(binding.toolbar) {
            setNavigationOnClickListener(::handleNavigationClick)
            fixContentDescription()
        }

        with(binding) {
            webview.settings.apply {
                javaScriptEnabled = true
                // LOAD_NO_CACHE makes each load fetch from the network rather than the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            webview.webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    viewModel.onPageFinished()
                }

                // action:// links are the page's commands to the app.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    viewModel.shouldOverrideUrlLoading(request.url.toString())

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only main-frame failures reach the view model, so a failing subresource such
                    // as an image is ignored; network failures pass a WebView error code.
                    if (request.isForMainFrame) viewModel.onError(error.errorCode)
                }

                override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                    // HTTP failures pass the status code instead, for example 404, so onError
                    // receives both kinds of number.
                    if (request.isForMainFrame) viewModel.onError(errorResponse.statusCode)
                }
            }
        }

        viewModel.title.observe(viewLifecycleOwner, ::handleTitle)
        // The view is re-rendered on every state change while it exists, unlike with the error
        // observer below.
        viewModel.browserState.observe(
            viewLifecycleOwner,
            ::handleBrowserState
        )
        // Error dialogs are only handled while the view is at least resumed
        viewModel.browserState.observe(
            viewLifecycleOwner.atLeastResumed(),
            ::handleErrorState
        )

        viewModel.browserRequest.observe(viewLifecycleOwner, ::handlePageLoad)
        viewModel.browserGoBack.observe(viewLifecycleOwner, ::handleGoBack)
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    private fun handleErrorState(state: PrivacySettingsState) {
        // The check isShowing != true is also true for a null dialog, so a dialog is built when
        // none exists or when the last one was dismissed.
        if (state is PrivacySettingsState.Error && errorDialog?.isShowing != true) {
            showErrorDialog(state)
        }
    }

    private fun showErrorDialog(state: PrivacySettingsState.Error) {
        // The dialog cannot be cancelled, so the only way out is OK, which asks the view model to
        // close.
        errorDialog = ConsentAlertDialogBuilder(requireContext())
            .setTitle(state.title)
            .setMessage(state.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.close() }
            .setCancelable(false)
            .create()
            .also { it.show() }
    }

    private fun handleGoBack(unit: Unit) {
        // The view model is told whether the WebView actually stepped back; false means there was
        // no history to go back to.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            viewModel.onGoBackCompleted(true)
        } else {
            viewModel.onGoBackCompleted(false)
        }
    }

    private fun handleNavigationClick(view: View) {
        viewModel.onNavigationClick()
    }

    private fun handlePageLoad(request: Pair<String, Map<String, String>>) {
        // onLoadStarted runs before loadUrl, so the view model sees the load begin before any
        // finish or error callback for it.
        val (url, headers) = request
        viewModel.onLoadStarted()
        binding.webview.loadUrl(url, headers)
    }

    private fun handleTitle(title: String) {
        binding.toolbar.title = title
    }

    private fun handleBrowserState(state: PrivacySettingsState) {
        renderView(state)
    }

    private fun renderView(state: PrivacySettingsState) {
        // visible and loading are applied independently, so the progress bar can show over either
        // a visible or a hidden WebView.
        if (state.visible) {
            animationsHelper.showView(binding.webview)
        } else {
            animationsHelper.hideView(binding.webview, null)
        }
        binding.progressBar.isVisible = state.loading
    }
}
