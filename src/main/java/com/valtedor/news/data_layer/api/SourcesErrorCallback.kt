/*
 * Error handler that drops the Throwable and calls onFetchError on the sources listener.
 */
package com.valtedor.news.data_layer.api

internal class SourcesErrorCallback constructor(private val networkServiceSourcesListener: SourcesListener) :
        (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        networkServiceSourcesListener.onFetchError()
    }
}
