/*
 * Selects one operation per kind code: two static helpers, a statement that empties events_count
 * on a SQLite connection, and a type test reporting whether the argument is a Loaded.
 */
package androidx.compose.foundation.gestures

import androidx.sqlite.SQLiteConnection
import com.inmobi.media.V1
import functions.OneArgFunction
import results.Loaded

class DatabaseClearLambda(private val kind: Int) : OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> AnchoredDraggableState.c(p1)
        1 -> (p1 as SQLiteConnection).clearEventsCount()
        2 -> V1.a(p1 as com.google.android.gms.appset.AppSetIdInfo)
        else -> p1 is Loaded<*>
    }

    private companion object {
        /**
         * Returns Unit, not a row count. The statement is closed in finally whether or not step
         * throws.
         */
        private fun SQLiteConnection.clearEventsCount() {
            val statement = this.prepare("DELETE FROM events_count")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
