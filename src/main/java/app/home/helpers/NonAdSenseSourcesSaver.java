/*
 * When the non-AdSense sources fetch succeeds, launches SaveNonAdSenseSourcesTask in a new
 * coroutine scope on the IO dispatcher, so the callback returns at once and the write runs off the
 * caller's thread.
 */
package app.home.helpers;

import app.core.AppUtils;

import com.valtedor.news.data_layer.api.NonAdSenseSourcesListener;
import com.valtedor.news.data_layer.api.NonAdSenseSourcesResponse;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Hears the non-AdSense sources answer and stores it in the background.
 */
public final class NonAdSenseSourcesSaver implements NonAdSenseSourcesListener {
    @Override
    public void onFetchSuccess(NonAdSenseSourcesResponse response) {
        AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new SaveNonAdSenseSourcesTask(response, null));
    }
}
