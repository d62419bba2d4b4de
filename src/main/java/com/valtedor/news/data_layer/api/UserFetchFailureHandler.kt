/*
 * Behaves like UserFetchErrorHandler, turning every throwable into onFetchError on the listener.
 */
package com.valtedor.news.data_layer.api

class UserFetchFailureHandler(
    private val networkServiceUserListener: UserInitiateListener
) : (Throwable) -> Unit {


    override fun invoke(error: Throwable) {

        networkServiceUserListener.onFetchError()

    }
}
