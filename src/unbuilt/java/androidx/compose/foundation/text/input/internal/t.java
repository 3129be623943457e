/*
 * Binds a target and a tag into a one-argument function; invoke passes the bound target plus the
 * cast input to one of two static helpers chosen by the tag.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2;

import functions.OneArgFunction;

import java.util.List;

// Shared function object; b selects which body runs on c.
public final class t  implements OneArgFunction  {

  public final int b;

  public final Object c;

  public t(Object target, int tag) {
    this.b = tag;
    this.c = target;
  }

  @Override
  public final Object invoke(Object input) {
    switch (this.b) {
      case 0:
        return CoreTextFieldSemanticsModifierNode.d((CoreTextFieldSemanticsModifierNode) this.c, (AnnotatedString) input);
      default:
        // Tags other than 0 expect an e_2 target and a List input.
        return e_2.a((e_2)this.c, (List)input);
    }

  }
}
