/*
 * Checks the translate feature against LanguagesServer, started once for the class with its URL
 * put in "translate.api.url" before any screen or presenter reads it. One test drives
 * TranslateDialogFragment from the lesson menu, and another calls TranslatePresenter directly and
 * counts onError calls. The third checks that NetworkUtils' secure client trusts the JVM default
 * trust store. Answers come from other threads, so results are awaited with TestViews.idleUntil
 * rather than a single idle.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.translate.TranslateDialogFragment;
import app.translate.TranslatePresenter;
import app.translate.TranslateView;
import app.translation.service.LanguagesServer;

import com.lt.englishgrammar.function.detail.DetailGrammarActivity;
import com.lt.englishgrammar.model.Language;
import com.lt.englishgrammar.model.Translation;
import com.lt.englishgrammar.network.NetworkUtils;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private static LanguagesServer server;

    @BeforeClass
    public static void startLanguagesService() throws Exception {
        server = LanguagesServer.start();
        System.setProperty("translate.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopLanguagesService() {
        server.stop();
    }

    @Test
    public void dialogFromTheLessonMenuListsLanguagesAndTranslates() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGrammarActivity.class)
                .putExtra(AppConfig.Companion.getCategoryKey(), "Tenses")
                .putExtra(AppConfig.Companion.getHtmlLinkKey(), "past_simple.html");
        DetailGrammarActivity activity = Robolectric.buildActivity(DetailGrammarActivity.class, intent).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_open_translate);
        // Idling commits the fragment transaction, so the dialog and its view exist before
        // requireView.
        shadowOf(Looper.getMainLooper()).idle();
        TranslateDialogFragment dialog = (TranslateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("translateDialogFragment");
        View view = dialog.requireView();
        final TextView target = view.findViewById(R.id.tv_target_language);
        // The languages load asynchronously; the test takes the target reading "English" as the
        // sign they have arrived.
        TestViews.idleUntil(() -> target.getText().toString().equals("English"));

        target.performClick();
        Dialog languageList = ShadowDialog.getLatestDialog();
        RecyclerView rows = TestViews.layout(languageList.getWindow().getDecorView()).findViewById(R.id.rcv_language);
        // indexOf counts only laid-out rows and gives -1 when Afrikaans is not among them, after
        // which getChildAt returns null and the click throws.
        int afrikaans = TestViews.texts(rows, R.id.tv_language_name).indexOf("Afrikaans");
        rows.getChildAt(afrikaans).performClick();
        assertFalse(languageList.isShowing());
        assertEquals("Afrikaans", target.getText().toString());

        ((EditText) view.findViewById(R.id.edt_text)).setText("Good\nmorning");
        view.findViewById(R.id.btn_translate).performClick();
        TextView result = view.findViewById(R.id.tv_result);
        TestViews.idleUntil(() -> result.length() > 0);
        assertEquals("[af] Good\nmorning", result.getText().toString());
        // The progress dialog must be closed once the result is shown.
        assertFalse(dialog.getMProgressDialog().isShowing());
    }

    @Test
    public void refusedLanguageListAndFailedTranslationReachOnError() throws Exception {
        final List<Throwable> errors = new ArrayList<>();
        // Only onError records anything, so the error count tells how many requests failed.
        TranslatePresenter presenter = new TranslatePresenter(new TranslateView() {
            @Override
            public void onLanguagesLoaded(List<Language> languages) {
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }

            @Override
            public void onTranslated(Translation translation) {
            }
        });
        // An unknown language code is expected to make the request fail, and the wait stops at
        // exactly one error.
        presenter.loadLanguages(new CompositeDisposable(), "not-a-language");
        TestViews.idleUntil(() -> errors.size() == 1);
        // A blank text from en to fr is expected to fail too, giving the second error.
        presenter.translateLanguage(" ", "en", "fr");
        TestViews.idleUntil(() -> errors.size() == 2);
    }

    @Test
    public void secureClientTrustsTheDefaultTrustStore() throws Exception {
        // A localhost certificate, made the default trust store for this test only.
        File store = new File("target/localhost.p12");
        // Removing any old store first stops keytool from failing on an alias that already exists.
        store.delete();
        // keytool from the running JDK makes an RSA key pair with a self-signed certificate for CN
        // localhost and a DNS SAN of localhost, so hostname checks match; exit code 0 is required.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "localhost", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free loopback port, read back for the URL below; backlog 0
        // takes the system default.
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        https.createContext("/", exchange -> {
            // A length of -1 sends status 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        https.start();
        // A 204 answer proves the client accepted the self-signed certificate through these
        // default trust store properties.
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Request request = new Request.Builder().url("https://localhost:" + https.getAddress().getPort() + "/").build();
        try (Response response = NetworkUtils.INSTANCE.provideSecureClient().newCall(request).execute()) {
            assertEquals(204, response.code());
        } finally {
            // Clearing in finally keeps later tests in the same JVM off this store, and the server
            // stops even when the call fails.
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
            https.stop(0);
        }
    }
}
