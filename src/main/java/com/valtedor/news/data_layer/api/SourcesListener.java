/*
 * Callbacks for a source-list fetch: offline, failed, or succeeded with the response.
 */
package com.valtedor.news.data_layer.api;

public interface SourcesListener {
    void onConnectionError();

    void onFetchError();

    void onFetchSuccess(SourcesResponse sourcesResponse);
}
