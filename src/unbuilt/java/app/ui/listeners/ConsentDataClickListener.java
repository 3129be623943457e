/*
 * Click listener that reads purposeData straight from its bound PurposeItemData when clicked and
 * passes it to the view model's onPurposeDataClick.
 */
package app.ui.listeners;

import android.view.View;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

public final class ConsentDataClickListener implements View.OnClickListener {
    public final PurposeItemData item;
    public final AdPrefsViewModel viewModel;

    public ConsentDataClickListener(AdPrefsViewModel viewModel, PurposeItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PurposeData purposeData = this.item.purposeData;
        this.viewModel.onPurposeDataClick(purposeData);
    }
}
