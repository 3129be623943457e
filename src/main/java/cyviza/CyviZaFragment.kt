/*
 * Consent request screen whose view model comes from the factory the given lambda builds for it.
 */
package cyviza

import androidx.fragment.app.viewModels

import consent.ui.DispatchLambda
import cyvotra.ConsentRequestFragment

internal class CyviZaFragment(
    lambda: DispatchLambda
) : ConsentRequestFragment() {

    override val viewModel: CyviZaViewModel by viewModels { lambda(this) }
}
