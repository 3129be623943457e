package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel

/**
 * Builds a [FreezeFrameOverlayView] wired to the [LinearViewModel]'s local media path,
 * freeze position and completion state.
 */
internal fun createFreezeFrameOverlay(
    context: Context,
    viewModel: LinearViewModel,
): FreezeFrameOverlayView = FreezeFrameOverlayView(
    context = context,
    localMediaResourcePath = viewModel.localMediaPath(),
    freezePositionProvider = { viewModel.freezePosition() },
    isCompleted = viewModel.isCompleted(),
)
