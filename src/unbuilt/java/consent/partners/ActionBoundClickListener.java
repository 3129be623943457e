/*
 * Click listener that forwards every click to the owner's onItemClick with the action captured at
 * construction; the clicked view is ignored.
 */
package consent.partners;

import android.view.View;

public final class ActionBoundClickListener implements View.OnClickListener {
    public final PartnersViewModel owner;
    public final PartnerActionData action;

    public ActionBoundClickListener(PartnersViewModel owner, PartnerActionData action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick(this.action);
    }
}
