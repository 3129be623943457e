/*
 * Holds one shared timestamp in an atomic long, starting at zero.
 */
package com.lorrafen.ads

import java.util.concurrent.atomic.AtomicLong

class AdStatsImpl {
    val lastEventTimestamp = AtomicLong(0)
}
