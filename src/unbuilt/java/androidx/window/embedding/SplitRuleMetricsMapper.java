/*
 * One-argument function that maps a WindowMetrics value through
 * EmbeddingAdapter.VendorApiLevel1Impl.e, together with the SplitRule and Context captured at
 * construction.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import h40.l;

public final class SplitRuleMetricsMapper implements l {
    public final SplitRule splitRule;
    public final Context context;

    /**
     * Arguments come context first and rule second, the reverse of the field order.
     */
    public SplitRuleMetricsMapper(Context ctx, SplitRule rule) {
        this.splitRule = rule;
        this.context = ctx;
    }

    @Override
    public final Object invoke(Object windowMetric) {
        return EmbeddingAdapter.VendorApiLevel1Impl.e(this.splitRule, this.context, (WindowMetrics) windowMetric);
    }
}
