package com.lt.englishgrammar.network

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiInterface {
    /** The translation service's language list, at a URL relative to NetworkUtils' base URL. */
    @GET
    fun getListLanguage(@Url url: String): Observable<Response<ResponseBody>>
}
