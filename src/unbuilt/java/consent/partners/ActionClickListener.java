/*
 * Click listener whose kind picks the handler: 0 passes the item to a PartnersViewModel's
 * onItemClick, anything else passes owner, item and view to F8.b.
 */
package consent.partners;

import android.view.View;

import com.ironsource.F8;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The types of owner and item must match kind, or onClick throws ClassCastException.
     */
    public final Object owner;
    public final Object item;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PartnersViewModel) this.owner).onItemClick((OtherPartnerData) this.item);
                return;
            default:
                F8.b((F8) this.owner, (F8.b_2) this.item, view);
                return;
        }
    }
}
