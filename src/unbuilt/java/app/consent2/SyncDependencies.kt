/*
 * Bundles the Android context, connection manager and Gson used by ConsentApplyRequest.
 */
package app.consent2

import android.content.Context

import com.google.gson.Gson

import network.ConnectionManager

class SyncDependencies(
    val context: Context,
    val connectionManager: ConnectionManager,
    val gson: Gson
)
