/*
 * Applies a crash-reporting consent choice: it stores the flag, sets up the default Firebase app
 * the first time consent is granted, and then writes the choice into the crash core's collection
 * state and preferences once initialisation has happened.
 */
package app.crashreporting

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import tu.e_2

internal class ConsentFlowSetter(val context: Context) {
    fun setConsentFlow(consent: Boolean) {
        // Set first, so CrashReporter.log and logException follow the new choice even when no
        // initialisation follows.
        CrashReporter.collectionEnabled.set(consent)

        // Initialisation is attempted only on a grant while initialized is still false; a refusal
        // before then leaves the crash core untouched.
        if (consent && !CrashReporter.initialized.get()) {
            // Sets up the default Firebase app unless it already exists
            synchronized(mu.e_2.k) {
                if (mu.e_2.l.containsKey("[DEFAULT]")) {
                    mu.e_2.c()
                } else {
                    val options = mu.f.a(context)
                    if (options == null) {
                        Log.w(
                            "FirebaseApp",
                            "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                        )
                    } else {
                        mu.e_2.f(context, options)
                    }
                }
            }
            CrashReporter.initialized.set(true)
            CrashReporter.logs.X(Unit)
        }

        // Also runs right after a fresh initialisation, so the first grant reaches the core; later
        // revocations land here as well.
        if (CrashReporter.initialized.get()) {
            val core = e_2.a().a
            val booleanValue = consent
            val dataCollectionArbiter = core.b
            synchronized(dataCollectionArbiter) {
                dataCollectionArbiter.f = false
                dataCollectionArbiter.g = booleanValue
                // The choice is saved under firebase_crashlytics_collection_enabled, and apply
                // writes it asynchronously.
                val edit = dataCollectionArbiter.a.edit()
                edit.putBoolean(
                    "firebase_crashlytics_collection_enabled",
                    booleanValue
                )
                edit.apply()
                synchronized(dataCollectionArbiter.c) {
                    // When a() is true and e is false, d gets its result and e is set, so d
                    // completes only once; otherwise a set e causes d to be replaced by a new
                    // pending TaskCompletionSource and e to be cleared.
                    if (dataCollectionArbiter.a()) {
                        if (!dataCollectionArbiter.e) {
                            dataCollectionArbiter.d.trySetResult(null)
                            dataCollectionArbiter.e = true
                        }
                    } else {
                        if (dataCollectionArbiter.e) {
                            dataCollectionArbiter.d = TaskCompletionSource()
                            dataCollectionArbiter.e = false
                        }
                    }
                }
            }
        }
    }
}
