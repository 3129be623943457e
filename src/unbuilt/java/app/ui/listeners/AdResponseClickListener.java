/*
 * Click listener with two actions chosen by action. 0 sends a FeatureItemData argument's
 * featureData to the AdPrefsViewModel target's onPurposeDataClick. Any other value calls a on the
 * target with the AdResponse argument and the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.vallania.sdk.base.network.AdResponse;

public final class AdResponseClickListener implements View.OnClickListener {
    public final int action;
    public final Object argument;
    public final Object target;

    public AdResponseClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((AdPrefsViewModel) target).onPurposeDataClick(((FeatureItemData) argument).featureData);
                break;
            // Only this branch uses the clicked View. Both branches cast target and argument, so a
            // mismatched pair throws.
            default:
                ((com.vallania.sdk.flow.components.helper.f) target).a((AdResponse) argument, view);
                break;
        }
    }
}
