/*
 * Click listener that advances the consent router once. If the view model's active flag is set, it
 * clears the flag and calls next on the navigator's router; otherwise the click is ignored.
 */
package app.ui.listeners;

import android.view.View;

import navigation.Consent2Factory;

import viewmodel.BaseViewModel;

public final class OneShotClickListener implements View.OnClickListener {
    public final AdPrefsViewModel viewModel;

    public OneShotClickListener(AdPrefsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel.active) {
            // Clearing the flag first means a second click finds it false and does nothing until
            // active is set again.
            baseViewModel.active = false;
            ((Consent2Factory) baseViewModel.navigator).router.next();
        }
    }
}
