/*
 * Binds AdListener's type argument to InlineAdView and adds no methods of its own.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;

public interface ViewAdListener extends AdListener<InlineAdView> {
}
