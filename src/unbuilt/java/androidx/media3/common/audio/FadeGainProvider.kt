/*
 * Supplies fade gain factors by delegating to DefaultGainProvider.d, and adds two static helpers
 * for checked messages and timestamps.
 */
package androidx.media3.common.audio

import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.zzeae
import com.inmobi.media.t2_2
import kotlin.jvm.internal.t

class FadeGainProvider : DefaultGainProvider.FadeProvider {
  override fun getGainFactorAt(localTimeUs: Long, totalDurationUs: Long): Float {
    return DefaultGainProvider.d(localTimeUs, totalDurationUs)
  }

  companion object {
    // Null-checks value, then appends suffix to prefix.
    @JvmStatic
    fun buildMessage(value: String?, expressionName: String?, prefix: String, suffix: t2_2?): String {
      t.g(value, expressionName)
      // The suffix goes through StringBuilder.append(Object), so a null suffix adds the text null.
      return StringBuilder(prefix).append(suffix).toString()
    }

    // Records the current time under the given key.
    @JvmStatic
    fun recordTime(key: String?, tracker: zzeae) {
      // The value stored is the clock's currentTimeMillis reading, so it is in milliseconds.
      tracker.zzf(key, zzt.zzk().currentTimeMillis())
    }
  }
}
