/*
 * Captures an index, a string and a list, and invoke applies ImeEditCommand_androidKt.b to the
 * TextFieldBuffer input; the constructor takes the index first, but the call passes the string,
 * the list and then the index.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.OneArgFunction;

import java.util.List;

public final class z1_2 implements OneArgFunction {

  public final String b;

  public final List c;
  public final int d;

  public z1_2(int index, String text, List parts) {
    this.b = text;
    this.c = parts;
    this.d = index;
  }

  @Override
  public final Object invoke(Object input) {
    input = ImeEditCommand_androidKt.b(this.b, this.c, this.d, (TextFieldBuffer) input);
    return input;
  }
}
