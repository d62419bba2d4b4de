/*
 * Error handler used by fetchMixedHeadlines that drops the Throwable and calls the listener's
 * onFetchError instead.
 */
package com.valtedor.news.data_layer.api

internal class MixedHeadlinesFetchErrorCallback constructor(private val networkServiceHeadlinesListener: HeadlinesListener) :
        (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        networkServiceHeadlinesListener.onFetchError()
    }
}
