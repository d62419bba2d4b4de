/*
 * Declares the Retrofit endpoints of the news backend. Every call is a POST that carries an auth
 * request body and returns an RxJava Single with the parsed response.
 */
package com.valtedor.news.data_layer.api;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

public interface BackendApi {

    /**
     * Each relative path starts with this prefix. With the country id "bi", the sources call posts
     * to api/v1/bi/sources, resolved against the base URL.
     */
    String apiVersion = "api/v1";

    @POST(value = apiVersion + "/{country_id}/user-initiate")
    Single<UserInitiateResponse> userInitiate(@Path("country_id") String country_id, @Body UserInitiateRequest payload);

    /**
     * Unlike user-initiate, the delete path has no country segment and takes only the auth body.
     */
    @POST(value = apiVersion + "/user-delete")
    Single<UserDeleteResponse> userDelete(@Body DataAuthRequest payload);

    @POST(value = apiVersion + "/{country_id}/sources")
    Single<SourcesResponse> fetchSources(@Path("country_id") String country_id, @Body DataAuthRequest payload);

    @POST(value = apiVersion + "/{country_id}/sources-non-adsense")
    Single<NonAdSenseSourcesResponse> fetchNonAdSenseSources(@Path("country_id") String country_id, @Body DataAuthRequest payload);

    /**
     * source_id is a single query value here. The list variants below send one sources_ids
     * parameter per element, so [a, b] becomes sources_ids=a&sources_ids=b.
     */
    @POST(value = apiVersion + "/{country_id}/source-headlines")
    Single<HeadlinesResponse> fetchLocalHeadlinesForCountryIdAndLocalSourceId(@Path("country_id") String country_id, @Query("source_id") String source_id, @Query("content_age") long content_age, @Body DataAuthRequest payload);

    /**
     * Takes an ArrayList, while the inter and mixed variants accept any List. The query encoding
     * is the same, and content_age goes out as a plain long.
     */
    @POST(value = apiVersion + "/{country_id}/local-headlines")
    Single<HeadlinesResponse> fetchLocalHeadlinesForCountryIdAndLocalSourceIdsAndContentType(@Path("country_id") String country_id, @Query("sources_ids") ArrayList<String> sources_ids, @Query("content_type") String content_type, @Query("content_age") long content_age, @Body DataAuthRequest payload);

    @POST(value = apiVersion + "/{country_id}/inter-headlines")
    Single<HeadlinesResponse> fetchInterHeadlinesForCountryIdAndInterSourceIdsAndContentType(@Path("country_id") String country_id, @Query("sources_ids") List<String> sources_ids, @Query("content_type") String content_type, @Query("content_age") long content_age, @Body DataAuthRequest payload);

    @POST(value = apiVersion + "/{country_id}/mixed-headlines")
    Single<HeadlinesResponse> fetchMixedHeadlinesForCountryIdAndSourceIdsContentType(@Path("country_id") String country_id, @Query("sources_ids") List<String> sources_ids, @Query("content_type") String content_type, @Query("content_age") long content_age, @Body DataAuthRequest payload);
}
