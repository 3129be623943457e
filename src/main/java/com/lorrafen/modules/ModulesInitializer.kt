/*
 * Acts as a startup hook rather than a data source: Android creates declared content providers
 * while the app process starts, so onCreate initializes the module registry there. Every data
 * operation is a stub returning null or zero.
 */
package com.lorrafen.modules

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import xn.ModuleRegistry

class ModulesInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        // The application context is passed so the registry does not hold this provider's own
        // context.
        context?.also { context ->
            ModuleRegistry.instance.init(context.applicationContext)
        }
        // Returning true reports the provider as loaded even when no context was available.
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? = null
}
