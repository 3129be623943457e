/*
 * Couples a target with a tag; invoke forwards the target to one of two static calls, using the
 * second for every tag except 0.
 */
package androidx.compose.foundation.text.input.internal;

import com.chartboost.sdk.impl.y5_2;

import functions.Function0;

// Shared function object; b selects which body runs on c.
public final class v2_2 implements Function0 {

  public final int b;

  public final Object c;

  public v2_2(Object target, int tag) {
    this.b = tag;
    this.c = target;
  }

  @Override
  public final Object invoke() {
    switch (this.b) {
      case 0:
        return TextFieldDecoratorModifierNode.i((TextFieldDecoratorModifierNode) this.c);
      default:
        return y5_2.a((y5_2) this.c);
    }
  }
}
