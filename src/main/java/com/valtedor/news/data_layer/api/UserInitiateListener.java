/*
 * Callbacks for user registration: offline, failed request, or success.
 */
package com.valtedor.news.data_layer.api;

public interface UserInitiateListener {
    void onConnectionError();

    void onFetchError();

    void onUserSuccess();
}
