package app.logging;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/lt/englishgrammar/common/utils/AppLog;", "", "()V", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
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
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(data, "data");
        }

        public final synchronized void logContent(@NotNull String content) {
            Intrinsics.checkParameterIsNotNull(content, "content");
        }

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
