/*
 * Dialog button listener that, for any button, fetches the owning fragment's view model and calls
 * dismiss. It ignores both the dialog and the button index.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final AdPrefsFragment owner;

    public DismissDialogClickListener(AdPrefsFragment adPrefsFragment) {
        this.owner = adPrefsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.getViewModel().dismiss();
    }
}
