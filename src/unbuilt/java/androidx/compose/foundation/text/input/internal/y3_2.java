/*
 * Binds a tag, a target and an argument into a no-argument callable; invoke hands both to one of
 * three static helpers picked by the tag, casting each to what that helper needs.
 */
package androidx.compose.foundation.text.input.internal;

import com.chartboost.sdk.impl.bl_2;
import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

import functions.Function0;

import java.util.List;

// Shared function object; b selects which body runs on c and d.
public final class y3_2 implements Function0 {

  public final int b;

  public final Object c;

  public final Object d;

  public y3_2(int tag, Object target, Object argument) {
    this.b = tag;
    this.c = target;
    this.d = argument;
  }

  @Override
  public final Object invoke() {
    switch (this.b) {
      case 0:
        return TransformedTextFieldState.a((TransformedTextFieldState) this.c, (CodepointTransformation) this.d);
      case 1:
        return LegacyShowUseCase.a((Listeners) this.c, (String) this.d);
      default:
        // Any tag other than 0 or 1 expects a bl_2 target and a List argument.
        return bl_2.a((bl_2) this.c, (List) this.d);
    }
  }
}
