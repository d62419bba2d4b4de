package com.valtedor.news.data_layer.api

import keys.key

fun fetchLocalHeadlines(
    localSourcesIds: List<String>,
    contextType: String,
    contentAge: Long,
    networkServiceHeadlinesListener: HeadlinesListener
) {

    // The id list is copied into a new ArrayList before the request.
    val observable =
        NetworkService.backendApi.fetchLocalHeadlinesForCountryIdAndLocalSourceIdsAndContentType(
            "bi",
            ArrayList(localSourcesIds), contextType, contentAge, key()
        )
            .e(bb.e_2.a)
            .a(oa.c_2.a())
    // Unlike the international fetch, no separate connection error handler is attached here.
    NetworkService.headlinesDisposable = observable.b(
        HeadlinesSuccessCallback(networkServiceHeadlinesListener),
        HeadlinesFetchErrorCallback(networkServiceHeadlinesListener)
    )
}
