/*
 * Click listener that hands its captured partner group to the view model's onItemClick on every
 * click, whichever view was clicked.
 */
package consent.partners;

import android.view.View;

public final class BoundClickListener implements View.OnClickListener {
    public final PartnersViewModel owner;
    public final PartnerGroupData item;

    public BoundClickListener(PartnersViewModel owner, PartnerGroupData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick(this.item);
    }
}
