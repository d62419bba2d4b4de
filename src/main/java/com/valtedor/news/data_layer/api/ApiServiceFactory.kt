/*
 * Builds the Retrofit service for BackendApi. create picks an OkHttpClient, with or without a
 * BASIC logging interceptor, then adds RxJava 3 call adapting, a Gson-backed JsonConverterFactory
 * and the base URL from ApiBaseUrl.INSTANCE. Each call to create builds a new client and a new
 * service.
 */
package com.valtedor.news.data_layer.api

import app.json.JsonConverterFactory

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object ApiServiceFactory {

    const val apiVersion = "api/v1"

    fun create(): BackendApi {
        // HTTP logging is only attached outside release builds
        val okHttpClient = if ("release" != "release") {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            getOKHttpClient(httpLoggingInterceptor)
        } else getOKHttpClient()

        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(JsonConverterFactory(Gson()))
            .baseUrl(ApiBaseUrl.INSTANCE.baseURL)
            .client(okHttpClient)
            .build()
            .create(BackendApi::class.java)

    }

    /**
     * The interceptor defaults to null, so the no-argument call gives a client with only the
     * timeouts set. A given interceptor is added before the timeouts.
     */
    private fun getOKHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor? = null): OkHttpClient {

        val okBuild = OkHttpClient.Builder()
            .apply {
                if (httpLoggingInterceptor != null) {
                    addInterceptor(httpLoggingInterceptor)
                }
            }
        val unit = TimeUnit.SECONDS
        return okBuild
                .apply {
                    // Connect and read timeouts are both 60 seconds, while write and call timeouts
                    // keep OkHttp's defaults.
                    connectTimeout(60, unit)
                    readTimeout(60, unit)
                }
                .build()
    }
}
