/*
 * Click listener that passes its captured IabPartnerData item to the view model's onItemClick on
 * each click, whatever view was clicked.
 */
package consent.partners;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final PartnersViewModel owner;
    public final IabPartnerData item;

    public ItemClickListener(PartnersViewModel owner, IabPartnerData iabPartnerData) {
        this.owner = owner;
        this.item = iabPartnerData;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick(this.item);
    }
}
