/*
 * Gives logging entry points on a Companion that reject null arguments but write nothing, plus a
 * fixed label for null values. Every log method is synchronized, but logTagged and logMessage are
 * static and lock the Companion class, while logData, logContent and logUrl lock the Companion
 * instance. Calls from the two groups therefore do not block each other.
 */
package app.logging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppLog {
    @NotNull
    private static String nullLabel = "NVL";
    public static final Companion Companion = new Companion(null);

    // The log methods have empty bodies: they only check their arguments.
    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final String getNullLabel() {
            return AppLog.nullLabel;
        }

        public final synchronized void logData(@NotNull String tag, @NotNull String data) {
            // The null checks still run, so passing a null tag or data throws here even though
            // nothing is logged.
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(data, "data");
        }

        public final synchronized void logContent(@NotNull String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
        }

        /**
         * The marker is ignored; this only forwards to the private constructor so the static
         * Companion field can be created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static synchronized void logTagged(@NotNull String tag, @NotNull String content) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(content, "content");
        }

        public static synchronized void logMessage(@NotNull String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
        }

        public final synchronized void logUrl(@NotNull String url) {
            Intrinsics.checkParameterIsNotNull(url, "url");
        }
    }
}
