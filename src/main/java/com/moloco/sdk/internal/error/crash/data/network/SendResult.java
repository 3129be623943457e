/*
 * Models the result of a crash upload as one of four cases declared here: success, an HTTP failure
 * that carries its status code, a retry request with an optional delay in milliseconds, and an
 * unknown result. Success and Unknown carry no data and expose shared INSTANCE objects.
 */
package com.moloco.sdk.internal.error.crash.data.network;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendResult {

    public static final class HttpFailure implements SendResult {
        public static final int STABLE = 0;
        public final int statusCode;

        public HttpFailure(int statusCode) {
            this.statusCode = statusCode;
        }

        public final int getStatusCode() {
            return statusCode;
        }
    }

    public static final class RetryAfter implements SendResult {
        public static final int STABLE = 0;
        /**
         * Nullable, so code that reads a RetryAfter must also handle the case where no delay is
         * given.
         */
        @Nullable
        public final Long delayMillis;

        public RetryAfter(@Nullable Long delayMillis) {
            this.delayMillis = delayMillis;
        }

        @Nullable
        public final Long getDelayMillis() {
            return delayMillis;
        }
    }

    public static final class Success implements SendResult {
        public static final int STABLE = 0;
        @NotNull
        public static final Success INSTANCE = new Success();
    }

    public static final class Unknown implements SendResult {
        public static final int STABLE = 0;
        @NotNull
        public static final Unknown INSTANCE = new Unknown();
    }
}
