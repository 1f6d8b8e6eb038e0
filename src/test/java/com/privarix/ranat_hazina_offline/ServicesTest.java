/*
 * Robolectric tests of the work behind the screens: the click sound and the stored sound-effects
 * flag, the time-in-app counter in the "settings" SharedPreferences, messages shown as toasts, and
 * the banner and ad session. The ad classes come from the stubs, so the banner's state string and
 * the interstitial counter can be read directly. Suspend functions are called from Java through
 * TestSupport.await.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import ads.BannerAd;
import app.start.coroutines.StartFlagUpdaterKt;
import base.BaseApplication;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import java.time.Duration;

import kotlin.coroutines.Continuation;

import messages.ResultMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import states.UiState;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static SharedPreferences preferences() {
        // Opens the same "settings" file the app writes to. Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @Test
    public void aClickPlaysItsSoundOnlyWithSoundEffectsOn() throws Exception {
        MainActivity activity = TestSupport.startApp();
        activity.findViewById(R.id.aboutButton).performClick();
        TestSupport.idle();
        // Because TestSupport.launch gives every sound a length of 20 s, the click sound is still
        // playing after idle.
        assertTrue(activity.mediaPlayer.isPlaying());

        StartVM startVM = (StartVM) activity.startVm.getValue();
        // The Kotlin suspend function is called with the raw Continuation. TestSupport.await runs
        // it off the main thread while it keeps running the main looper.
        TestSupport.await((scope, continuation) -> StartFlagUpdaterKt.updateSoundEffectsFlag(startVM, false, (Continuation) continuation));
        TestSupport.idle();
        assertFalse(((UiState) startVM.uiState.getValue()).getSoundEffects());
        assertFalse(preferences().getBoolean("KEY_USE_SOUND_EFFECTS", true));

        // A new activity reads the saved false flag, so its click creates no player and
        // mediaPlayer stays null.
        MainActivity quiet = TestSupport.startApp();
        quiet.findViewById(R.id.helpButton).performClick();
        TestSupport.idle();
        assertNull(quiet.mediaPlayer);
        assertFalse(((UiState) ((StartVM) quiet.startVm.getValue()).uiState.getValue()).getSoundEffects());
    }

    @Test
    public void timeInAppGrowsWhileResumedAndANegativeTimeResetsIt() throws Exception {
        TestSupport.startApp();
        // Moves the main looper clock on by 3 s while the activity is resumed; the stored value
        // must then be at least 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(preferences().getLong("KEY_TIME_IN_APP", 0) >= 2000);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // A negative amount resets the counter: the call returns 0 and stores 0.
        assertEquals(0L, TestSupport.await((scope, continuation) -> app.timeInAppUseCase.updateTimeInApp(-5, (Continuation) continuation)));
        assertEquals(0L, preferences().getLong("KEY_TIME_IN_APP", -1));
    }

    @Test
    public void messagesShowAsToasts() {
        MainActivity activity = TestSupport.startApp();
        TestSupport.idle();
        // This test starts no server, so the configuration load fails and its message is the
        // latest toast.
        assertEquals("could not load the configuration", ShadowToast.getTextOfLatestToast());
        activity.getMainVm().setAction(new ResultMessage("saved"));
        TestSupport.idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // Identity comparison: the activity keeps the very toast object it last showed.
        assertTrue(activity.toast == ShadowToast.getLatestToast());
    }

    @Test
    public void theBannerFollowsTheActivityAndEveryFifthTickGoesToTheAdSession() {
        ActivityController<MainActivity> controller = TestSupport.launch();
        // The holder's banner is cast to the stub BannerAd so that its lifecycle state can be
        // read.
        BannerAd banner = (BannerAd) controller.get().bannerHolder.banner;
        assertEquals("resumed", banner.state);
        MainVM mainVM = controller.get().getMainVm();
        // Five ticks must lead to exactly one shown ad in the ad session.
        for (int i = 0; i < 5; i++) {
            mainVM.incrementTick();
        }
        TestSupport.idle();
        assertEquals(1, mainVM.adSession.shown);
        controller.pause();
        assertEquals("paused", banner.state);
        // stop comes before destroy, as in the activity lifecycle.
        controller.stop().destroy();
        assertEquals("destroyed", banner.state);
    }
}
