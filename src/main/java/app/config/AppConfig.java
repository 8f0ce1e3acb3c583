/*
 * Holds app-wide constants in static fields and exposes them through one shared Companion instance
 * whose getters read those fields directly on every call.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AppConfig {
    @NotNull
    public static String categoryKey = "CATEGORY";
    @NotNull
    public static String htmlLinkKey = "HTML_LINK";
    private static final int firstItemIndex = 0;
    /**
     * sectionId is private and non-final but nothing in this class writes it, so getSectionId
     * keeps returning 1.
     */
    private static int sectionId = 1;
    @NotNull
    public static String packageName = "com.lt.englishgrammar";
    @NotNull
    private static String appName = "EnglishGrammarMaster";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        @NotNull
        public final String getPackageName() {
            return AppConfig.packageName;
        }

        public final int getSectionId() {
            return AppConfig.sectionId;
        }

        @NotNull
        public final String getAppName() {
            return AppConfig.appName;
        }

        public final int getFirstItemIndex() {
            return AppConfig.firstItemIndex;
        }

        @NotNull
        public final String getCategoryKey() {
            return AppConfig.categoryKey;
        }

        @NotNull
        public final String getHtmlLinkKey() {
            return AppConfig.htmlLinkKey;
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one and
         * is what builds the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
