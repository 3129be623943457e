/*
 * Orders AdModel entries by params.priority using compareValues, so a lower priority value
 * compares as smaller and sorts first in an ascending sort.
 */
package io.bidmachine.rendering.internal.controller;

import java.util.Comparator;

import io.bidmachine.rendering.model.AdModel;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AdModel) first).params.priority, ((AdModel) second).params.priority);
    }
}
