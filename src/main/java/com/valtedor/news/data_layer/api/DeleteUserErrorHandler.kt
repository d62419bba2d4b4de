/*
 * Rx error callback that reports any throwable as a failed user delete and discards the error
 * itself.
 */
package com.valtedor.news.data_layer.api

class DeleteUserErrorHandler(private val networkServiceUserDeleteListener: UserDeleteListener) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        networkServiceUserDeleteListener.onUserDeleteFailed()
    }
}
