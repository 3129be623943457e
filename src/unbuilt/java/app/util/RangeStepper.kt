/*
 * Finds the last value reached when stepping from value by step without passing end, using
 * floor-style modulo so that negative numbers work.
 */
package app.util

import io.bidmachine.media3.extractor.j0_2

/**
 * Computes the last value reached when stepping from a value towards an end.
 */
internal class RangeStepper : j0_2 {
    companion object {
        @JvmStatic
        fun clampToStep(value: Int, end: Int, step: Int): Int {
            return when {
                // A value at or past end returns end. Example: value 1, end 10, step 4 gives end
                // mod 2, value mod 1 and difference 1, so the result is 9, the last of 1, 5, 9.
                step > 0 -> {
                    if (value >= end) end
                    else {
                        val endRem = end % step
                        val endMod = if (endRem < 0) endRem + step else endRem
                        val valueRem = value % step
                        val diff = (endMod - (if (valueRem < 0) valueRem + step else valueRem)) % step
                        end - (if (diff < 0) diff + step else diff)
                    }
                }

                // Mirrors the positive case upward from end. Example: value 10, end 1, step -4
                // gives 2, the last of 10, 6, 2.
                step < 0 -> {
                    if (value <= end) end
                    else {
                        val size = -step
                        val valueRem = value % size
                        val valueMod = if (valueRem < 0) valueRem + size else valueRem
                        val endRem = end % size
                        val diff = (valueMod - (if (endRem < 0) endRem + size else endRem)) % size
                        (if (diff < 0) diff + size else diff) + end
                    }
                }

                else -> throw IllegalArgumentException("Step is zero.")
            }
        }
    }
}
