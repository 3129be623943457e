/*
 * Click listener that asks the view model to open a link, always passing the open_tcf_url action
 * string whatever view was clicked.
 */
package consent.partners;

import android.view.View;

import com.lorrafen.consent2.ui.base.navigation.LinkAction;

public final class LinkClickListener implements View.OnClickListener {
    public final PartnersViewModel owner;

    public LinkClickListener(PartnersViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        String action = LinkAction.UrlAction.open_tcf_url.INSTANCE.getAction();
        this.owner.onLinkClick(action);
    }
}
