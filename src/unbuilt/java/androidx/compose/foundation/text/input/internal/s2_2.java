/*
 * Holds a target and a tag; invoke switches on the tag across seven bodies, most of which pass the
 * cast target to a static helper, while one builds a state entry and the last delegates to another
 * callable.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import data.Value;

import functions.Function0;

import provider.ProviderConfig;

import state.StateEntry;

// Shared function object; b selects which body runs on c.
public final class s2_2 implements Function0 {

    public final int b;

    public final Object c;

    public s2_2(Object target, int tag) {
        this.b = tag;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch(this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.t((TextFieldDecoratorModifierNode)this.c);
            case 1:
                return e_2.f((e_2)this.c);
            case 2:
                return HandleInvocationsFromAdViewer.e((HandleInvocationsFromAdViewer)this.c);
            case 3:
                ProviderConfig config = (ProviderConfig)this.c;
                // Builds a new StateEntry from the config's key and value fields each time invoke
                // runs, so callers get a fresh object per call.
                return new StateEntry(config.key, config.value);
            case 4:
                return com.chartboost.sdk.impl.y3_2.a((com.chartboost.sdk.impl.y3_2)this.c);
            case 5:
                return InterstitialActivity.a((InterstitialActivity)this.c);
            default:
                // The wrapped o2_2 call's result is cast to Value, so a non-null result of another
                // type throws ClassCastException here.
                return (Value)((o2_2)this.c).invoke();
        }
    }
}
