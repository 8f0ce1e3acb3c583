/*
 * Creates one lazily built Retrofit instance, turns it into the ApiInterface service, builds an
 * OkHttpClient whose TLS uses the platform's default trust manager, and runs request Observables
 * on a background thread while delivering results to a callback on the Android main thread. The
 * call overloads subscribe a CallbackObserver, which forwards each item and error to a
 * RetrofitCallback and can register its subscription in a CompositeDisposable.
 */
package com.lt.englishgrammar.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkUtils {

    /**
     * Cached instance, null until the retrofit2 getter first runs.
     */
    private var retrofit: Retrofit? = null

    private val retrofit2: Retrofit?
        get() {
            // Built only on first access, so the base URL system property is read once and later
            // changes to it are ignored.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("translate.api.url", "https://cxl-services.appspot.com/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            return retrofit
        }

    fun getApiService(): ApiInterface {
        val retrofit = retrofit2
        // The !! cannot fail here because the getter assigns retrofit before returning it.
        return retrofit!!.create<ApiInterface>(ApiInterface::class.java)
    }


    /*builds an OkHttpClient backed by the platform's default trust manager*/
    fun provideSecureClient(): OkHttpClient {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null key store makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509TrustManager is required because OkHttp's builder pairs the socket
            // factory with a single trust manager.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(
                        trustManagers
                    )
                )
            }
            val trustManager = trustManagers[0] as X509TrustManager
            val sslContext = SSLContext.getInstance("SSL")
            // Null key managers means no client certificate is offered during the handshake.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val newClient = OkHttpClient.Builder()
                .sslSocketFactory(
                    sslSocketFactory,
                    trustManager
                )
                .build()
            return newClient
        } catch (exception: Exception) {
            // Any failure while setting up TLS reaches the caller as a RuntimeException, with the
            // original exception as its cause.
            throw RuntimeException(exception)
        }
    }

    /**
     * make request with just observable and callback
     * */
    fun <T> call(call: Observable<T>, callback: RetrofitCallback<T>) {
        // With a null disposable the subscription is not tracked, so the caller cannot cancel it
        // later.
        call(call, null, callback)
    }


    /**
     * make request with just observable & disposable and callback
     * */
    fun <T> call(
        call: Observable<T>,
        disposable: CompositeDisposable?,
        callback: RetrofitCallback<T>
    ) {
        // Network work runs on the io scheduler and the callback runs on the main thread, so the
        // callback may update the UI.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(disposable, callback))
    }

    internal class CallbackObserver<T> (
        private val disposable: CompositeDisposable?,
        private val callback: RetrofitCallback<T>
    ) : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            // Registering the subscription lets the owner cancel it by clearing the composite; a
            // composite that is already disposed disposes it at once.
            disposable?.add(d)
        }

        override fun onNext(t: T) {
            // Runs once for each emitted item.
            callback.onSuccess(t)
        }

        override fun onError(e: Throwable) {
            callback.onError(e)
        }

        /**
         * Completion is ignored, so the callback only hears about success or error.
         */
        override fun onComplete() {

        }
    }
}
