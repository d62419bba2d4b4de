package com.valtedor.news.data_layer.api

import ad.t0_2
import ad.y0_2

import com.google.android.gms.internal.ads.ur1

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

object ApiServiceFactory {

    const val apiVersion = "api/v1"

    fun create(): BackendApi {
        // HTTP logging is only attached outside release builds
        val okHttpClient = if (!tb.h_2.n1("release", "release")) {
            val httpLoggingInterceptor = qc.b_2()
            // Logging level is set before the interceptor is handed to the client builder.
            httpLoggingInterceptor.a = 2
            getOKHttpClient(httpLoggingInterceptor)
        } else getOKHttpClient()

        val retrofitBuilder = ur1()
        (retrofitBuilder.f as MutableList<Any?>).add(bd.i_2())
        // User converter factories are added after the built-in default converter at build time.
        retrofitBuilder.a.add(cd.a_2(a9.n_2()))

        val baseURL = ApiBaseUrl.getBaseURL()
        // The base URL is required; a null value fails here with this message.
        Objects.requireNonNull(baseURL, "baseUrl == null")
        val urlBuilder = ec.s_2()
        urlBuilder.c(null, baseURL)
        val httpUrl = urlBuilder.a()
        // The base URL has to end with an empty path segment, i.e. a trailing slash
        val pathSegments = httpUrl.g
        // A base URL without a trailing slash ends in a non-empty segment and is rejected.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        retrofitBuilder.e = httpUrl
        Objects.requireNonNull(okHttpClient, "client == null")
        retrofitBuilder.d = okHttpClient
        // This stays as a guard even though the URL was just set above.
        if (retrofitBuilder.e == null) {
            throw IllegalStateException("Base URL required.")
        }

        val callbackExecutor = retrofitBuilder.g as Executor?
        val platform = retrofitBuilder.c as t0_2
        // A callback executor set on the builder wins; otherwise the platform's default executor
        // is used.
        val executor = callbackExecutor ?: platform.a()
        val callAdapterFactories = ArrayList<Any?>(retrofitBuilder.f as List<*>)
        val defaultCallAdapterFactory = ad.s_2(executor)
        // Platform call adapters are appended after the user's own factories, keeping user
        // factories higher in priority.
        callAdapterFactories.addAll(
            if (platform.a) Arrays.asList<ad.i_2>(ad.o_2.a, defaultCallAdapterFactory)
            else Collections.singletonList(defaultCallAdapterFactory)
        )
        val converterFactories =
            ArrayList<Any?>(retrofitBuilder.a.size + 1 + (if (platform.a) 1 else 0))
        val defaultConverterFactory = ad.g_2()
        // The default converter is placed first, ahead of every user converter.
        defaultConverterFactory.a = true
        converterFactories.add(defaultConverterFactory)
        converterFactories.addAll(retrofitBuilder.a)
        converterFactories.addAll(
            if (platform.a) Collections.singletonList(ad.f0_2.a) else Collections.emptyList()
        )
        val retrofit = ur1(
            okHttpClient, retrofitBuilder.e as ec.t_2,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(callAdapterFactories), executor, retrofitBuilder.b
        )

        if (!BackendApi::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Neither the API interface nor any interface it extends may declare type parameters
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(BackendApi::class.java)
        while (!deque.isEmpty()) {
            val type = deque.removeFirst()
            if (type.typeParameters.isNotEmpty()) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(type.name)
                if (type != BackendApi::class.java) {
                    builder.append(" which is an interface of ")
                    builder.append(BackendApi::class.java.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            // Superinterfaces are queued so inherited type parameters are also rejected.
            Collections.addAll(deque, *type.interfaces)
        }
        // Eagerly load every non-default, non-static API method
        if (retrofit.b) {
            val currentPlatform = t0_2.c
            for (method in BackendApi::class.java.declaredMethods) {
                // Default methods are skipped only when the platform flag is set; static methods
                // are always skipped.
                if ((!currentPlatform.a || !method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.b(method)
                }
            }
        }
        // Each call returns a fresh proxy, so every create() builds a new client and adapter.
        return Proxy.newProxyInstance(
            BackendApi::class.java.classLoader,
            arrayOf<Class<*>>(BackendApi::class.java),
            y0_2(retrofit)
        ) as BackendApi

    }

    /**
     * With no interceptor the client gets only the timeout settings below.
     */
    private fun getOKHttpClient(httpLoggingInterceptor: qc.b_2? = null): ec.a0_2 {

        val okBuild = ec.z_2()
            .apply {
                if (httpLoggingInterceptor != null) {
                    c.add(httpLoggingInterceptor)
                }
            }
        val unit = TimeUnit.SECONDS
        return ec.a0_2(
            okBuild
                .apply {
                    s = fc.c_2.b(unit)
                    r = fc.c_2.b(unit)
                }
        )
    }
}
