/*
 * Success handler that passes each SourcesResponse unchanged to the sources listener's
 * onFetchSuccess.
 */
package com.valtedor.news.data_layer.api

internal class SourcesSuccessCallback constructor(private val networkServiceSourcesListener: SourcesListener) :
        (SourcesResponse) -> Unit {
    override fun invoke(response: SourcesResponse) {
        networkServiceSourcesListener.onFetchSuccess(response)
    }
}
