/*
 * Adapts an ApiBaseUrl to a () -> String that calls createBaseURL on every invocation.
 */
package com.valtedor.news.data_layer.api

internal class CreateBaseUrlReference(private val receiver: ApiBaseUrl) : () -> String {
    override fun invoke() = receiver.createBaseURL()
}
