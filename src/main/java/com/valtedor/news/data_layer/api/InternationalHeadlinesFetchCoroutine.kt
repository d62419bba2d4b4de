package com.valtedor.news.data_layer.api

import keys.key

fun fetchInternationalHeadlines(
    internationalSourcesIds: List<String>,
    contextType: String,
    contentAge: Long,
    networkServiceHeadlinesListener: HeadlinesListener
) {

    // The id list is copied so later changes by the caller don't affect the request.
    val observable =
        NetworkService.backendApi.fetchInterHeadlinesForCountryIdAndInterSourceIdsAndContentType(
            "bi",
            ArrayList(internationalSourcesIds), contextType, contentAge, key()
        )
            .e(bb.e_2.a)
            .a(oa.c_2.a())
    // Connection errors are reported first, then the subscriber's error callback runs
    NetworkService.headlinesDisposable = xa.c_2(
        observable,
        HeadlinesConnectionErrorHandler(networkServiceHeadlinesListener)
    ).b(
        HeadlinesSuccessHandler(networkServiceHeadlinesListener),
        HeadlinesFetchErrorHandler(networkServiceHeadlinesListener)
    )
}
