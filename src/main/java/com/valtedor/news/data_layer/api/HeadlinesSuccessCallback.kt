/*
 * Success callback passed by fetchLocalHeadlines. It hands the whole response to onFetchSuccess
 * unchanged.
 */
package com.valtedor.news.data_layer.api

class HeadlinesSuccessCallback(private val networkServiceHeadlinesListener: HeadlinesListener) :
    (HeadlinesResponse) -> Unit {
    override fun invoke(s: HeadlinesResponse) {
        networkServiceHeadlinesListener.onFetchSuccess(s)
    }
}
