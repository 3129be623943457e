/*
 * Delegates invoke() to the static HandleInvocationsFromAdViewer.y() and returns its result
 * unchanged.
 */
package com.unity3d.ads.core.domain;

import h40.a_2;

public final class AdViewerFactory implements a_2 {
    @Override
    public final Object invoke() {
        return HandleInvocationsFromAdViewer.y();
    }
}
