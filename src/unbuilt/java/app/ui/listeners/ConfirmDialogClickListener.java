package app.ui.listeners;

import android.content.DialogInterface;

import navigation.Consent2Factory;

import viewmodel.BaseViewModel;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final AdPrefsFragment owner;

    public ConfirmDialogClickListener(AdPrefsFragment adPrefsFragment) {
        this.owner = adPrefsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseViewModel baseViewModel = (BaseViewModel) this.owner.getViewModel();
        // active is a one-shot guard. It is cleared before finish(), so later clicks skip
        // finish().
        if (baseViewModel.active) {
            baseViewModel.active = false;
            Object navigator = baseViewModel.navigator;
            ((Consent2Factory) navigator).finish();
        }
    }
}
