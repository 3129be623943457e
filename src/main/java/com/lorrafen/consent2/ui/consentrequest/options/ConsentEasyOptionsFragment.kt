/*
 * Hosts the Easy Options consent page; only the way its view model is built differs from the base
 * fragment.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment

/**
 * Fragment for Easy version of Options page.
 */
internal class ConsentEasyOptionsFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentRequestFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, using the factory that the
     * producer builds for it.
     */
    override val viewModel: ConsentEasyOptionsViewModel by viewModels {
        viewModelFactoryProducer(this)
    }
}
