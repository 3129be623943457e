/*
 * Supplier chosen by index. Index 0 reads from a CoreTextFieldSemanticsModifierNode. Index 1
 * treats the target as a Context and returns the session data store file. Any other index passes
 * an s1 target to s1.m.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import files.FileChecks;

import functions.Function0;

import java.io.File;

public final class DataStoreFileSupplier implements Function0 {

    public final int index;

    public final Object target;

    public DataStoreFileSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0: {
                return CoreTextFieldSemanticsModifierNode.j((CoreTextFieldSemanticsModifierNode) this.target);
            }
            case 1: {
                // DataStoreFile.dataStoreFile resolves the name under the app's datastore
                // directory, and a new File object is built on every call.
                File file0 = DataStoreFile.dataStoreFile(((Context)this.target), "firebaseSessions/sessionDataStore.data");
                // If this check throws, invoke fails and no file is returned.
                FileChecks.check(file0);
                return file0;
            }
            default: {
                return com.chartboost.sdk.impl.s1.m((com.chartboost.sdk.impl.s1) this.target);
            }
        }
    }
}
