/*
 * Error callback passed by fetchInternationalHeadlines. It reports every throwable as a fetch
 * error and drops the error value.
 */
package com.valtedor.news.data_layer.api

class HeadlinesFetchErrorHandler(
    private val networkServiceHeadlinesListener: HeadlinesListener
) : (Throwable) -> Unit {


    override fun invoke(error: Throwable) {

        networkServiceHeadlinesListener.onFetchError()

    }
}
