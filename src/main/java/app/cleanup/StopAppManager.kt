/*
 * Wipes the app's local state except for whitelisted items. stopApp merges a caller's WhiteList
 * with a built-in default and can optionally clear stored consents. It then deletes both cache
 * directories and prunes the data directory and the parent of the external files directory by
 * canonical path. After that it prunes shared preferences file by file or key by key, and finally
 * deletes every database not named in the list. File pruning runs before preference pruning, and
 * keeping "shared_prefs" in the file list is what leaves that directory in place for the
 * per-preference pass.
 */
package app.cleanup

import android.content.Context
import com.lorrafen.consent2.Consent
import java.io.File
import java.util.logging.Level
import mm.shouldKeepAgateParams
import ri.CoreLog
import app.consent.ConsentManager
import uo.deleteSafely

/**
 * Removes caches, files, preferences and databases of the application, except for the ones
 * in a white list.
 *
 * Default white list consists of:
 * - consent settings [WhiteListPref] (all fields are saved).
 * - identification_settings [WhiteListPref] (all fields are saved).
 *
 * Files:
 * - anr_killer.data.
 * - shared_prefs.
 * - consent settings storage.
 *
 * In order to make additions to white list create an instance of [WhiteList] like an input parameter for [stopApp].
 */
internal object StopAppManager {

    /**
     * Every preference entry here has an empty fieldsForSave, so each of these preference files is
     * kept whole rather than trimmed to some keys.
     */
    private val defaultWhiteList: WhiteList = run {
        val identificationSettingsWhiteListPref = WhiteListPref(
            name = "com.lorrafen.identification.IDENTIFICATION_SETTINGS",
            fieldsForSave = emptyList()
        )

        val consentSettingsStorageWhiteListPref = WhiteListPref(
            name = "com.lorrafen.consent.CONSENT_SETTINGS_AGATE",
            fieldsForSave = emptyList()
        )

        val pref = listOf(
            consentSettingsStorageWhiteListPref,
            identificationSettingsWhiteListPref
        )

        // Paths are relative to the app data directory; "shared_prefs" must stay here, or
        // removeUnlistedFiles would delete the whole directory before clearUnlistedPrefs could
        // keep individual files.
        val files = listOf(
            "files/anr_killer.data",
            "shared_prefs",
            "files/easystorage/${consentSettingsStorageWhiteListPref.name}",
        )

        WhiteList(
            databases = emptyList(),
            prefs = pref,
            files = files,
            externalFiles = emptyList()
        )
    }

    internal suspend fun stopApp(
        context: Context,
        whiteList: WhiteList?,
        clearConsents: Boolean
    ) {
        val defaults = defaultWhiteList

        // Caller entries come first and defaults are appended, so a null whiteList means the
        // defaults alone. Duplicates are harmless for files and databases, which later become
        // sets. For prefs, the later default entry wins in associateBy, so a caller pref named
        // like a default is kept whole regardless of its fieldsForSave.
        val finalWhiteList = whiteList?.let {
            WhiteList(
                databases = it.databases + defaults.databases,
                prefs = it.prefs + defaults.prefs,
                files = it.files + defaults.files,
                externalFiles = it.externalFiles + defaults.externalFiles
            )
        } ?: defaults

        if (CoreLog.enabled) {
            CoreLog.javaLogger.log(Level.INFO, "[StopAppManager] Whitelist: $finalWhiteList")
        }

        // Resets every stored consent to its unknown state.
        if (clearConsents) {
            val consentManager = Consent.instance.consentManager
            if (CoreLog.enabled) {
                CoreLog.javaLogger.log(
                    Level.FINE,
                    ConsentManager::class.java.simpleName + " Force to clear all consents"
                )
            }
            if (CoreLog.enabled) {
                CoreLog.javaLogger.log(Level.WARNING, "[ConsentManager] clearAllConsent")
            }
            consentManager.clear()
        }

        // Both cache directories are cleared whatever the whitelist says; the external one is null
        // when shared storage is unavailable and is then skipped.
        deleteSafely(context.cacheDir)
        context.externalCacheDir?.let { externalCacheDir ->
            deleteSafely(externalCacheDir)
        }

        val dataDir = context.dataDir

        // When shouldKeepAgateParams(context) returns true, one more data-relative file is
        // protected for this run only, without changing finalWhiteList.
        val modifiedFilesList = if (shouldKeepAgateParams(context)) {
            finalWhiteList.files + "files/agate_params.txt"
        } else {
            finalWhiteList.files
        }


        // Entries whose canonical path can't be resolved are dropped here, so they protect
        // nothing.
        modifiedFilesList
            .mapNotNull { canonicalPathOf(dataDir, it) }
            .toSet()
            .let { whiteListedFiles ->
                removeUnlistedFiles(
                    filesDir = dataDir,
                    whiteListedFiles = whiteListedFiles
                )
            }

        // Pruning starts at the parent of the external files directory, so relative externalFiles
        // entries resolve against that parent, and with the default empty list everything under it
        // is deleted.
        context.getExternalFilesDir(null)?.let { externalDataDir ->
            externalDataDir.parentFile?.let { parentDir ->
                val externalFiles: Set<String> = finalWhiteList.externalFiles
                    .mapNotNull { canonicalPathOf(parentDir, it) }
                    .toSet()

                removeUnlistedFiles(
                    filesDir = parentDir,
                    whiteListedFiles = externalFiles
                )
            }
        }

        // This pass runs after the file pass, which leaves the whole shared_prefs directory in
        // place when it is whitelisted.
        val prefsDir = File(dataDir, "shared_prefs")
        clearUnlistedPrefs(
            context = context,
            prefsDir = prefsDir,
            whiteListPrefs = finalWhiteList.prefs
        )

        // Database names must match the entries of databaseList() exactly.
        val whiteDatabases = finalWhiteList.databases.toSet()

        context.databaseList()
            .forEach { databaseName ->
                if (!whiteDatabases.contains(databaseName)) {
                    // A throwing delete is treated like a failed one, so the loop still reaches
                    // the remaining databases.
                    val isRemoved = try {
                        context.deleteDatabase(databaseName)
                    } catch (t: Throwable) {
                        false
                    }
                    if (CoreLog.enabled) {
                        CoreLog.javaLogger.log(
                            Level.WARNING,
                            "[StopAppManager] DB($databaseName) remove result=$isRemoved."
                        )
                    }
                } else {
                    if (CoreLog.enabled) {
                        CoreLog.javaLogger.log(Level.INFO, "[StopAppManager] DB($databaseName) kept.")
                    }
                }
            }
    }

    /**
     * Absolute paths are used as given and relative ones are joined to dataDir. Because
     * canonicalPath resolves "..", "files/../files/anr_killer.data" yields the same string as
     * "files/anr_killer.data". Any exception becomes null.
     */
    private fun canonicalPathOf(dataDir: File, path: String): String? {
        return runCatching {
            val fileForCanonicalPath: File = if (path.startsWith(prefix = "/")) {
                File(path)
            } else {
                File(dataDir, path)
            }
            fileForCanonicalPath.canonicalPath
        }.getOrNull()
    }

    /**
     * Recursively deletes each child of filesDir that is neither inside a whitelisted path nor an
     * ancestor of one. With the whitelist {D/files/anr_killer.data}, D/files is an ancestor, so it
     * is kept and walked; inside it anr_killer.data is kept and every sibling is deleted. A null
     * listFiles result does nothing.
     */
    private suspend fun removeUnlistedFiles(
        filesDir: File,
        whiteListedFiles: Set<String>
    ) {
        filesDir.listFiles()?.forEach { file ->
            val canonicalPath = file.canonicalPath
            // Appending the separator stops prefix clashes: a whitelisted D/files covers D/files/x
            // but not D/files2.
            val isWhiteListedFile = whiteListedFiles.any { whitePath ->
                whitePath == canonicalPath || canonicalPath.startsWith(whitePath + File.separator)
            }

            val containsSubPathInWhiteList = whiteListedFiles.any {
                it.startsWith(canonicalPath + File.separator)
            }

            if (isWhiteListedFile || containsSubPathInWhiteList) {
                if (CoreLog.enabled) {
                    CoreLog.javaLogger.log(Level.INFO, "[StopAppManager] File($canonicalPath) kept.")
                }

                // Only ancestors of whitelisted paths are walked; a child matched by
                // isWhiteListedFile alone is kept with all its contents.
                if (containsSubPathInWhiteList && file.isDirectory) {
                    removeUnlistedFiles(file, whiteListedFiles)
                }
            } else {
                deleteSafely(file)
                if (CoreLog.enabled) {
                    CoreLog.javaLogger.log(Level.WARNING, "[StopAppManager] File($canonicalPath) removed.")
                }
            }
        }
    }

    /**
     * Deletes the whole directory when no prefs are whitelisted. Otherwise each file is matched by
     * name and then deleted, kept whole, or trimmed to its fieldsForSave.
     */
    private suspend fun clearUnlistedPrefs(
        context: Context,
        prefsDir: File,
        whiteListPrefs: List<WhiteListPref>
    ) {
        if (whiteListPrefs.isEmpty()) {
            deleteSafely(prefsDir)

            if (CoreLog.enabled) {
                CoreLog.javaLogger.log(Level.WARNING, "[StopAppManager] All prefs has been removed.")
            }

            return
        }

        // Keys are normalized to on-disk file names, so both "X" and "X.xml" match the file X.xml.
        val whiteListedPrefs = whiteListPrefs
            .associateBy {
                if (it.name.endsWith(".xml")) {
                    it.name
                } else {
                    "${it.name}.xml"
                }
            }

        prefsDir.listFiles()?.forEach { file ->
            val fileName: String = file.name
            val whiteListPref: WhiteListPref? = whiteListedPrefs[fileName]

            if (whiteListPref != null) {
                val prefName = whiteListPref.name
                val fieldsToKeep = whiteListPref.fieldsForSave

                if (fieldsToKeep.isNotEmpty()) {
                    // getSharedPreferences takes the name without the .xml suffix.
                    val prefs = context.getSharedPreferences(fileName.removeSuffix(".xml"), Context.MODE_PRIVATE)

                    prefs.all
                        .keys
                        .let { existingKeys ->
                            val editor = prefs.edit()
                            // Every key not in fieldsToKeep is removed; listed keys that are
                            // absent from the file stay absent.
                            existingKeys.forEach { existingKey ->
                                if (!fieldsToKeep.contains(existingKey)) {
                                    editor.remove(existingKey)
                                }
                            }

                            // commit writes synchronously, so the trimmed file is on disk before
                            // this loop moves on.
                            editor.commit()

                            if (CoreLog.enabled) {
                                CoreLog.javaLogger.log(
                                    Level.INFO,
                                    "[StopAppManager] Pref $prefName cleared except keys=${fieldsToKeep.toTypedArray()
                                        .contentToString()}."
                                )
                            }
                        }
                } else {
                    if (CoreLog.enabled) {
                        CoreLog.javaLogger.log(Level.INFO, "[StopAppManager] Pref $prefName kept.")
                    }
                }
            } else {
                deleteSafely(file)

                if (CoreLog.enabled) {
                    CoreLog.javaLogger.log(Level.WARNING, "[StopAppManager] Pref $fileName removed.")
                }
            }
        }
    }
}
