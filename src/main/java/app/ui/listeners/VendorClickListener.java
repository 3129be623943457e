/*
 * Click listener that binds one PurposeItemData to the view model and forwards the whole item to
 * onItemClick on every click.
 */
package app.ui.listeners;

import android.view.View;

public final class VendorClickListener implements View.OnClickListener {
    public final PurposeItemData item;
    public final AdPrefsViewModel viewModel;

    public VendorClickListener(AdPrefsViewModel viewModel, PurposeItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.viewModel.onItemClick(this.item);
    }
}
