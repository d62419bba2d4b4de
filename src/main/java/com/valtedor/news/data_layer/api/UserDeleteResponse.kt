/*
 * Result of a user delete call, with a mutable deleted flag.
 */
package com.valtedor.news.data_layer.api

data class UserDeleteResponse(
        var deleted: Boolean
)
