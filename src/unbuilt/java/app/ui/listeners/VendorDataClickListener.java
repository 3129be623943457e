/*
 * Click listener that reads purposeData from its bound ConsentItemData when clicked and passes it
 * to the view model's onPurposeDataClick.
 */
package app.ui.listeners;

import android.view.View;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

public final class VendorDataClickListener implements View.OnClickListener {
    public final ConsentItemData item;
    public final AdPrefsViewModel viewModel;

    public VendorDataClickListener(AdPrefsViewModel viewModel, ConsentItemData item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PurposeData purposeData = this.item.purposeData;
        this.viewModel.onPurposeDataClick(purposeData);
    }
}
