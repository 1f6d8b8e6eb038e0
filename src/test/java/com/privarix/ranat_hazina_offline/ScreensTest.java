/*
 * Robolectric tests that start MainActivity through TestSupport, tap a start-screen button and run
 * the main looper, then check the navigation destination, the texts in the activity window or a
 * dialog window, the intents the activity started, and values in the main view model. Each click
 * is followed by TestSupport.idle, so that navigation and posted work finish before the checks.
 * The destination and dialog helpers read the nav host in R.id.content, so every screen check
 * passes through that one container. The last test calls AboutFragment.showLines directly on new
 * views, with no activity.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;

import actions.ClickAction;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.privarix.ranat_hazina_offline.ui.about.AboutFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Returns the id of the nav controller's current destination in R.id.content, so it can be
     * compared with R.id destination ids such as R.id.aboutFragment.
     */
    private static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.content).getCurrentDestination().getId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Starts the app, taps the given button and idles the main looper, so the navigation that the
     * click starts is complete before the caller checks it.
     */
    private static MainActivity open(int button) {
        MainActivity activity = TestSupport.startApp();
        activity.findViewById(button).performClick();
        TestSupport.idle();
        return activity;
    }

    private static Dialog dialog(MainActivity activity) {
        // Takes the fragment at index 1 of the nav host's child fragments and casts it to
        // DialogFragment. With fewer than two children, get throws IndexOutOfBoundsException, and
        // a fragment of another type throws ClassCastException.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().getFragments().get(1)).requireDialog();
    }

    @Test
    public void aboutShowsTheAppItsSectionsAndItsLink() {
        MainActivity activity = open(R.id.aboutButton);
        assertEquals(R.id.aboutFragment, destination(activity));
        assertEquals("Ringtones\nVersion 1.6", text(activity.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("Contact: the developer.\nWrite to us with any question.", text(activity.getWindow().getDecorView(), R.id.tvContact));
        assertEquals("Copyright: all rights reserved.\nTones are generated samples.", text(activity.getWindow().getDecorView(), R.id.tvCopyright));
        // The expected link is built from the package name at run time, so this check follows the
        // application id rather than a fixed string.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), text(activity.getWindow().getDecorView(), R.id.tvUrl));
        View logo = activity.findViewById(R.id.containerLogo);
        assertTrue(logo.getElevation() > 0);
        // Advances the main looper clock by one second so that work posted with delays of up to 1
        // s runs; the logo alpha must be exactly 1 after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, logo.getAlpha(), 0f);

        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idle();
        assertEquals(R.id.startFragment, destination(activity));
        // One opening tap and one back press give a tick of 2, so each of these steps counts once.
        assertEquals(2, activity.getMainVm().tick.getValue());
        assertEquals(ClickAction.BACK, activity.getMainVm().positionHolder.getValue());
    }

    @Test
    public void helpShowsItsTextAndGoesBack() {
        MainActivity activity = open(R.id.helpButton);
        assertEquals(R.id.helpFragment, destination(activity));
        assertEquals("Tap Play to open the ringtone list.\nTap Play on a ringtone to hear it."
                + " Tap the ringtone to save it for calls, notifications or alarms.",
                text(activity.getWindow().getDecorView(), R.id.tvHelp));
        activity.findViewById(R.id.btnBack).performClick();
        TestSupport.idle();
        assertEquals(R.id.startFragment, destination(activity));
        activity.findViewById(R.id.helpButton).performClick();
        TestSupport.idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idle();
        assertEquals(R.id.startFragment, destination(activity));
        // Four steps give 4: the opening tap, btnBack, a second tap on Help, and a system back.
        assertEquals(4, activity.getMainVm().tick.getValue());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity activity = open(R.id.shareButton);
        assertEquals(R.id.shareDialog, destination(activity));
        // The dialog's texts are in its own window, so they are looked up from the dialog's decor
        // view and not from the activity's.
        View root = dialog(activity).getWindow().getDecorView();
        assertEquals("Share the app", text(root, R.id.titleText));
        assertEquals("Share the app with your friends.\nThey'll enjoy these tones too.", text(root, R.id.messageText));
        root.findViewById(R.id.positiveButton).performClick();
        TestSupport.idle();
        // getNextStartedActivity removes the recorded intent and returns it. Its action is checked
        // as ACTION_SEND directly, so the intent must not be wrapped in another one.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(R.id.startFragment, destination(activity));

        activity.findViewById(R.id.shareButton).performClick();
        TestSupport.idle();
        // On the second opening, the negative button closes the dialog without a recorded intent
        // and sets positionHolder to BACK.
        dialog(activity).findViewById(R.id.negativeButton).performClick();
        TestSupport.idle();
        assertEquals(R.id.startFragment, destination(activity));
        assertEquals(ClickAction.BACK, activity.getMainVm().positionHolder.getValue());
    }

    @Test
    public void reviewOpensTheStorePage() {
        MainActivity activity = open(R.id.reviewButton);
        assertEquals(R.id.reviewDialog, destination(activity));
        View root = dialog(activity).getWindow().getDecorView();
        assertEquals("Enjoying the app?", text(root, R.id.titleText));
        assertEquals("Later", text(root, R.id.negativeText));
        root.findViewById(R.id.positiveButton).performClick();
        TestSupport.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(R.id.startFragment, destination(activity));
        // The positive button on the review dialog leaves CLICK in positionHolder, while
        // cancelling the share dialog leaves BACK.
        assertEquals(ClickAction.CLICK, activity.getMainVm().positionHolder.getValue());
    }

    @Test
    public void backOnTheStartScreenLeavesTheApp() {
        MainActivity activity = TestSupport.startApp();
        assertFalse(activity.isFinishing());
        // No idle is needed here: a back press on the start destination finishes the activity at
        // once.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankEntriesBreakLinesAndAnEmptyListHidesTheSection() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        LinearLayout section = new LinearLayout(RuntimeEnvironment.getApplication());
        section.setVisibility(View.GONE);
        // Worked example: for "Mail us", "", "Rate us", "!" the text becomes "Mail us\nRate us!".
        // The blank entry turns into a line break, the other entries are joined with nothing
        // between them, and the hidden section is made visible.
        AboutFragment.showLines(text, section, List.of("Mail us", "", "Rate us", "!"));
        assertEquals("Mail us\nRate us!", text.getText().toString());
        assertEquals(View.VISIBLE, section.getVisibility());
        // An empty list hides the section again and leaves the text as it was.
        AboutFragment.showLines(text, section, List.of());
        assertEquals(View.GONE, section.getVisibility());
        assertEquals("Mail us\nRate us!", text.getText().toString());
    }
}
