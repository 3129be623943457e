/*
 * Holds one shared static WeakHashMap whose keys the map itself does not keep alive.
 */
package io.bidmachine.rendering.ad.view;

import java.util.WeakHashMap;

public final class WeakViewRegistry {

    public static final WeakHashMap viewRegistry = new WeakHashMap<>();

}
