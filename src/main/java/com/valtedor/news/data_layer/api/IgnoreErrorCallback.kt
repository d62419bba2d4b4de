/*
 * A (Throwable) -> Unit that drops every error it receives and does nothing.
 */
package com.valtedor.news.data_layer.api

internal object IgnoreErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
