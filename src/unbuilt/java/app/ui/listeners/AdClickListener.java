/*
 * Click listener whose kind, fixed at construction, picks the action. Kind 0 treats target as an
 * AdPrefsFragment and calls its view model's onActionClick. Any other kind treats target as a
 * MolocoNativeAd and forwards a general ad click.
 */
package app.ui.listeners;

import android.view.View;

import com.google.ads.mediation.moloco.MolocoNativeAd;
import com.moloco.sdk.publisher.NativeAd;

public final class AdClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AdClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AdPrefsFragment adPrefsFragment = (AdPrefsFragment) target;
                adPrefsFragment.getViewModel().onActionClick();
                return;
            default:
                // The ad read from the target can be null, and then the click is dropped. A target
                // of the wrong class for its kind throws ClassCastException.
                NativeAd nativeAd = ((MolocoNativeAd) this.target).f;
                if (nativeAd != null) {
                    nativeAd.handleGeneralAdClick();
                    return;
                }
                return;
        }
    }
}
