/*
 * Static view helpers: one adds a hash to an int's hash code and scales the sum; the other
 * inflates a layout.
 */
package consent.partners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    public static int combineHash(int i, int hash, int multiplier) {
        return (Integer.hashCode(i) + hash) * multiplier;
    }

    /**
     * viewGroup supplies only the Context; root and attachToRoot go straight to inflate.
     */
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, root, attachToRoot);
    }
}
