/*
 * Exposes ApiServiceFactory.create as a function value, so each invoke builds a new BackendApi.
 */
package com.valtedor.news.data_layer.api

object BackendApiProvider : () -> BackendApi {
    override fun invoke(): BackendApi {
        return ApiServiceFactory.create()
    }
}
