package com.lorrafen.consent2.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the consent pages: it tells the page's view model each time the page is shown, and
 * hands it back presses, so that back goes through the flow's navigator, not the fragment back
 * stack.
 */
abstract class BaseConsentFragment<VM : BaseConsentViewModel<*>>(
    @LayoutRes contentLayoutId: Int = 0
) : Fragment(contentLayoutId) {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPageShown()
    }
}
