/*
 * Success-only callback for the non-AdSense source list; it has no error method.
 */
package com.valtedor.news.data_layer.api;

public interface NonAdSenseSourcesListener {
    void onFetchSuccess(NonAdSenseSourcesResponse nonAdSenseSourcesResponse);
}
