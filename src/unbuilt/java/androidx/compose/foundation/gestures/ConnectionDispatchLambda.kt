/*
 * Picks one argument-only operation by kind code. Two kinds forward to static helpers, and one
 * reads the limit-ad-tracking flag from advertising-ID info. The last empties the events table on
 * a SQLite connection and returns the number of rows deleted.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.ui.geometry.Offset
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import functions.OneArgFunction

class ConnectionDispatchLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> DragGestureDetectorKt.j(p1 as Offset)
        1 -> ProcessTextApi23Impl.a(p1 as Context)
        2 -> (p1 as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
        else -> (p1 as SQLiteConnection).deleteEvents()
    }

    private companion object {
        private fun SQLiteConnection.deleteEvents(): Int {
            val statement = this.prepare("DELETE FROM events")
            try {
                // The changed-row count is read on the same connection right after the single
                // step. The finally block closes the statement even if step or the count throws.
                statement.step()
                return getTotalChangedRows(this)
            } finally {
                statement.close()
            }
        }
    }
}
