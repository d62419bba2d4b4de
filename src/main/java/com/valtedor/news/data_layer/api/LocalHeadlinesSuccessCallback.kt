/*
 * Success handler used by fetchLocalHeadlines that passes each HeadlinesResponse unchanged to the
 * listener's onFetchSuccess.
 */
package com.valtedor.news.data_layer.api

internal class LocalHeadlinesSuccessCallback constructor(private val networkServiceHeadlinesListener: HeadlinesListener) :
        (HeadlinesResponse) -> Unit {
    override fun invoke(response: HeadlinesResponse) {
        networkServiceHeadlinesListener.onFetchSuccess(response)
    }
}
