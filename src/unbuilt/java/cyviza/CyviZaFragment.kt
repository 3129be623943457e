package cyviza

import androidx.fragment.app.viewModels

import consent.ui.DispatchLambda
import cyvotra.ConsentRequestFragment
import cyvotra.ConsentRequestViewModel

import pages.ConsentPageViewModel

internal class CyviZaFragment(
    lambda: DispatchLambda
) : ConsentRequestFragment() {

    /**
     * Created lazily on first access, with this fragment as the saved-state owner.
     */
    private val viewModel: CyviZaViewModel by viewModels {
        CyviZaViewModelFactory(
            this,
            lambda.navigator,
            lambda.consentManager,
            lambda.consentLogger,
            lambda.resourceProvider
        )
    }

    /**
     * The same view model instance serves as both page binding and request view model.
     */
    override fun binding(): ConsentPageViewModel = viewModel

    override fun viewModel(): ConsentRequestViewModel = viewModel
}
