/*
 * Function1<Throwable, Unit> is the same type as (Throwable) -> Unit, and every error is reported
 * as a failed user delete.
 */
package com.valtedor.news.data_layer.api

class DeleteUserThrowableHandler(
    private val networkServiceUserDeleteListener: UserDeleteListener
) : Function1<Throwable, Unit> {


    override fun invoke(p1: Throwable) {
        networkServiceUserDeleteListener.onUserDeleteFailed()
    }
}
