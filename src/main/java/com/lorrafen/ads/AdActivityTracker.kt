package com.lorrafen.ads

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Tells, for each activity state change, whether the activity is an ad's.
 */
class AdActivityTracker(states: Flow<Activity>) {
    val adActivityShown: Flow<Boolean> = states.map { it.isAdActivity }
}
