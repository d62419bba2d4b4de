/*
 * Requests international headlines for the given source ids, content type and content age. The
 * call runs on the io scheduler and its result arrives on the Android main thread, where
 * HeadlinesSuccessHandler or HeadlinesFetchErrorHandler forwards it to the listener. The
 * subscription is stored in NewsApiRepository.headlinesDisposable.
 */
package com.valtedor.news.data_layer.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

fun fetchInternationalHeadlines(
    internationalSourcesIds: List<String>,
    contextType: String,
    contentAge: Long,
    networkServiceHeadlinesListener: HeadlinesListener
) {

    // The ids are copied into a new ArrayList for the call, and AuthRequestFactory.create() is
    // called on every fetch.
    val observable =
        NewsApiRepository.INSTANCE.backendApi.fetchInterHeadlinesForCountryIdAndInterSourceIdsAndContentType(
            "bi",
            ArrayList(internationalSourcesIds), contextType, contentAge, AuthRequestFactory.create()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    // Errors reach only the subscriber's error callback
    NewsApiRepository.headlinesDisposable = observable.subscribe(
        HeadlinesSuccessHandler(networkServiceHeadlinesListener),
        HeadlinesFetchErrorHandler(networkServiceHeadlinesListener)
    )
}
