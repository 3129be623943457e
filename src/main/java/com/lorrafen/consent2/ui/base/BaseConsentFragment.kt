package com.lorrafen.consent2.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the consent pages: it tells the page's view model each time the page is shown.
 */
abstract class BaseConsentFragment<VM : BaseConsentViewModel<*>>(
    @LayoutRes contentLayoutId: Int = 0
) : Fragment(contentLayoutId) {

    abstract val viewModel: VM

    override fun onResume() {
        super.onResume()
        viewModel.onPageShown()
    }
}
