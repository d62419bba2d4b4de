/*
 * User initiate result carrying the user id and its auth code.
 */
package com.valtedor.news.data_layer.api

data class UserInitiateResponse(
        var userId: String,
        var userAuthCode: String
)
