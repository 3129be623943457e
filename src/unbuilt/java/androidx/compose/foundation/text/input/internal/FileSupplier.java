/*
 * Supplier that reads from a CoreTextFieldSemanticsModifierNode for index 0. For every other index
 * it builds the session configs data store file from a Context target.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import files.FileChecks;

import functions.Function0;

import java.io.File;

public final class FileSupplier implements Function0 {

    public final int index;

    public final Object target;

    public FileSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g((CoreTextFieldSemanticsModifierNode) target);
            default:
                {
                    // A fresh File is resolved under the app's datastore directory on each call.
                    // FileChecks.check must then succeed, or its exception escapes invoke and
                    // nothing is returned.
                    File file = DataStoreFile.dataStoreFile((Context) target,
                            "firebaseSessions/sessionConfigsDataStore.data");
                    FileChecks.check(file);
                    return file;
                }
        }
    }
}
