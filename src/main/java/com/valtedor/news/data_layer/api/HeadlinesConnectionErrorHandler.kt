/*
 * Maps any throwable to the listener's connection-error callback rather than the fetch-error one,
 * without inspecting the error.
 */
package com.valtedor.news.data_layer.api

class HeadlinesConnectionErrorHandler(
    private val networkServiceHeadlinesListener: HeadlinesListener
) : (Throwable) -> Unit {


    override fun invoke(error: Throwable) {
        networkServiceHeadlinesListener.onConnectionError()

    }
}
