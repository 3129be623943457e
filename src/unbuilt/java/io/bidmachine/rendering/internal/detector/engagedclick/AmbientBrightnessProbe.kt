/*
 * Turns a view into a sampled bitmap and scores how much two such shots differ. The first
 * sampleView call lazily builds a BrightnessSampler and the TaskHandler whose executor it uses,
 * then sampling runs on the sampler's own dispatcher. compareShots reduces each bitmap to an 8x8
 * grid of mean luminance on the computation dispatcher. It returns the mean absolute cell
 * difference, which lies between 0 and 1.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.view.View
import io.bidmachine.rendering.internal.BackgroundDispatchers
import io.bidmachine.rendering.internal.meanbackground.BrightnessSampler
import io.bidmachine.rendering.model.engagedclick.EngagedClickData
import io.bidmachine.util.taskmanager.handler.TaskHandler
import kotlinx.coroutines.withContext
import kotlin.math.abs

private object HandlerFactory : Function0<TaskHandler> {
    override fun invoke(): TaskHandler = TaskHandler()
}

internal class AmbientBrightnessProbe(
    engagedClickParams: EngagedClickData
) {

    /**
     * Used as both the horizontal and the vertical point count; falls back to 128 when no value is
     * present.
     */
    private val threshold = engagedClickParams.extraInfo?.windowSize ?: 128

    private val handler: Lazy<TaskHandler> = lazy(HandlerFactory)
    private val sampler: Lazy<BrightnessSampler> = lazy {
        BrightnessSampler(
            BrightnessSampler.SamplerOptions(
                horizontalPointCount = threshold,
                verticalPointCount = threshold,
                mode = BrightnessSampler.SamplerOptions.SamplerMode.SamplerKind
            ),
            BackgroundDispatchers,
            handler.value.taskExecutor
        )
    }

    /** Captures a sampled shot of [view]. */
    suspend fun sampleView(view: View): Bitmap? = withContext(sampler.value.dispatchers.sampling()) {
        sampler.value.runSampling(view)
    }

    /** Mean absolute difference between the 8x8 luminance grids of two shots. */
    suspend fun compareShots(
        prev: Bitmap,
        curr: Bitmap,
    ) : Double = withContext(BackgroundDispatchers.computation()) {
        val prevGrid = prev.luminanceGrid()
        val currGrid = curr.luminanceGrid()
        var sum = 0.0
        // Both grids always hold 64 cells, so indexing them together stays in bounds.
        for (i in prevGrid.indices) sum += abs(prevGrid[i] - currGrid[i])

        // Divides by 64; for example, every cell differing by 0.5 gives 0.5.
        val diff = sum / prevGrid.size

        return@withContext diff
    }

    private companion object {
        /** Averages pixel luminance over each cell of an 8x8 grid. */
        private fun Bitmap.luminanceGrid(): FloatArray {
            val w = width
            val h = height
            val grid = FloatArray(64) { 0f }
            // An empty bitmap yields an all-zero grid, so two empty shots compare as 0.
            if (w <= 0 || h <= 0) return grid
            val pixels = IntArray(w * h)
            getPixels(pixels, 0, w, 0, 0, w, h)
            val sums = FloatArray(64)
            val counts = IntArray(64)
            for (y in 0 until h) {
                // Integer division maps each row to a cell from 0 to 7; for example, h=100 and
                // y=99 give 792/100=7.
                val cy = y * 8 / h
                val rowBase = y * w
                for (x in 0 until w) {
                    val cx = x * 8 / w
                    val p = pixels[rowBase + x]
                    // Reads the RGB channels from the packed ARGB int; alpha is ignored.
                    val r = (p shr 16) and 0xFF
                    val g = (p shr 8) and 0xFF
                    val b = p and 0xFF
                    // Rec. 601 luma weights, scaled to the range 0 to 1.
                    val lum = (0.299f * r + 0.587f * g + 0.114f * b) / 255f
                    val idx = cy * 8 + cx
                    sums[idx] += lum
                    counts[idx]++
                }
            }
            for (i in 0 until 64) {
                // When the bitmap is narrower or shorter than 8, some cells get no pixels and stay
                // 0; for example, w=4 fills only columns 0, 2, 4 and 6.
                grid[i] = if (counts[i] > 0) sums[i] / counts[i] else 0f
            }
            return grid
        }
    }

}
