/*
 * Success callback passed by fetchInternationalHeadlines, which passes the response straight to
 * onFetchSuccess.
 */
package com.valtedor.news.data_layer.api

class HeadlinesSuccessHandler(private val networkServiceHeadlinesListener: HeadlinesListener) :
    (HeadlinesResponse) -> Unit {
    override fun invoke(s: HeadlinesResponse) {
        networkServiceHeadlinesListener.onFetchSuccess(s)

    }
}
