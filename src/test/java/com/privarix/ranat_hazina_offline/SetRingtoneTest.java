/*
 * Robolectric tests of saving a ringtone from the list. Before each test, a MediaProvider test
 * provider is registered under MediaStore.AUTHORITY, so the app's inserts land in its rows and
 * files lists. The tests open the list, tap a row, use the dialog that appears, and check the
 * default sound URIs, the copied bytes, the toast and the return to the ringtone list. The last
 * test denies the WRITE_SETTINGS app op, so the tap leads to the settings page for this app
 * instead.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.ranat_hazina_offline.ui.MainActivity;

import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetRingtoneTest {
    /**
     * A new provider is created before every test, so row ids start again and the fail flag is
     * cleared.
     */
    private MediaProvider media;

    @Before
    public void setUp() {
        // Registers the provider under the real media authority, so the app's MediaStore calls
        // reach this object.
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private MainActivity openRingtones() {
        MainActivity activity = TestSupport.startApp();
        activity.findViewById(R.id.playButton).performClick();
        TestSupport.idle();
        return activity;
    }

    private static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.content).getCurrentDestination().getId();
    }

    private static void tapItem(MainActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        TestSupport.idle();
    }

    private static View dialogView(MainActivity activity, int id) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content).getChildFragmentManager().getFragments().get(1);
        return dialog.requireDialog().findViewById(id);
    }

    @Test
    public void savingSetsTheAlarmSoundToACopyOfTheAsset() throws Exception {
        MainActivity activity = openRingtones();
        // Row 1 is the "Middle Tone", whose asset is ringtones/tone_mid.wav.
        tapItem(activity, 1);
        assertEquals(R.id.ringtoneDialog, destination(activity));
        assertEquals("Middle Tone", ((android.widget.TextView) dialogView(activity, R.id.titleView)).getText().toString());
        // The alarm type is chosen before saving, so only TYPE_ALARM is expected to change.
        dialogView(activity, R.id.radioAlarms).performClick();
        dialogView(activity, R.id.saveButton).performClick();
        TestSupport.idle();

        Uri row = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM);
        // The first inserted row gets id 1, so the alarm default must be the external audio URI
        // with 1 appended.
        assertEquals(ContentUrisOf(1), row);
        assertEquals("Ringtones/" + activity.getPackageName(), media.rows.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        try (InputStream asset = activity.getAssets().open("ringtones/tone_mid.wav")) {
            // The saved file must be a byte-for-byte copy of the asset.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(media.files.get(0).toPath()));
        }
        // The phone ringtone must not point at the new row, because only the alarm was chosen.
        assertFalse(ContentUrisOf(1).equals(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)));
        assertEquals(R.id.ringtonesFragment, destination(activity));
        assertEquals("operation completed successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnwritableRowShowsTheErrorAndCloses() throws Exception {
        // The fail flag is set before the app starts, so the save hits an unwritable row. It must
        // still show the error toast and go back to the list.
        media.fail = true;
        MainActivity activity = openRingtones();
        tapItem(activity, 0);
        dialogView(activity, R.id.saveButton).performClick();
        TestSupport.idle();
        assertEquals("operation completed with error", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.ringtonesFragment, destination(activity));
    }

    @Test
    public void withoutWriteSettingsTheDialogOpensTheSettingsForThisApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Denies the WRITE_SETTINGS app op for this app's uid and package. Tapping a row must then
        // open permissionSystemDialog instead of the ringtone dialog.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = openRingtones();
        tapItem(activity, 0);
        assertEquals(R.id.permissionSystemDialog, destination(activity));
        dialogView(activity, R.id.positiveButton).performClick();
        TestSupport.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        // The "package:" data URI points the settings screen at this app only.
        assertEquals("package:" + activity.getPackageName(), intent.getData().toString());
        // A second call returns null, so exactly one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.id.ringtonesFragment, destination(activity));
        // Only checks that positionHolder holds a value, not which one.
        assertTrue(activity.getMainVm().positionHolder.getValue() != null);
    }

    private static Uri ContentUrisOf(long id) {
        // For example, id 1 gives EXTERNAL_CONTENT_URI with "/1" appended, which is the form that
        // RingtoneManager returns.
        return android.content.ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }
}
