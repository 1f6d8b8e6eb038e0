/*
 * Tests the bundled ringtone list and the start screen's navigation through the running app. It
 * then runs the ringtone loader of a fresh StartVM over hand-built asset archives to check the
 * error kinds. loadWith writes a one-entry zip, adds it to a new AssetManager and reaches StartVM
 * through a ContextWrapper, so only the asset source differs from the application's dependencies.
 * Every loader case must also leave the play button disabled, by the rule in
 * playButtonWouldEnable.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;
import app.data.AssetsSource;
import app.data.ErrorKind;
import base.BaseApplication;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ringtones.Ringtone;
import ringtones.RingtoneListState;
import ringtones.RingtoneState;
import settings.SettingsStore;
import states.UiState;

@RunWith(RobolectricTestRunner.class)
public class RingtonesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bundledRingtonesAreListedAndPlayOpensThem() throws Exception {
        MainActivity activity = TestSupport.startApp();
        StartVM startVM = (StartVM) activity.startVm.getValue();
        // Waits only for the asset load to end. No server is started here, yet errorKind stays
        // null.
        TestSupport.waitFor(() -> !((UiState) startVM.uiState.getValue()).getLoading());
        UiState uiState = (UiState) startVM.uiState.getValue();
        assertNull(uiState.getErrorKind());
        assertTrue(uiState.getSoundEffects());
        Ringtone first = ((RingtoneListState) startVM.playbackState.getValue()).items.get(0);
        assertEquals(RingtoneState.IDLE, first.state);
        assertEquals(0, first.id);
        // The first row has id 0, starts IDLE and points into the app's assets under ringtones.
        assertEquals("file:///android_asset/ringtones/tone_low.wav", first.uri.toString());

        View playButton = activity.findViewById(R.id.playButton);
        assertTrue(playButton.hasOnClickListeners());
        // Once the load succeeds, the play button has a click listener and no color filter on its
        // background.
        assertNull(playButton.getBackground().getColorFilter());
        assertEquals("Play", ((TextView) activity.findViewById(R.id.playLabel)).getText().toString());
        playButton.performClick();
        TestSupport.idle();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three bundled ringtones, checked in list order: Low, Middle, High.
        assertEquals(3, list.getChildCount());
        String[] titles = {"Low Tone", "Middle Tone", "High Tone"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }

        // addButton on the ringtone screen returns to start, sets mainVM.tick to 1 and leaves BACK
        // in positionHolder.
        activity.findViewById(R.id.addButton).performClick();
        TestSupport.idle();
        MainVM mainVM = activity.getMainVm();
        assertEquals(R.id.startFragment, Navigation.findNavController(activity, R.id.content).getCurrentDestination().getId());
        assertEquals(1, mainVM.tick.getValue());
        assertEquals(ClickAction.BACK, mainVM.positionHolder.getValue());

        activity.findViewById(R.id.playButton).performClick();
        TestSupport.idle();
        // System back also returns to start, and tick becomes 2, so each return from the ringtone
        // screen adds one.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idle();
        assertEquals(R.id.startFragment, Navigation.findNavController(activity, R.id.content).getCurrentDestination().getId());
        assertEquals(2, mainVM.tick.getValue());
    }

    @Test
    public void anEmptyListIsEmptyData() throws Exception {
        // An empty array is EMPTY_DATA, just as for the releases listener.
        assertEquals(ErrorKind.EMPTY_DATA, loadWith("[]"));
    }

    @Test
    public void malformedOrMissingDataIsJsonException() throws Exception {
        // Text with an unclosed array, and an archive with no data/data.json at all, both give
        // JSON_EXCEPTION.
        assertEquals(ErrorKind.JSON_EXCEPTION, loadWith("[{\"file\": \"a.wav\"}"));
        assertEquals(ErrorKind.JSON_EXCEPTION, loadWith(null));
    }

    /** Runs the ringtone loader of a new StartVM over an apk whose data/data.json holds the text (none when null). */
    private ErrorKind loadWith(String json) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // With null, the archive holds only other.txt, so data/data.json is missing rather
            // than empty; String.valueOf writes the text null into other.txt.
            zip.putNextEntry(new ZipEntry(json == null ? "assets/other.txt" : "assets/data/data.json"));
            zip.write(String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Only getAssets is overridden, so AssetsSource gets this archive while every other call
        // reaches the application.
        Context context = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        // All dependencies except the settings store come from the application, so only the asset
        // source varies between cases.
        StartVM startVM = new StartVM(new SettingsStore(new AssetsSource(context)), app.mediaStore, app.fileSource,
                app.contextHolder, app.soundEffects, app.clipboard);
        TestSupport.waitFor(() -> !((UiState) startVM.uiState.getValue()).getLoading());
        // Every case here is a load error, so the play button must stay disabled.
        assertFalse(playButtonWouldEnable((UiState) startVM.uiState.getValue()));
        return ((UiState) startVM.uiState.getValue()).getErrorKind();
    }

    private static boolean playButtonWouldEnable(UiState state) {
        // Enabled only when loading has ended and errorKind is null; the separate error field is
        // not consulted.
        return !state.getLoading() && state.getErrorKind() == null;
    }
}
