package com.valtedor.news.data_layer.api;

/**
 * Each instance binds one handler to a fixed index, so the index passed at construction must match
 * the case that wraps that handler's type.
 */
public final class CallbackDispatcher implements ra.a_2 {
    public final int $callbackIndex;
    public final nb.l_2 handler;

    public CallbackDispatcher(int i, nb.l_2 handler) {
        this.$callbackIndex = i;
        this.handler = handler;
    }

    // Routes the value to the static lambda body selected by the index.
    @Override
    public final void b(Object p0) {
        // Index 21 and any unlisted index fall to the default branch, so a wrong index silently
        // reaches the mixed-headlines error path.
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
            case 11:
                NewsApiRepository.dispatchFetchSources2(this.handler, p0);
                return;
            case 12:
                InternationalHeadlinesFetchCoroutine.invokeCallback(this.handler, p0);
                return;
            case 13:
                InternationalHeadlinesFetchCoroutine.invokeSuccessCallback(this.handler, p0);
                return;
            case 14:
                InternationalHeadlinesFetchCoroutine.invokeErrorCallback(this.handler, p0);
                return;
            case 15:
                LocalHeadlinesFetchCoroutine.invokeCallback(this.handler, p0);
                return;
            case 16:
                LocalHeadlinesFetchCoroutine.invokeErrorCallback(this.handler, p0);
                return;
            case 17:
                LocalHeadlinesFetchSuspend.dispatchConnectionError(this.handler, p0);
                return;
            case 18:
                LocalHeadlinesFetchSuspend.dispatchSuccess(this.handler, p0);
                return;
            case 19:
                LocalHeadlinesFetchSuspend.dispatchFetchError(this.handler, p0);
                return;
            case 20:
                MixedHeadlinesFetchSuspend.dispatchSuccess(this.handler, p0);
                return;
            default:
                MixedHeadlinesFetchSuspend.dispatchFetchError(this.handler, p0);
                return;
        }
    }
}
