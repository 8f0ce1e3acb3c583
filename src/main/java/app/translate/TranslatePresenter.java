package app.translate;

import app.translation.client.Translator;

import com.google.gson.Gson;
import com.lt.englishgrammar.model.Translation;
import com.lt.englishgrammar.network.NetworkUtils;
import com.lt.englishgrammar.network.RetrofitCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0016\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rJ\u001e\u0010\u000e\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\r2\u0006\u0010\u0010\u001a\u00020\r2\u0006\u0010\f\u001a\u00020\rR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\u0011"}, d2 = {"Lcom/lt/englishgrammar/function/translate/TranslatePresenter;", "", "translateView", "Lcom/lt/englishgrammar/function/translate/TranslateView;", "(Lcom/lt/englishgrammar/function/translate/TranslateView;)V", "getTranslateView", "()Lcom/lt/englishgrammar/function/translate/TranslateView;", "setTranslateView", "getLanguage", "", "compositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "target", "", "translateLanguage", "q", "source", "app_release"}, k = 1, mv = {1, 1, 16})
public final class TranslatePresenter {
    @NotNull
    private TranslateView translateView;

    public TranslatePresenter(@NotNull TranslateView translateView) {
        Intrinsics.checkParameterIsNotNull(translateView, "translateView");
        this.translateView = translateView;
    }

    @NotNull
    public final TranslateView getTranslateView() {
        return this.translateView;
    }

    public final void setTranslateView(@NotNull TranslateView translateView) {
        Intrinsics.checkParameterIsNotNull(translateView, "<set-?>");
        this.translateView = translateView;
    }

    public final void loadLanguages(@NotNull CompositeDisposable compositeDisposable, @NotNull String target) {
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        Intrinsics.checkParameterIsNotNull(target, "target");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("proxy?url=https://translation.googleapis.com/language/translate/v2/languages/?target=");
        stringBuilder.append(target);
        NetworkUtils.INSTANCE.call(NetworkUtils.INSTANCE.getApiService().getListLanguage(stringBuilder.toString()), compositeDisposable, new RetrofitCallback<Response<ResponseBody>>() {
            @Override
            public void onSuccess(@NotNull Response<ResponseBody> response) {
                try {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    if (response.code() == 200) {
                        ResponseBody body = response.body();
                        if (body == null) {
                            Intrinsics.throwNpe();
                        }
                        String json = body.string();
                        JSONArray languages = new JSONObject(json).getJSONObject("data").getJSONArray("languages");
                        TranslateView view = TranslatePresenter.this.getTranslateView();
                        Object parsed = new Gson().fromJson(languages.toString(), new LanguageListToken().getType());
                        Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson(language\u2026                  }.type)");
                        view.onLanguagesLoaded((List) parsed);
                    } else {
                        TranslatePresenter.this.getTranslateView().onError(new Throwable());
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                TranslatePresenter.this.getTranslateView().onError(e);
            }

            // Rethrows the exception unchanged, checked ones included, without wrapping it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void translateLanguage(@NotNull String q, @NotNull String source, @NotNull String target) {
        Intrinsics.checkParameterIsNotNull(q, "q");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(target, "target");
        Translator translator = new Translator(source, target, StringsKt.replace(q, "\n", "<br>", false));
        translator.translate(new Translator.Callback() {
            @Override
            public void onFailure(@NotNull String errorText) {
                Intrinsics.checkParameterIsNotNull(errorText, "ErrorText");
                TranslatePresenter.this.getTranslateView().onError(new Throwable());
            }

            @Override
            public void onSuccess(@NotNull String translatedText) {
                Intrinsics.checkParameterIsNotNull(translatedText, "translatedText");
                TranslatePresenter.this.getTranslateView().onTranslated(new Translation(translatedText));
            }
        });
    }
}
