package browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.base.navigation.BaseConsentNavigator
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.unity3d.player.R
import views.fixContentDescription
import views.removeFromParent

/**
 * A web page of the consent flow: the page at KEY_URL in a WebView, under a toolbar titled
 * KEY_TITLE. Back walks the WebView's history first, as the privacy settings page does; the
 * toolbar's navigation leaves the page at once.
 */
internal class WebFragment(
    private val navigator: BaseConsentNavigator
) : BaseConsentFragment<WebViewModel>(R.layout.eb_consent_web_fragment) {

    override val viewModel: WebViewModel by viewModels {
        viewModelFactory { initializer { WebViewModel(navigator) } }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupSystemBars(null)

        val webview = view.requireViewById<WebView>(R.id.webview)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (webview.canGoBack()) webview.goBack() else viewModel.onBackPressed()
        }
        with(view.requireViewById<Toolbar>(R.id.toolbar)) {
            title = requireArguments().getString("KEY_TITLE")
            setNavigationOnClickListener { viewModel.onNavigationClick() }
            fixContentDescription()
        }
        webview.settings.javaScriptEnabled = true
        // Links of the page open in the page.
        webview.webViewClient = WebViewClient()
        webview.loadUrl(requireArguments().getString("KEY_URL")!!)
    }

    override fun onDestroyView() {
        requireView().requireViewById<WebView>(R.id.webview).apply {
            removeFromParent()
            destroy()
        }
        super.onDestroyView()
    }
}
