/*
 * User initiate payload: OS, app name, app identifier, country code, client auth code.
 */
package com.valtedor.news.data_layer.api

data class UserInitiateRequest(
        var osName: String,
        var appName: String,
        var appIdentifier: String,
        var countryCode: String,
        var clientAuthCode: String
)
