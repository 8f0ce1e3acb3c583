// Stand-in for the translation service's client, which can't be reached from here. It does not
// translate: it answers on the main thread with the text, its <br> turned back into line breaks,
// marked with the target language code, and fails on a blank text.
package app.translation.client;

import android.os.Handler;
import android.os.Looper;

public final class Translator {
    public interface Callback {
        void onSuccess(String translatedText);

        void onFailure(String errorText);
    }

    private final String source;
    private final String target;
    private final String text;

    public Translator(String source, String target, String text) {
        this.source = source;
        this.target = target;
        this.text = text;
    }

    public void translate(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (text.trim().isEmpty()) {
                    callback.onFailure("Nothing to translate from " + source);
                } else {
                    callback.onSuccess("[" + target + "] " + text.replace("<br>", "\n"));
                }
            }
        });
    }
}
