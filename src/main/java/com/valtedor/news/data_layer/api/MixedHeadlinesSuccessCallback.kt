/*
 * Success handler used by fetchMixedHeadlines that forwards each HeadlinesResponse as is to the
 * listener's onFetchSuccess.
 */
package com.valtedor.news.data_layer.api

internal class MixedHeadlinesSuccessCallback constructor(private val networkServiceHeadlinesListener: HeadlinesListener) :
        (HeadlinesResponse) -> Unit {
    override fun invoke(response: HeadlinesResponse) {
        networkServiceHeadlinesListener.onFetchSuccess(response)
    }
}
