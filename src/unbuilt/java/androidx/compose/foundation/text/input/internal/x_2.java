/*
 * Keeps a target and a tag; invoke picks one of five bodies, four of which pass the cast target to
 * a static call, while one assembles page arguments from a fragment.
 */
package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.Xn;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

import web.WebPageArgs;
import web.WebPageFragment;

// Shared function object; b selects which body runs on c.
public final class x_2 implements Function0 {

  public final int b;

  public final Object c;

  public x_2(Object target, int tag) {
    this.b = tag;
    this.c = target;
  }

  @Override
  public final Object invoke() {
    switch (this.b) {
      case 0:
        return CoreTextFieldSemanticsModifierNode.k((CoreTextFieldSemanticsModifierNode) this.c);
      case 1:
        return FullScreenWebViewDisplay.h((FullScreenWebViewDisplay) this.c);
      case 2:
        return ServiceProvider.b3((ServicesRegistry) this.c);
      case 3:
        WebPageFragment it = (WebPageFragment) this.c;
        WebPageFragment fragment = it;
        // A missing KEY_URL argument becomes an empty string, so WebPageArgs never gets a null
        // url.
        String url = fragment.requireArguments().getString("KEY_URL");
        if (url == null) {
          url = "";
        }

        // The title gets the same empty-string default; requireArguments is called again here
        // rather than reused.
        String title = fragment.requireArguments().getString("KEY_TITLE");
        if (title == null) {
          title = "";
        }

        // The fragment's config and listener fields are passed through as they are.
        return new WebPageArgs(url, title, fragment.config, fragment.listener);
      default:
        return Xn.n((Xn) this.c);
    }
  }
}
