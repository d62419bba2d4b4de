/*
 * Success handler that hands each NonAdSenseSourcesResponse, unchanged, to the
 * NonAdSenseSourcesListener's onFetchSuccess.
 */
package com.valtedor.news.data_layer.api

internal class NonAdSenseSourcesSuccessCallback constructor(private val networkServiceSourcesNonAdSenseListener: NonAdSenseSourcesListener) :
        (NonAdSenseSourcesResponse) -> Unit {
    override fun invoke(response: NonAdSenseSourcesResponse) {
        networkServiceSourcesNonAdSenseListener.onFetchSuccess(response)
    }
}
