/*
 * Turns each ConsentEvent into one consent dialog built on the fragment's context. requireContext
 * throws if the fragment is not attached, so invoke must run while it is. First explains
 * legitimate interests and handles both its button and any dismissal. Second and Third are
 * non-cancelable and close only through their button. Second's button confirms through
 * ConfirmDialogClickListener, and Third's button dismisses through DismissDialogClickListener.
 */
package app.ui.listeners

import com.lorrafen.art.puzzle.R
import consent2.ConsentEvent
import dialog.ConsentDialogBuilder

internal class GdprDialogHandler(val fragment: AdPrefsFragment) : (ConsentEvent) -> Unit {

    override fun invoke(event: ConsentEvent) {
        when (event) {
            // Only this dialog stays cancelable, so the listener on dismiss must cope with
            // closing without the button.
            ConsentEvent.First -> {
                ConsentDialogBuilder(fragment.requireContext())
                    .title(R.string.consent2_legitimate_interests_title)
                    .message(R.string.consent2_legitimate_interests_message)
                    .positiveButton(R.string.consent2_got_it, DialogConfirmClickListener(fragment))
                    .onDismiss(ConfirmDialogClickListener(fragment))
                    .show()
            }
            ConsentEvent.Second -> {
                ConsentDialogBuilder(fragment.requireContext())
                    .nonCancelable()
                    .title(R.string.consent2_dialog_title)
                    .message(R.string.consent2_legitimate_interest_enabled_message)
                    .positiveButton(R.string.consent2_dialog_positive_btn, ConfirmDialogClickListener(fragment))
                    .show()
            }
            ConsentEvent.Third -> {
                // The title here is a raw resource id rather than an R constant, so renaming or
                // removing resources will not update it.
                ConsentDialogBuilder(fragment.requireContext())
                    .nonCancelable()
                    .title(2131951876)
                    .message(R.string.consent2_leg_int_disabled_message)
                    .positiveButton(R.string.consent2_dialog_positive_btn, DismissDialogClickListener(fragment))
                    .show()
            }
        }
    }
}
