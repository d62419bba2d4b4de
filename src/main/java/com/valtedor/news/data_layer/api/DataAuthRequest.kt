/*
 * Mutable data holder that pairs app identity fields with a user id and user and client auth
 * codes.
 */
package com.valtedor.news.data_layer.api

data class DataAuthRequest(
    var appName: String,
    var appIdentifier:String,
    var appVersionCode:Int,
    var userId:String,
    var userAuthCode:String,
    var clientAuthCode:String
)
