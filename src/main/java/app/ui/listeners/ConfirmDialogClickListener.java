/*
 * Dialog button listener that finishes the consent flow through the owning fragment's view model,
 * guarded by the navigator-ready flag.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.lorrafen.consent2.ui.base.BaseConsentViewModel;

import navigation.Consent2Factory;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final AdPrefsFragment owner;

    public ConfirmDialogClickListener(AdPrefsFragment adPrefsFragment) {
        this.owner = adPrefsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseConsentViewModel<?> baseViewModel = this.owner.getViewModel();
        // The flag is cleared before finish runs, so a repeated click finds it false and skips the
        // call unless something sets it again. The navigator must be a Consent2Factory or the cast
        // throws.
        if (baseViewModel.isNavigatorReady()) {
            baseViewModel.setNavigatorReady(false);
            Object navigator = baseViewModel.getNavigator();
            ((Consent2Factory) navigator).finish();
        }
    }
}
