/*
 * Click listener that reads the PurposeData from its bound PurposeItemData at click time rather
 * than at construction, and passes it to the view model's onPurposeDataClick.
 */
package app.ui.listeners;

import android.view.View;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

public final class PurposeDataClickListener implements View.OnClickListener {
    public final PurposeItemData item;
    public final AdPrefsViewModel viewModel;

    public PurposeDataClickListener(AdPrefsViewModel viewModel, PurposeItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PurposeData purposeData = this.item.getPurposeData();
        this.viewModel.onPurposeDataClick(purposeData);
    }
}
