/*
 * Starts a mixed-headlines request for several source ids and a content type, using a fresh auth
 * request from AuthRequestFactory.create(). The request runs on the IO scheduler, and the listener
 * hears about success or failure on the main thread.
 */
package com.valtedor.news.data_layer.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

suspend fun fetchMixedHeadlines(sourcesIds: List<String>, contextType: String, contentAge: Long, networkServiceHeadlinesListener: HeadlinesListener) {
    // Replaces the stored headlinesDisposable, so any earlier headlines subscription is no longer
    // referenced here.
    NewsApiRepository.headlinesDisposable = NewsApiRepository.INSTANCE.backendApi
            .fetchMixedHeadlinesForCountryIdAndSourceIdsContentType(
                    "bi",
                    sourcesIds,
                    contextType,
                    contentAge,
                    AuthRequestFactory.create()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    MixedHeadlinesSuccessCallback(networkServiceHeadlinesListener),
                    MixedHeadlinesFetchErrorCallback(networkServiceHeadlinesListener)
            )
}
