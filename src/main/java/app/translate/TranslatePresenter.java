/*
 * Loads supported languages and translates text, reporting both to a TranslateView. loadLanguages
 * requests the Cloud Translation languages list through a proxy path. It parses data.languages
 * into Language objects with Gson and passes them to onLanguagesLoaded. translateLanguage hands
 * text to a Translator and forwards success as a Translation to onTranslated. Failures go to the
 * view's onError. Callbacks read the view only when they fire, so setTranslateView before a reply
 * arrives redirects that reply.
 */
package app.translate;

import app.translation.client.Translator;

import com.google.gson.Gson;
import com.lt.englishgrammar.model.Translation;
import com.lt.englishgrammar.network.NetworkUtils;
import com.lt.englishgrammar.network.RetrofitCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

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
        // target ends the query string as is, so "fr" makes the path end with ?target=fr.
        stringBuilder.append(target);
        NetworkUtils.INSTANCE.call(NetworkUtils.INSTANCE.getApiService().getListLanguage(stringBuilder.toString()), compositeDisposable, new RetrofitCallback<Response<ResponseBody>>() {
            @Override
            public void onSuccess(@NotNull Response<ResponseBody> response) {
                try {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    // Only status 200 is parsed; any other code sends a fresh, message-less
                    // Throwable to the view, so the actual status is lost.
                    if (response.code() == 200) {
                        ResponseBody body = response.body();
                        if (body == null) {
                            Intrinsics.throwNpe();
                        }
                        // string() consumes the body once; the JSON must have the shape
                        // {"data":{"languages":[...]}}, and a missing key makes JSONObject throw
                        // JSONException.
                        String json = body.string();
                        JSONArray languages = new JSONObject(json).getJSONObject("data").getJSONArray("languages");
                        TranslateView view = TranslatePresenter.this.getTranslateView();
                        // The array is serialized back to text and reparsed by Gson, so each
                        // element maps onto a Language through the type captured by
                        // LanguageListToken.
                        Object parsed = new Gson().fromJson(languages.toString(), new LanguageListToken().getType());
                        Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson(language\u2026                  }.type)");
                        view.onLanguagesLoaded((List) parsed);
                    } else {
                        TranslatePresenter.this.getTranslateView().onError(new Throwable());
                    }
                } catch (Throwable throwable) {
                    // Exceptions from parsing, including the checked JSONException and IOException
                    // and the null-body NullPointerException, leave onSuccess unchanged instead of
                    // reaching onError.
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
        // Newlines are replaced before sending, e.g. "a\nb" is passed to the Translator as
        // "a<br>b".
        Translator translator = new Translator(source, target, StringsKt.replace(q, "\n", "<br>", false));
        translator.translate(new Translator.Callback() {
            @Override
            public void onFailure(@NotNull String errorText) {
                Intrinsics.checkParameterIsNotNull(errorText, "ErrorText");
                // The Translator's error text is dropped; the view only gets an empty Throwable.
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
