/*
 * Dialog button listener that finishes the consent flow through the owning fragment's view model,
 * but only while its active flag is set.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import navigation.Consent2Factory;

import viewmodel.BaseViewModel;

public final class ToggleDialogClickListener implements DialogInterface.OnClickListener {
    public final AdPrefsFragment owner;

    public ToggleDialogClickListener(AdPrefsFragment adPrefsFragment) {
        this.owner = adPrefsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseViewModel baseViewModel = (BaseViewModel) this.owner.getViewModel();
        if (baseViewModel.active) {
            // Clearing active before finish keeps a repeated click from finishing again while the
            // flag stays false. The navigator must be a Consent2Factory.
            baseViewModel.active = false;
            Object navigator = baseViewModel.navigator;
            ((Consent2Factory) navigator).finish();
        }
    }
}
