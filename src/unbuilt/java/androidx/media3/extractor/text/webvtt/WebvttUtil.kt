/*
 * Groups small static helpers that store an RGB colour under a class name, add two terms to a
 * transformed value, and start a message after a check.
 */
package androidx.media3.extractor.text.webvtt

import android.graphics.Color
import com.google.android.gms.internal.ads.zzier
import com.inmobi.media.Ej
import java.util.HashMap
import kotlin.jvm.internal.t

object WebvttUtil {

  @JvmStatic
  fun putColor(r: Int, g: Int, b: Int, parentColors: HashMap<String, Int>, cueClassName: String) {
    // Color.rgb always gives full alpha, and any earlier entry for the same class name is
    // replaced.
    parentColors[cueClassName] = Color.rgb(r, g, b)
  }

  @JvmStatic
  fun sumWithOffset(value: Int, first: Int, second: Int): Int {
    return zzier.zzF(value) + first + second
  }

  // Null-checks value, then starts a builder with prefix, item and suffix.
  @JvmStatic
  fun startMessage(value: String?, expressionName: String?, prefix: String, item: Ej?, suffix: String?): StringBuilder {
    t.g(value, expressionName)
    // The builder is returned unfinished so callers can append more before calling toString.
    return StringBuilder(prefix).append(item).append(suffix)
  }
}
