/*
 * Click listener that binds one FeatureItemData to the view model when built and forwards it to
 * onItemClick on every click, ignoring the clicked View.
 */
package app.ui.listeners;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final FeatureItemData item;
    public final AdPrefsViewModel viewModel;

    public ActionClickListener(AdPrefsViewModel viewModel, FeatureItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.viewModel.onItemClick(this.item);
    }
}
