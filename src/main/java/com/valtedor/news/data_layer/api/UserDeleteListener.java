/*
 * Callbacks for account deletion: offline, server failure, or success.
 */
package com.valtedor.news.data_layer.api;

public interface UserDeleteListener {
    void onConnectionError();

    void onUserDeleteFailed();

    void onUserDeleteSuccess();
}
