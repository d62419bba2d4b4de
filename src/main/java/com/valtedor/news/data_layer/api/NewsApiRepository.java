/*
 * Singleton that issues the news backend calls for country "bi" and reports the outcomes to
 * listener interfaces. Account and source requests run as RxJava Singles on the io scheduler and
 * deliver on the Android main thread. Their success and error values travel through
 * CallbackDispatcher indices into the private callbacks below, which invoke the handler. Headline
 * requests instead launch a coroutine on the IO dispatcher. Every entry point except
 * fetchSourcesNonAdSense first checks connectivity and calls onConnectionError when offline.
 */
package com.valtedor.news.data_layer.api;

import database.MenuNameResolver;
import com.valtedor.news.security.RawValues;
import prefs.PreferenceUtil;
import app.core.Lazy;
import app.core.SynchronizedLazy;
import app.news.NewsQuery;
import app.news.NewsScope;
import application.AppContext;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import nl.sentongo.burundi_newspapers.R;

public final class NewsApiRepository {
    /**
     * Disposed by cancelFetchHeadlines. The coroutine launches in this class do not store into it,
     * so cancelling does not reach them.
     */
    static Disposable headlinesDisposable;
    public static final NewsApiRepository INSTANCE = new NewsApiRepository();
    /**
     * getBackendApi reads the Retrofit service from this lazy holder, with BackendApiProvider as
     * its factory.
     */
    private static final Lazy backendApiLazy = new SynchronizedLazy(BackendApiProvider.INSTANCE);
    /**
     * Each of these fields holds the latest subscription of one request kind. A new call
     * overwrites its field, so a cancel method reaches only the most recent request.
     */
    private static Disposable sourcesNonAdSenseDisposable;
    private static Disposable sourcesDisposable;
    private static Disposable userDisposable;
    private static Disposable userDeleteDisposable;

    private NewsApiRepository() {
    }

    final BackendApi getBackendApi() {
        return (BackendApi) backendApiLazy.getValue();
    }

    /**
     * Like every private callback here, this only forwards the value to the handler. The public
     * dispatch* wrappers give CallbackDispatcher, a separate class, access to these private
     * bodies.
     */
    private static final void userInitiateCallback0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void userDeleteCallback0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesCallback0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesNonAdSenseCallback2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserDelete0(Function1 function1, Object obj) {
        userDeleteCallback0(function1, obj);
    }

    private static final void userDeleteCallback1(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesCallback1(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void userInitiateCallback2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesCallback2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserDelete2(Function1 function1, Object obj) {
        userDeleteCallback2(function1, obj);
    }

    private static final void userDeleteCallback2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserDelete1(Function1 function1, Object obj) {
        userDeleteCallback1(function1, obj);
    }

    private static final void userInitiateCallback1(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesNonAdSenseCallback0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesNonAdSenseCallback1(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserInitiate0(Function1 function1, Object obj) {
        userInitiateCallback0(function1, obj);
    }

    public final void userInitiate(UserInitiateListener userListener) {
        // The connectivity check comes before any request is built. When offline, the listener
        // gets onConnectionError and no network call is made.
        if (!MenuNameResolver.isConnected(AppContext.getContext())) {
            userListener.onConnectionError();
            return;
        }
        String string = AppContext.getApplicationContext().getResources().getString(R.string.app_name);
        RawValues rawValues = RawValues.INSTANCE;
        // The auth code is read from RawValues through its lazy holder and sent inside the
        // registration body.
        String str = (String) RawValues.authCodeLazy.getValue();
        // The body carries the platform, the app name from resources, a package id, the country
        // "bi" and the auth code. The same "bi" is also passed as the path country id.
        UserInitiateRequest userInitiateRequest = new UserInitiateRequest("Android", string, "com.example.newsapp", "bi", str);
        // subscribeOn moves the HTTP call onto the io scheduler. observeOn runs the dispatchers,
        // and so the listener, on the main thread.
        Single source = getBackendApi().userInitiate("bi", userInitiateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Exactly one callback reaches the listener: 7 and 8 are the
        // success and error branches given to the subscription.
        SaveUserCredentialsHandler successHandler = new SaveUserCredentialsHandler(userListener);
        Consumer dispatcher2 = new CallbackDispatcher(7, successHandler);
        UserFetchErrorHandler errorHandler = new UserFetchErrorHandler(userListener);
        Consumer dispatcher3 = new CallbackDispatcher(8, errorHandler);
        // Subscribing starts the request, and the returned Disposable replaces any earlier one in
        // userDisposable.
        userDisposable = source.subscribe(dispatcher2, dispatcher3);
    }

    public static void dispatchFetchSources2(Function1 function1, Object obj) {
        fetchSourcesCallback2(function1, obj);
    }

    public static void dispatchFetchSourcesNonAdSense0(Function1 function1, Object obj) {
        fetchSourcesNonAdSenseCallback0(function1, obj);
    }

    public static void dispatchFetchSources0(Function1 function1, Object obj) {
        fetchSourcesCallback0(function1, obj);
    }

    public static void dispatchUserInitiate1(Function1 function1, Object obj) {
        userInitiateCallback1(function1, obj);
    }

    public static void dispatchFetchSources1(Function1 function1, Object obj) {
        fetchSourcesCallback1(function1, obj);
    }

    public static void dispatchFetchSourcesNonAdSense1(Function1 function1, Object obj) {
        fetchSourcesNonAdSenseCallback1(function1, obj);
    }

    public static void dispatchFetchSourcesNonAdSense2(Function1 function1, Object obj) {
        fetchSourcesNonAdSenseCallback2(function1, obj);
    }

    public static void dispatchUserInitiate2(Function1 function1, Object obj) {
        userInitiateCallback2(function1, obj);
    }

    /**
     * When offline, this calls onConnectionError on the caller's thread. Otherwise a coroutine on
     * the IO dispatcher runs the fetch routine with the source list, source id and content age.
     */
    private final void fetchLocalHeadlines(String str, long j, List<String> list, HeadlinesListener headlinesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            // The routine is called without the continuation, and the lambda returns Unit as the
            // body's result.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                LocalHeadlinesFetchCoroutineKt.fetchLocalHeadlines(list, str, j, headlinesListener);
                return Unit.INSTANCE;
            });
        } else {
            headlinesListener.onConnectionError();
        }
    }

    public final void userDelete(UserDeleteListener userDeleteListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            String string = AppContext.getApplicationContext().getResources().getString(R.string.app_name);
            RawValues rawValues = RawValues.INSTANCE;
            String str = (String) RawValues.authCodeLazy.getValue();
            UserInitiateRequest userInitiateRequest = new UserInitiateRequest("Android", string, "com.example.newsapp", "bi", str);
            // The body comes from AuthRequestFactory. DeleteUserResultHandler receives the
            // response through index 1, and DeleteUserErrorHandler receives any Throwable through
            // index 2.
            Single source = getBackendApi().userDelete(AuthRequestFactory.create()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DeleteUserResultHandler startDeleteUserAsyncTask2 = new DeleteUserResultHandler(userDeleteListener);
            Consumer dispatcher2 = new CallbackDispatcher(1, startDeleteUserAsyncTask2);
            DeleteUserErrorHandler errorHandler = new DeleteUserErrorHandler(userDeleteListener);
            Consumer dispatcher3 = new CallbackDispatcher(2, errorHandler);
            userDeleteDisposable = source.subscribe(dispatcher2, dispatcher3);
            return;
        }
        userDeleteListener.onConnectionError();
    }

    public final void fetchSources(SourcesListener sourcesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            // Indices 10 and 11 route to the fetchSources callbacks; 11 reaches them through the
            // dispatcher's default branch.
            Single source = getBackendApi().fetchSources("bi", AuthRequestFactory.create()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            SourcesSuccessCallback topupInstructionsActivity = new SourcesSuccessCallback(sourcesListener);
            Consumer dispatcher2 = new CallbackDispatcher(10, topupInstructionsActivity);
            SourcesFetchErrorCallback errorHandler = new SourcesFetchErrorCallback(sourcesListener);
            Consumer dispatcher3 = new CallbackDispatcher(11, errorHandler);
            sourcesDisposable = source.subscribe(dispatcher2, dispatcher3);
            return;
        }
        sourcesListener.onConnectionError();
    }

    /**
     * Chooses the request by newsQuery.scope. Cases that build no request return without calling
     * the listener, so the caller gets no callback for them.
     */
    public final void fetchHeadlines(NewsQuery newsQuery, List<String> list, HeadlinesListener headlinesFetchListener) {
        NewsScope scope = newsQuery.scope;
        // Category-scoped queries are not fetched by this method.
        if (scope == NewsScope.LocalSourceCategoryNews) {
            return;
        }
        // Content age is read from preferences, defaulting to 259200000 when unset, and passed
        // unchanged to every branch.
        long j = PreferenceUtil.preferences.getLong("content_age", 259200000L);
        if (scope == NewsScope.LocalNews) {
            // A null or empty source list skips the fetch silently; for example, LocalNews with []
            // returns with no listener call.
            if (list != null && !list.isEmpty()) {
                fetchLocalHeadlines(newsQuery.sourceId, j, list, headlinesFetchListener);
            }
            return;
        }
        if (scope == NewsScope.InterNews) {
            if (list != null && !list.isEmpty()) {
                fetchInterHeadlines(newsQuery.sourceId, j, list, headlinesFetchListener);
            }
            return;
        }
        // LocalInterNews maps to the mixed-headlines routine.
        if (scope == NewsScope.LocalInterNews) {
            if (list != null && !list.isEmpty()) {
                fetchMixedHeadlines(newsQuery.sourceId, j, list, headlinesFetchListener);
            }
            return;
        }
        if (scope == NewsScope.LocalSourceNews) {
            String categoryId = newsQuery.categoryId;
            // LocalSourceNews depends on categoryId rather than the list, and a null or
            // zero-length categoryId returns without a call.
            if (categoryId == null || categoryId.length() == 0) {
                return;
            }
            fetchLocalNewsHeadlines(categoryId, headlinesFetchListener, j);
        }
    }

    /**
     * Unlike the sibling helpers, this one takes content age as its last parameter.
     */
    private final void fetchLocalNewsHeadlines(String str, HeadlinesListener headlinesListener, long j) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            // The continuation is handed to the suspend routine, so that routine's return value
            // becomes the coroutine body's result.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LocalHeadlinesFetchSuspendKt.fetchLocalHeadlines(str, j, headlinesListener, continuation));
        } else {
            headlinesListener.onConnectionError();
        }
    }

    /**
     * Does nothing while the field is null.
     */
    public final void cancelFetchHeadlines() {
        Disposable disposable = headlinesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Same shape as fetchLocalHeadlines, but the coroutine runs the international routine.
     */
    private final void fetchInterHeadlines(String str, long j, List<String> list, HeadlinesListener headlinesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                InternationalHeadlinesFetchCoroutineKt.fetchInternationalHeadlines(list, str, j, headlinesListener);
                return Unit.INSTANCE;
            });
        } else {
            headlinesListener.onConnectionError();
        }
    }

    public final void fetchSourcesNonAdSense(NonAdSenseSourcesListener nonAdSenseSourcesListener) {
        // No connectivity check comes before this request, so offline failures arrive through the
        // error path rather than a connection callback.
        Single source = getBackendApi().fetchNonAdSenseSources("bi", AuthRequestFactory.create()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        IgnoreErrorCallback ignoreErrorCallback = IgnoreErrorCallback.INSTANCE;
        Consumer dispatcher = new CallbackDispatcher(3, ignoreErrorCallback);
        // doOnError runs the index 3 consumer as a side effect when the Single fails. The error
        // then still reaches the subscriber's index 5 consumer.
        Single single = source.doOnError(dispatcher);
        NonAdSenseSourcesSuccessCallback nasUtils = new NonAdSenseSourcesSuccessCallback(nonAdSenseSourcesListener);
        Consumer dispatcher2 = new CallbackDispatcher(4, nasUtils);
        NoOpErrorCallback noOpErrorCallback = NoOpErrorCallback.INSTANCE;
        // NonAdSenseSourcesListener has only a success method, so this class never calls it on
        // failure.
        sourcesNonAdSenseDisposable = single.subscribe(dispatcher2, new CallbackDispatcher(5, noOpErrorCallback));
    }

    /**
     * Disposing stops the latest fetchSources result from reaching its handlers; a null field
     * means no request was started.
     */
    public final void cancelFetchSources() {
        Disposable disposable = sourcesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Disposes only the latest non-AdSense subscription, because each call overwrites the field.
     */
    public final void cancelFetchSourcesNonAdSense() {
        Disposable disposable = sourcesNonAdSenseDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Serves LocalInterNews queries. As in fetchLocalNewsHeadlines, the continuation goes to the
     * suspend routine.
     */
    private final void fetchMixedHeadlines(String str, long j, List<String> list, HeadlinesListener headlinesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MixedHeadlinesFetchSuspendKt.fetchMixedHeadlines(list, str, j, headlinesListener, continuation));
        } else {
            headlinesListener.onConnectionError();
        }
    }
}
