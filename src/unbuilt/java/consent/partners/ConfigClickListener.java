/*
 * Click listener with three behaviours chosen by kind: navigating back once from the partners
 * screen, delegating to a test-mode handler, or replacing a media player's track selection
 * parameters.
 */
package consent.partners;

import android.view.View;

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment;

import viewmodel.BaseViewModel;

public final class ConfigClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfigClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseViewModel value = (PartnersViewModel) ((PartnersFragment) this.target).c.getValue();
                // The flag is cleared before navigating back, so repeated clicks cause at most one
                // navigateBack until something sets pending again.
                if (value.pending) {
                    value.pending = false;
                    value.navigator.navigateBack();
                    return;
                }
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a_2) this.target, view);
                return;
            default:
                io.bidmachine.media3.ui.j controls = ((io.bidmachine.media3.ui.j.i) this.target).this$0$;
                io.bidmachine.media3.common.z_2 player = controls.k0;
                // With no player, or with command 29 unavailable, the click does nothing.
                if (player != null && player.isCommandAvailable(29)) {
                    io.bidmachine.media3.common.e0_2 trackSelectionParameters = controls.k0.getTrackSelectionParameters();
                    // New parameters are derived from the current ones and applied before the
                    // dismiss call runs.
                    controls.k0.e(trackSelectionParameters.a().b(3).d().f().h().a());
                    controls.l.dismiss();
                    return;
                }
                return;
        }
    }
}
