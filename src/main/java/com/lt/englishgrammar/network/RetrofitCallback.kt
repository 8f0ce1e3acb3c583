package com.lt.englishgrammar.network

/** The outcome of a request made through NetworkUtils.call, delivered on the main thread. */
interface RetrofitCallback<T> {
    fun onSuccess(t: T)

    fun onError(e: Throwable)
}
