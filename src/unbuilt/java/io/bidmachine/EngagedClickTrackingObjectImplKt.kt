/*
 * Converts an engaged-click event into a protobuf Struct Value keyed by the constants below, for
 * EngagedClickTrackingObjectImpl to pass on.
 */
@file:JvmName("EngagedClickTrackingObjectImplKt")

package io.bidmachine

import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import io.bidmachine.utils.putNumber
import io.bidmachine.utils.putString
import io.bidmachine.utils.toValue

private const val KEY_ENGAGED_CLICK_CONTEXT = "engaged_click_context"
private const val KEY_ACTION = "action"
private const val KEY_CREATIVE_PROFILE = "creative_profile"
private const val KEY_PROFILE_SOURCE = "profile_source"
private const val KEY_INTERACTION_DURATION_MS = "interaction_duration_ms"
private const val KEY_DIFF_SCORE = "diff_score"
private const val KEY_AMBIENT_DIFF = "ambient_diff"

/**
 * Any exception while building yields null, which makes the caller skip the callback.
 */
internal fun EngagedClickEvent.toContextValue(): Value? = runCatching {
    Struct.newBuilder().apply {
        putString(KEY_ACTION, engagedClickAction.value)
        putString(KEY_CREATIVE_PROFILE, profile.id)
        // Used as an argument, this when must be exhaustive, so these three branches cover every
        // ProfileSource.
        putString(KEY_PROFILE_SOURCE, when (source) {
            ProfileSource.NONE -> "none"
            ProfileSource.BID_ATTR_13 -> "bid_attr_13"
            ProfileSource.ADM_HINT -> "adm_hint"
        })
        putNumber(KEY_INTERACTION_DURATION_MS, interactionDurationMs)
        // diff_score and ambient_diff are optional: when either is null, its key is left out of
        // the Struct rather than written as a null value.
        diffScore?.let {
            putNumber(KEY_DIFF_SCORE, it)
        }
        ambientDiff?.let {
            putNumber(KEY_AMBIENT_DIFF, it)
        }
    }.toValue()
}.getOrNull()
