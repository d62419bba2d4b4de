/*
 * Requests local headlines the same way as the international fetch: on the io scheduler, with
 * results on the main thread. HeadlinesSuccessCallback and HeadlinesFetchErrorCallback route the
 * outcome to the listener.
 */
package com.valtedor.news.data_layer.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

fun fetchLocalHeadlines(
    localSourcesIds: List<String>,
    contextType: String,
    contentAge: Long,
    networkServiceHeadlinesListener: HeadlinesListener
) {

    val observable =
        NewsApiRepository.INSTANCE.backendApi.fetchLocalHeadlinesForCountryIdAndLocalSourceIdsAndContentType(
            "bi",
            ArrayList(localSourcesIds), contextType, contentAge, AuthRequestFactory.create()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    // This is the same field fetchInternationalHeadlines writes, so both fetches share one stored
    // subscription.
    NewsApiRepository.headlinesDisposable = observable.subscribe(
        HeadlinesSuccessCallback(networkServiceHeadlinesListener),
        HeadlinesFetchErrorCallback(networkServiceHeadlinesListener)
    )
}
