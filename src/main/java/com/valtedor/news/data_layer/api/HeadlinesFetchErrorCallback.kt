/*
 * Error callback passed by fetchLocalHeadlines, where any throwable becomes a fetch error on the
 * listener.
 */
package com.valtedor.news.data_layer.api

class HeadlinesFetchErrorCallback(private val networkServiceHeadlinesListener: HeadlinesListener) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        networkServiceHeadlinesListener.onFetchError()
    }
}
