/*
 * Mutable holder for the string list returned by the non-AdSense sources endpoint. The list is
 * stored and returned as given and may be null.
 */
package com.valtedor.news.data_layer.api;

import java.util.List;

public final class NonAdSenseSourcesResponse {
    private List<String> nonAdSenseLocalSources;

    public NonAdSenseSourcesResponse(List<String> nonAdSenseLocalSources) {
        this.nonAdSenseLocalSources = nonAdSenseLocalSources;
    }

    public final List<String> getNonAdSenseLocalSources() {
        return this.nonAdSenseLocalSources;
    }

    public final void setNonAdSenseLocalSources(List<String> list) {
        this.nonAdSenseLocalSources = list;
    }
}
