/*
 * A (Throwable) -> Unit singleton that swallows every error and returns Unit.
 */
package com.valtedor.news.data_layer.api

internal object NoOpErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
