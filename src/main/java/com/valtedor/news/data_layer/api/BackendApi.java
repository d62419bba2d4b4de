package com.valtedor.news.data_layer.api;

import dd.a_2;
import dd.o_2;
import dd.s_2;
import dd.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Every endpoint is a POST whose path starts with apiVersion, so changing that constant moves all
 * of them at once.
 */
public interface BackendApi {

    String apiVersion = "api/v1";
    BackendApiCompanion Companion = BackendApiCompanion.$$INSTANCE;

    /**
     * The country id is substituted into the path; callers in this package always pass "bi".
     */
    @o_2(value = apiVersion + "/{country_id}/user-initiate")
    ma.b_2<UserInitiateResponse> userInitiate(@s_2("country_id") String country_id, @a_2 UserInitiateRequest payload);

    @o_2(value = apiVersion + "/user-delete")
    ma.b_2<UserDeleteResponse> userDelete(@a_2 DataAuthRequest payload);

    @o_2(value = apiVersion + "/{country_id}/sources")
    ma.b_2<SourcesResponse> fetchSources(@s_2("country_id") String country_id, @a_2 DataAuthRequest payload);

    @o_2(value = apiVersion + "/{country_id}/sources-non-adsense")
    ma.b_2<NonAdSenseSourcesResponse> fetchNonAdSenseSources(@s_2("country_id") String country_id, @a_2 DataAuthRequest payload);

    @o_2(value = apiVersion + "/{country_id}/source-headlines")
    ma.b_2<HeadlinesResponse> fetchLocalHeadlinesForCountryIdAndLocalSourceId(@s_2("country_id") String country_id, @t_2("source_id") String source_id, @t_2("content_age") long content_age, @a_2 DataAuthRequest payload);

    /**
     * The source ids list goes out as the sources_ids query parameter, and content_age is the same
     * millisecond window read from preferences.
     */
    @o_2(value = apiVersion + "/{country_id}/local-headlines")
    ma.b_2<HeadlinesResponse> fetchLocalHeadlinesForCountryIdAndLocalSourceIdsAndContentType(@s_2("country_id") String country_id, @t_2("sources_ids") ArrayList<String> sources_ids, @t_2("content_type") String content_type, @t_2("content_age") long content_age, @a_2 DataAuthRequest payload);

    @o_2(value = apiVersion + "/{country_id}/inter-headlines")
    ma.b_2<HeadlinesResponse> fetchInterHeadlinesForCountryIdAndInterSourceIdsAndContentType(@s_2("country_id") String country_id, @t_2("sources_ids") List<String> sources_ids, @t_2("content_type") String content_type, @t_2("content_age") long content_age, @a_2 DataAuthRequest payload);

    @o_2(value = apiVersion + "/{country_id}/mixed-headlines")
    ma.b_2<HeadlinesResponse> fetchMixedHeadlinesForCountryIdAndSourceIdsContentType(@s_2("country_id") String country_id, @t_2("sources_ids") List<String> sources_ids, @t_2("content_type") String content_type, @t_2("content_age") long content_age, @a_2 DataAuthRequest payload);
}
