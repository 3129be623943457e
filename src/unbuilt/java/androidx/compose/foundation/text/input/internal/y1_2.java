/*
 * Captures a scope and two ints so that invoke can apply ImeEditCommand_androidKt.d to a
 * TextFieldBuffer input; the ints are passed first, in constructor order, then the scope and the
 * buffer.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.OneArgFunction;

public final class y1_2   implements OneArgFunction {

  public final ImeEditCommandScope b;
  public final int c;
  public final int d;

  public y1_2(ImeEditCommandScope scope, int first, int second) {
    this.b = scope;
    this.c = first;
    this.d = second;
  }

  @Override
  public final Object invoke(Object input) {
    input = ImeEditCommand_androidKt.d(this.c, this.d, this.b, (TextFieldBuffer) input);
    return input;
  }
}
