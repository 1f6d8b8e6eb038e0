/*
 * Tests the path that fetches, filters and shows the releases. Most tests run against a local HTTP
 * server serving TestSupport.SERVER_DATA and stop it in a finally block, even when an assertion
 * fails. The network country is set through Robolectric's TelephonyManager shadow. The first test
 * clicks through the running app; the others build StartVM directly from the application's fields,
 * feed JSON to ReleasesResponseListener through a hand-made Continuation, or run
 * FetchConfigCoroutine.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppItem;
import app.data.ErrorKind;
import app.data.ErrorResult;
import app.data.FetchConfigCoroutine;
import app.data.Result;
import app.data.SuccessResult;
import app.remote.ReleasesResponseListener;
import base.BaseApplication;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import lists.ListLoadState;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import states.UiState;

@RunWith(RobolectricTestRunner.class)
public class ReleasesTest {
    /**
     * Sets the country on the shadow of the application's TelephonyManager, so later code in the
     * same test sees it.
     */
    private static void setCountry(String iso) {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkCountryIso(iso);
    }

    @Test
    public void otherAppsAreFetchedFilteredAndShown() throws Exception {
        // With country us, the served data leaves a single item, Daily Tones.
        setCountry("us");
        HttpServer server = TestSupport.startServer(TestSupport.SERVER_DATA);
        try {
            MainActivity activity = TestSupport.startApp();
            View secondary = activity.findViewById(R.id.secondaryButton);
            // The button becomes visible only after a successful fetch, so the click waits for it;
            // clicking earlier would hit a hidden view.
            TestSupport.waitFor(() -> secondary.getVisibility() == View.VISIBLE);
            secondary.performClick();
            TestSupport.idle();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals(1, list.getChildCount());
            View item = list.getChildAt(0);
            assertEquals("Daily Tones", ((TextView) item.findViewById(R.id.item_title)).getText().toString());
            assertEquals("A new tone every day.", ((TextView) item.findViewById(R.id.item_description)).getText().toString());
            item.performClick();
            // The row's tap starts an ACTION_VIEW intent for its package's store page; Robolectric
            // records it rather than opening it.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.daily_tones", store.getDataString());
            // The screen's back button returns to the start destination of the nav graph hosted in
            // R.id.content.
            activity.findViewById(R.id.btnBack).performClick();
            TestSupport.idle();
            assertEquals(R.id.startFragment, Navigation.findNavController(activity, R.id.content).getCurrentDestination().getId());
        } finally {
            server.stop(0);
        }
    }

    /** Titles StartVM publishes for the served releases, seen from the given network country. */
    private static List<String> shownFrom(String country) throws Exception {
        setCountry(country);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // A fresh StartVM built from the application's fields fetches again, with the country just
        // set, without any activity.
        StartVM startVM = new StartVM(app.settings, app.mediaStore, app.fileSource, app.contextHolder, app.soundEffects, app.clipboard);
        // isReady turns true only after a successful fetch, so listState holds the filtered items
        // by then.
        TestSupport.waitFor(() -> ((UiState) startVM.uiState.getValue()).isReady());
        List<String> titles = new ArrayList<>();
        for (AppItem item : ((ListLoadState) startVM.listState.getValue()).items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void onlyOnlineAppsNotDeniedForTheCountryAreKept() throws Exception {
        HttpServer server = TestSupport.startServer(TestSupport.SERVER_DATA);
        try {
            // gb keeps only Daily Tones; fr and an empty country keep both items, in that order.
            assertEquals(List.of("Daily Tones"), shownFrom("gb"));
            assertEquals(List.of("Daily Tones", "Alarm Sounds"), shownFrom("fr"));
            assertEquals(List.of("Daily Tones", "Alarm Sounds"), shownFrom(""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedRequestLeavesTheSecondaryButtonHidden() throws Exception {
        // No server is started, so the request fails: StartVM records REQUEST_FAILED, stays not
        // ready, and the secondary button stays GONE.
        MainActivity activity = TestSupport.startApp();
        StartVM startVM = (StartVM) activity.startVm.getValue();
        TestSupport.waitFor(() -> ((UiState) startVM.uiState.getValue()).getError() != null);
        assertEquals(ErrorKind.REQUEST_FAILED, ((UiState) startVM.uiState.getValue()).getError());
        assertFalse(((UiState) startVM.uiState.getValue()).isReady());
        assertEquals(View.GONE, activity.findViewById(R.id.secondaryButton).getVisibility());
    }

    private static Result parse(String json) throws Exception {
        // A one-slot array lets the anonymous Continuation pass its value out, because Java inner
        // classes may capture only effectively final locals.
        Object[] result = new Object[1];
        // The test relies on onResponse resuming the continuation before it returns, so result[0]
        // is already set when parse reads it.
        new ReleasesResponseListener(new ArrayList<>(), new Continuation<Result>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        }).onResponse(new JSONArray(json));
        return (Result) result[0];
    }

    @Test
    public void theListenerReportsEmptyAndMalformedReleases() throws Exception {
        // An empty array gives EMPTY_DATA; a non-object element, or an object missing fields,
        // gives JSON_EXCEPTION.
        assertEquals(new ErrorResult(ErrorKind.EMPTY_DATA), parse("[]"));
        assertEquals(new ErrorResult(ErrorKind.JSON_EXCEPTION), parse("[1]"));
        assertEquals(new ErrorResult(ErrorKind.JSON_EXCEPTION), parse("[{\"is_online\": true}]"));
        // The listener keeps an item whose is_online is false and copies every field, empty
        // strings included.
        SuccessResult parsed = (SuccessResult) parse("[{\"is_online\": false, \"android_package\": \"p\", \"title\": \"t\","
                + " \"description\": \"d\", \"thumb\": \"\", \"image\": \"\", \"deny_country\": \"de\"}]");
        // The single parsed item gets id 1.
        assertEquals(new AppItem(1, false, "p", "t", "d", "", "", "de"), parsed.getData().get(0));
    }

    @Test
    public void theConfigDocumentIsFetchedFromTheServer() throws Exception {
        HttpServer server = TestSupport.startServer(TestSupport.SERVER_DATA);
        try {
            BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
            // The raw Continuation cast lets the Java lambda call the suspend invoke, and the
            // awaited value is cast to SuccessResult.
            Object result = TestSupport.await((scope, continuation) ->
                    new FetchConfigCoroutine(app.dataSource.getRepository()).invoke((Continuation) continuation));
            // The first config entry names this app's own package.
            assertEquals("com.privarix.ranat_hazina_offline", ((SuccessResult) result).getData().get(0).getAndroidPackage());
        } finally {
            server.stop(0);
        }
    }
}
