/*
 * Stores a target and a tag, and invoke hands the target to one of three static calls picked by
 * the tag, casting it to that call's parameter type.
 */
package androidx.compose.foundation.text.input.internal;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

// Shared function object; b selects which body runs on c.
public final class r_2 implements Function0 {

  public final int b;

  public final Object c;

  public r_2(Object target, int tag) {
    this.b = tag;
    this.c = target;
  }

  @Override
  public final Object invoke() {
    switch (this.b) {
      case 0:
        return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) this.c);
      case 1:
        return ServiceProvider.x2((ServicesRegistry) this.c);
      // Any tag other than 0 or 1 reaches this branch.
      default:
        return com.chartboost.sdk.impl.s1.u((com.chartboost.sdk.impl.s1) this.c);
    }
  }
}
