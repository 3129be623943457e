/*
 * Mostly one-line delegations, plus a Crashlytics continuation: then() runs after a report-enqueue
 * task finishes, logs the outcome, and on success deletes the report file. The value it returns
 * mirrors the task's success.
 */
package app.bridge;

import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.r1_2;

import io.bidmachine.media3.extractor.flac.c_2;
import io.bidmachine.media3.extractor.n;
import io.bidmachine.media3.extractor.r_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOTriFunction;

import rv.a_2;

public final class ReportEnqueueListener implements k, Bundleable.Creator, r_2, IOTriFunction, a_2.a_3, Continuation {
    @Override public l a(Bundle b) { return r1_2.b(b); }
    @Override public Object apply(Object a, Object b, Object c) throws IOException { return Files.getAttribute((java.nio.file.Path) a, (String) b, (java.nio.file.LinkOption[]) c); }
    @Override public void c(rv.b_2 report) {}
    /**
     * Creates a new single-extractor array on each call.
     */
    @Override public n[] createExtractors() { return new n[]{new c_2()}; }
    @Override public Bundleable fromBundle(Bundle b) { return Timeline.a(b); }
    @Override public Object then(Task task) {
        boolean success = task.isSuccessful();
        if (success) {
            // getResult is read only after isSuccessful, since it throws when the task failed.
            xu.l0 result = (xu.l0) task.getResult();
            String msg = "Crashlytics report successfully enqueued to DataTransport: " + result.c();
            uu.e_2 logger = uu.e_2.a;
            logger.b(msg);
            File reportFile = result.b();
            // A failed delete is only logged; the enqueue still counts as a success.
            boolean deleted = reportFile.delete();
            if (deleted) {
                logger.b("Deleted report file: " + reportFile.getPath());
            } else {
                logger.d("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        } else {
            // On failure the report file is left in place and the task's exception is logged with
            // the warning.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }
        // Returns a boxed Boolean so a following continuation can see whether enqueueing worked.
        return success;
    }
}
