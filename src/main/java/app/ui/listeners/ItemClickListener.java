/*
 * Click listener that binds one PurposeGroupItemData to the view model when built and forwards it
 * to onItemClick on every click.
 */
package app.ui.listeners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PurposeGroupItemData item;
    public final AdPrefsViewModel viewModel;

    public ItemClickListener(AdPrefsViewModel viewModel, PurposeGroupItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.viewModel.onItemClick(this.item);
    }
}
