/*
 * Error handler for sources fetches that ignores the Throwable and reports only onFetchError.
 */
package com.valtedor.news.data_layer.api

internal class SourcesFetchErrorCallback constructor(private val networkServiceSourcesListener: SourcesListener) :
        (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        networkServiceSourcesListener.onFetchError()
    }
}
