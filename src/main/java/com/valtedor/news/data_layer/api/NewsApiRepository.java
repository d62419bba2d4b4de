package com.valtedor.news.data_layer.api;

import b3.MenuNameResolver;
import com.valtedor.news.security.RawValues;
import n9.PreferenceUtil;
import p9.AuthRequestFactory;
import app.news.NewsQuery;
import app.news.NewsScope;
import z2.AppContext;

import java.util.List;

import nl.sentongo.burundi_newspapers.R;

/**
 * Every disposable is held in one static field per request kind, so a second request of the same
 * kind overwrites the earlier handle, and only the latest one can be cancelled.
 */
public final class NewsApiRepository {
    static pa.b_2 headlinesDisposable;
    public static final NewsApiRepository INSTANCE = new NewsApiRepository();
    private static final db.d_2 backendApiLazy = new db.i_2(BackendApiProvider.INSTANCE);
    private static pa.b_2 sourcesNonAdSenseDisposable;
    private static pa.b_2 sourcesDisposable;
    private static pa.b_2 userDisposable;
    private static pa.b_2 userDeleteDisposable;

    private NewsApiRepository() {
    }

    final BackendApi getBackendApi() {
        return (BackendApi) ((db.i_2) backendApiLazy).a();
    }

    private static final void userInitiateCallback0(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void userDeleteCallback0(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesCallback0(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesNonAdSenseCallback2(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserDelete0(nb.l_2 function1, Object obj) {
        userDeleteCallback0(function1, obj);
    }

    private static final void userDeleteCallback1(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesCallback1(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void userInitiateCallback2(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesCallback2(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserDelete2(nb.l_2 function1, Object obj) {
        userDeleteCallback2(function1, obj);
    }

    private static final void userDeleteCallback2(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserDelete1(nb.l_2 function1, Object obj) {
        userDeleteCallback1(function1, obj);
    }

    private static final void userInitiateCallback1(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesNonAdSenseCallback0(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void fetchSourcesNonAdSenseCallback1(nb.l_2 function1, Object obj) {
        function1.invoke(obj);
    }

    public static void dispatchUserInitiate0(nb.l_2 function1, Object obj) {
        userInitiateCallback0(function1, obj);
    }

    /**
     * A connection check runs first, and when it fails only onConnectionError is called and no
     * request is made.
     */
    public final void userInitiate(UserInitiateListener userListener) {
        if (!MenuNameResolver.isConnected(AppContext.getContext())) {
            userListener.onConnectionError();
            return;
        }
        String string = AppContext.getApplicationContext().getResources().getString(R.string.app_name);
        RawValues rawValues = RawValues.INSTANCE;
        String str = (String) RawValues.NEWS_API_KEY.getValue();
        UserInitiateRequest userInitiateRequest = new UserInitiateRequest("Android", string, "com.example.newsapp", "bi", str);
        // The request is subscribed on one scheduler and observed on another, and the callbacks
        // below then run on the observing one.
        xa.f_2 source = getBackendApi().userInitiate("bi", userInitiateRequest).e(bb.e_2.a).a(oa.c_2.a());
        FormControlHandler formControlHandler = new FormControlHandler(userListener);
        // Index 6 wraps the per-item step applied before the subscriber, while 7 and 8 are the
        // success and error branches given to the subscription.
        ra.a_2 dispatcher = new CallbackDispatcher(6, formControlHandler);
        ma.b_2 single = new xa.c_2(source, dispatcher);
        UserInitiateSuccessHandler successHandler = new UserInitiateSuccessHandler(userListener);
        ra.a_2 dispatcher2 = new CallbackDispatcher(7, successHandler);
        UserInitiateErrorHandler errorHandler = new UserInitiateErrorHandler(userListener);
        ra.a_2 dispatcher3 = new CallbackDispatcher(8, errorHandler);
        userDisposable = single.b(dispatcher2, dispatcher3);
    }

    public static void dispatchFetchSources2(nb.l_2 function1, Object obj) {
        fetchSourcesCallback2(function1, obj);
    }

    public static void dispatchFetchSourcesNonAdSense0(nb.l_2 function1, Object obj) {
        fetchSourcesNonAdSenseCallback0(function1, obj);
    }

    public static void dispatchFetchSources0(nb.l_2 function1, Object obj) {
        fetchSourcesCallback0(function1, obj);
    }

    public static void dispatchUserInitiate1(nb.l_2 function1, Object obj) {
        userInitiateCallback1(function1, obj);
    }

    public static void dispatchFetchSources1(nb.l_2 function1, Object obj) {
        fetchSourcesCallback1(function1, obj);
    }

    public static void dispatchFetchSourcesNonAdSense1(nb.l_2 function1, Object obj) {
        fetchSourcesNonAdSenseCallback1(function1, obj);
    }

    public static void dispatchFetchSourcesNonAdSense2(nb.l_2 function1, Object obj) {
        fetchSourcesNonAdSenseCallback2(function1, obj);
    }

    public static void dispatchUserInitiate2(nb.l_2 function1, Object obj) {
        userInitiateCallback2(function1, obj);
    }

    private final void fetchLocalHeadlines(String str, long j, List<String> list, HeadlinesListener headlinesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            db.e_2.S(na.a_2.a(hb.k_2.x), new LocalHeadlinesFetchCoroutine(list, str, j, headlinesListener, null));
        } else {
            headlinesListener.onConnectionError();
        }
    }

    /**
     * The request body built here is never sent; the delete call uses a fresh auth request from
     * AuthRequestFactory.
     */
    public final void userDelete(UserDeleteListener userDeleteListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            String string = AppContext.getApplicationContext().getResources().getString(R.string.app_name);
            RawValues rawValues = RawValues.INSTANCE;
            String str = (String) RawValues.NEWS_API_KEY.getValue();
            UserInitiateRequest userInitiateRequest = new UserInitiateRequest("Android", string, "com.example.newsapp", "bi", str);
            xa.f_2 source = getBackendApi().userDelete(AuthRequestFactory.create()).e(bb.e_2.a).a(oa.c_2.a());
            StartDeleteUserAsyncTask startDeleteUserAsyncTask = new StartDeleteUserAsyncTask(userDeleteListener);
            ra.a_2 dispatcher = new CallbackDispatcher(0, startDeleteUserAsyncTask);
            ma.b_2 single = new xa.c_2(source, dispatcher);
            StartDeleteUserAsyncTask2 startDeleteUserAsyncTask2 = new StartDeleteUserAsyncTask2(userDeleteListener);
            ra.a_2 dispatcher2 = new CallbackDispatcher(1, startDeleteUserAsyncTask2);
            UserDeleteErrorHandler errorHandler = new UserDeleteErrorHandler(userDeleteListener);
            ra.a_2 dispatcher3 = new CallbackDispatcher(2, errorHandler);
            userDeleteDisposable = single.b(dispatcher2, dispatcher3);
            return;
        }
        userDeleteListener.onConnectionError();
    }

    public final void fetchSources(SourcesListener sourcesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            xa.f_2 source = getBackendApi().fetchSources("bi", AuthRequestFactory.create()).e(bb.e_2.a).a(oa.c_2.a());
            InputOutputFragment inputOutputFragment = new InputOutputFragment(sourcesListener);
            ra.a_2 dispatcher = new CallbackDispatcher(9, inputOutputFragment);
            ma.b_2 single = new xa.c_2(source, dispatcher);
            TopupInstructionsActivity topupInstructionsActivity = new TopupInstructionsActivity(sourcesListener);
            ra.a_2 dispatcher2 = new CallbackDispatcher(10, topupInstructionsActivity);
            FetchSourcesErrorHandler errorHandler = new FetchSourcesErrorHandler(sourcesListener);
            ra.a_2 dispatcher3 = new CallbackDispatcher(11, errorHandler);
            sourcesDisposable = single.b(dispatcher2, dispatcher3);
            return;
        }
        sourcesListener.onConnectionError();
    }

    /**
     * Headlines are fetched only for the list scopes when the list is non-empty, and for
     * LocalSourceNews only when categoryId is non-empty. Every other case returns without calling
     * the listener.
     */
    public final void fetchHeadlines(NewsQuery newsQuery, List<String> list, HeadlinesListener headlinesFetchListener) {
        NewsScope scope = newsQuery.scope;
        if (scope == NewsScope.LocalSourceCategoryNews) {
            return;
        }
        // The content age defaults to 259200000 ms, which is 3 days (3 × 24 × 3600 × 1000).
        long j = PreferenceUtil.preferences.getLong("content_age", 259200000L);
        if (scope == NewsScope.LocalNews) {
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
        if (scope == NewsScope.LocalInterNews) {
            if (list != null && !list.isEmpty()) {
                fetchMixedHeadlines(newsQuery.sourceId, j, list, headlinesFetchListener);
            }
            return;
        }
        if (scope == NewsScope.LocalSourceNews) {
            String categoryId = newsQuery.categoryId;
            if (categoryId == null || categoryId.length() == 0) {
                return;
            }
            fetchLocalNewsHeadlines(categoryId, headlinesFetchListener, j);
        }
    }

    private final void fetchLocalNewsHeadlines(String str, HeadlinesListener headlinesListener, long j) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            db.e_2.S(na.a_2.a(hb.k_2.x), new LocalHeadlinesFetchSuspend(str, j, headlinesListener, null));
        } else {
            headlinesListener.onConnectionError();
        }
    }

    /**
     * Only headlinesDisposable is cancelled here, and that field is not set within this class.
     */
    public final void cancelFetchHeadlines() {
        pa.b_2 disposable = headlinesDisposable;
        if (disposable != null) {
            disposable.a();
        }
    }

    private final void fetchInterHeadlines(String str, long j, List<String> list, HeadlinesListener headlinesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            db.e_2.S(na.a_2.a(hb.k_2.x), new InternationalHeadlinesFetchCoroutine(list, str, j, headlinesListener, null));
        } else {
            headlinesListener.onConnectionError();
        }
    }

    /**
     * Unlike the other fetches, this one makes no connection check and has no connection-error
     * path. Errors go to no-op callbacks, so the listener hears only about success.
     */
    public final void fetchSourcesNonAdSense(NonAdSenseSourcesListener nonAdSenseSourcesListener) {
        xa.f_2 source = getBackendApi().fetchNonAdSenseSources("bi", AuthRequestFactory.create()).e(bb.e_2.a).a(oa.c_2.a());
        IgnoreErrorCallback ignoreErrorCallback = IgnoreErrorCallback.INSTANCE;
        ra.a_2 dispatcher = new CallbackDispatcher(3, ignoreErrorCallback);
        ma.b_2 single = new xa.c_2(source, dispatcher);
        NasUtils nasUtils = new NasUtils(nonAdSenseSourcesListener);
        ra.a_2 dispatcher2 = new CallbackDispatcher(4, nasUtils);
        NoOpErrorCallback noOpErrorCallback = NoOpErrorCallback.INSTANCE;
        sourcesNonAdSenseDisposable = single.b(dispatcher2, new CallbackDispatcher(5, noOpErrorCallback));
    }

    public final void cancelFetchSources() {
        pa.b_2 disposable = sourcesDisposable;
        if (disposable != null) {
            disposable.a();
        }
    }

    public final void cancelFetchSourcesNonAdSense() {
        pa.b_2 disposable = sourcesNonAdSenseDisposable;
        if (disposable != null) {
            disposable.a();
        }
    }

    private final void fetchMixedHeadlines(String str, long j, List<String> list, HeadlinesListener headlinesListener) {
        if (MenuNameResolver.isConnected(AppContext.getContext())) {
            db.e_2.S(na.a_2.a(hb.k_2.x), new MixedHeadlinesFetchSuspend(list, str, j, headlinesListener, null));
        } else {
            headlinesListener.onConnectionError();
        }
    }
}
