/*
 * Stores a target and a tag, and invoke chooses among eight bodies by tag; most hand the cast
 * target to a static call, one reads a setting by the entry's key and the default wraps a model's
 * current value in a flow.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.style.TextForegroundStyle;

import com.chartboost.sdk.impl.jf_2;
import com.inmobi.media.Xn;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

import provider.ProviderState;

import flow.Flows;

import settings.Settings;
import settings.SettingsEntry;

import state.StateModel;

// Shared function object; b selects which body runs on c.
public final class w_2 implements Function0 {

  public final int b;

  public final Object c;

  public w_2(Object target, int tag) {
    this.b = tag;
    this.c = target;
  }

  @Override
  public final Object invoke() {
    switch (this.b) {
      case 0:
        return CoreTextFieldSemanticsModifierNode.f((CoreTextFieldSemanticsModifierNode) this.c);
      case 1:
        return TextForegroundStyle.b((TextForegroundStyle) this.c);
      case 2:
        return FullScreenWebViewDisplay.i((FullScreenWebViewDisplay) this.c);
      case 3:
        return ServiceProvider.E1((ServicesRegistry) this.c);
      case 4:
        // Only the entry's key is used, and the setting is read again on every invoke.
        return Settings.read(((SettingsEntry) this.c).key);
      case 5:
        return Xn.j((Xn) this.c);
      case 6:
        return com.chartboost.sdk.impl.s1.a((jf_2) this.c);
      default:
        StateModel model = (StateModel) this.c;
        // A new ProviderState carrying the model's current value, with its other two fields null,
        // is created on each call and wrapped by Flows.of.
        return Flows.of(new ProviderState(model.current, null, null));
    }
  }
}
