/*
 * Supplier choosing among four calls by index. Index 0 reads from a
 * TextFieldDecoratorModifierNode, 1 passes a K target to I.b, and 2 calls
 * HandleInvocationsFromAdViewer.G. Any other index passes the prefix "handleJsCommand - " and the
 * target string to c_2.a.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.browser.trusted.c_2;

import com.moloco.sdk.internal.publisher.I;
import com.moloco.sdk.internal.publisher.K;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import functions.Function0;

public final class MultiSupplier implements Function0 {

    public final int index;

    public final Object target;

    public MultiSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TextFieldDecoratorModifierNode.f((TextFieldDecoratorModifierNode) this.target);
            case 1:
                return I.b((K) this.target);
            case 2:
                return HandleInvocationsFromAdViewer.G((HandleInvocationsFromAdViewer) this.target);
            default:
                // In this branch the target must be a String, and a null target still gets through
                // because the cast accepts null.
                return c_2.a("handleJsCommand - ", (String) this.target);
        }
    }
}
