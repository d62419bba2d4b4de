/*
 * Error handler that ignores the Throwable and calls onConnectionError on the headlines listener
 * once per invocation.
 */
package com.valtedor.news.data_layer.api

internal class LocalHeadlinesConnectionErrorCallback constructor(private val networkServiceHeadlinesListener: HeadlinesListener) :
        (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        networkServiceHeadlinesListener.onConnectionError()
    }
}
