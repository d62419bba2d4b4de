package com.valtedor.news.data_layer.api

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Overwrites NewsApiRepository.headlinesDisposable, so any earlier headlines subscription stored
 * there is no longer referenced. The request runs on the IO scheduler and results arrive on the
 * main thread. On failure the listener gets onFetchError, once.
 */
suspend fun fetchLocalHeadlines(sourcesId: String, contentAge: Long, networkServiceHeadlinesListener: HeadlinesListener) {
    NewsApiRepository.headlinesDisposable = NewsApiRepository.INSTANCE.backendApi
            .fetchLocalHeadlinesForCountryIdAndLocalSourceId(
                    "bi",
                    sourcesId,
                    contentAge,
                    AuthRequestFactory.create()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    LocalHeadlinesSuccessCallback(networkServiceHeadlinesListener),
                    LocalHeadlinesFetchErrorCallback(networkServiceHeadlinesListener)
            )
}
