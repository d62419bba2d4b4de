/*
 * Reports any throwable from the user-initiate request as a fetch error and ignores its content.
 */
package com.valtedor.news.data_layer.api

class UserFetchErrorHandler(
    private val networkServiceUserListener: UserInitiateListener
) : (Throwable) -> Unit {


    override fun invoke(error: Throwable) {

        networkServiceUserListener.onFetchError()
    }
}
