/*
 * Click listener that binds one ConsentItemData to the view model and forwards it to onItemClick
 * on every click.
 */
package app.ui.listeners;

import android.view.View;

public final class ConsentItemClickListener implements View.OnClickListener {
    public final ConsentItemData item;
    public final AdPrefsViewModel viewModel;

    public ConsentItemClickListener(AdPrefsViewModel viewModel, ConsentItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.viewModel.onItemClick(this.item);
    }
}
