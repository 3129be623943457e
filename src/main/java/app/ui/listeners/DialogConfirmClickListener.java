/*
 * Dialog button listener that either requests closing the consent screen or dismisses it,
 * depending on whether the view model's settings report changes.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import events.ConsentEvent;

import navigation.Consent2Factory;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final AdPrefsFragment owner;

    public DialogConfirmClickListener(AdPrefsFragment adPrefsFragment) {
        this.owner = adPrefsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdPrefsViewModel viewModel = this.owner.getViewModel();
        // With changes, a Close event is posted to navigationEvents only while the navigator is
        // ready, and otherwise the click does nothing. Without changes, dismiss runs directly.
        if (viewModel.settings.hasChanges()) {
            if (viewModel.isNavigatorReady()) {
                Consent2Factory factory = viewModel.getNavigator();
                viewModel.navigationEvents.postValue(ConsentEvent.Close.INSTANCE);
                return;
            }
            return;
        }
        viewModel.dismiss();
    }
}
