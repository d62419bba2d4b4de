/*
 * Adapts a Kotlin Function1 to an RxJava Consumer by selecting one of twelve static
 * NewsApiRepository routines through an integer index. Each routine ends by invoking the same
 * handler with the emitted value.
 */
package com.valtedor.news.data_layer.api;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Consumer {
    /**
     * Fixed at construction. The repository uses 1–2 for delete, 3–5 for non-AdSense sources, 7–8
     * for initiate and 10–11 for sources.
     */
    public final int $callbackIndex;
    /**
     * Receives either a response or a Throwable, depending on which subscribe slot holds this
     * dispatcher.
     */
    public final Function1 handler;

    public CallbackDispatcher(int i, Function1 handler) {
        this.$callbackIndex = i;
        this.handler = handler;
    }

    // Routes the value to the static lambda body selected by the index.
    @Override
    public final void accept(Object p0) {
        switch (this.$callbackIndex) {
            case 0:
                NewsApiRepository.dispatchUserDelete0(this.handler, p0);
                return;
            case 1:
                NewsApiRepository.dispatchUserDelete1(this.handler, p0);
                return;
            case 2:
                NewsApiRepository.dispatchUserDelete2(this.handler, p0);
                return;
            case 3:
                NewsApiRepository.dispatchFetchSourcesNonAdSense0(this.handler, p0);
                return;
            case 4:
                NewsApiRepository.dispatchFetchSourcesNonAdSense1(this.handler, p0);
                return;
            case 5:
                NewsApiRepository.dispatchFetchSourcesNonAdSense2(this.handler, p0);
                return;
            case 6:
                NewsApiRepository.dispatchUserInitiate0(this.handler, p0);
                return;
            case 7:
                NewsApiRepository.dispatchUserInitiate1(this.handler, p0);
                return;
            case 8:
                NewsApiRepository.dispatchUserInitiate2(this.handler, p0);
                return;
            case 9:
                NewsApiRepository.dispatchFetchSources0(this.handler, p0);
                return;
            case 10:
                NewsApiRepository.dispatchFetchSources1(this.handler, p0);
                return;
            // Any index outside 0–10 lands here rather than failing, including the 11 used for the
            // sources error branch.
            default:
                NewsApiRepository.dispatchFetchSources2(this.handler, p0);
                return;
        }
    }
}
