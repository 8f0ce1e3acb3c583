package app.config;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/lt/englishgrammar/common/constant/Configs;", "", "()V", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class AppConfig {
    @NotNull
    public static String categoryKey = "CATEGORY";
    @NotNull
    public static String htmlLinkKey = "HTML_LINK";
    private static final int firstItemIndex = 0;
    private static int sectionId = 1;
    @NotNull
    public static String packageName = "com.lt.englishgrammar";
    @NotNull
    private static String appName = "EnglishGrammarMaster";
    public static final Companion Companion = new Companion(null);

    static {
        categoryKey = "CATEGORY";
        htmlLinkKey = "HTML_LINK";
        sectionId = 1;
        packageName = "com.lt.englishgrammar";
        appName = "EnglishGrammarMaster";
    }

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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
