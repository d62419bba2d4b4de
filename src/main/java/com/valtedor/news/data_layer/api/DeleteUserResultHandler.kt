/*
 * Turns a user-delete response into one listener call. It reports success only when the response's
 * deleted flag is true; any other response is reported as a failure.
 */
package com.valtedor.news.data_layer.api

class DeleteUserResultHandler(private val networkServiceUserDeleteListener: UserDeleteListener) :
    (UserDeleteResponse) -> Unit {
    override fun invoke(s: UserDeleteResponse) {
        if (s.deleted) {
            networkServiceUserDeleteListener.onUserDeleteSuccess()
        } else {
            networkServiceUserDeleteListener.onUserDeleteFailed()
        }
    }
}
