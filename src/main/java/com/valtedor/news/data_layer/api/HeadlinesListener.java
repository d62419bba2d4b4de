/*
 * Callbacks for a headline fetch: no connection, a failed request, or a parsed response.
 */
package com.valtedor.news.data_layer.api;

public interface HeadlinesListener {
    void onConnectionError();

    void onFetchError();

    void onFetchSuccess(HeadlinesResponse headlinesResponse);
}
