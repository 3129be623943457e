/*
 * Wraps the generated binding's bind call as a plain function, so viewBinding can take it.
 */
package app.consent.block

import android.view.View
import com.lorrafen.consent2.databinding.EbConsentBlockAppFragmentBinding

object ConsentBlockBinder : (View) -> EbConsentBlockAppFragmentBinding {
    override fun invoke(view: View): EbConsentBlockAppFragmentBinding =
        EbConsentBlockAppFragmentBinding.bind(view)
}
