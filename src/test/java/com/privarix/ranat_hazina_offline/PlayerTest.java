/*
 * Robolectric tests that drive the player bar by real clicks on a started MainActivity. preview
 * goes from the start screen to the ringtone list and taps a row's play control. The tests then
 * check the player, StartVM's playbackState, the bar's labels and the seek bar. Main-looper time
 * moves only when a test idles it, so the 500 ms seek-bar updater and the end of playback run
 * exactly then. The last test follows the player's lifetime across pause, stop and destroy.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import exo.PlayerImpl;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ringtones.Ringtone;
import ringtones.RingtoneListState;
import ringtones.RingtoneState;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Idles after each click so navigation and the list's binding finish before the row at that
     * position is looked up.
     */
    private static PlayerImpl preview(MainActivity activity, int position) {
        activity.findViewById(R.id.playButton).performClick();
        TestSupport.idle();
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position).findViewById(R.id.item_play).performClick();
        TestSupport.idle();
        return (PlayerImpl) activity.exoPlayer;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RingtoneState state(MainActivity activity, int index) {
        // Reads StartVM's playbackState rather than the adapter's rows, so it checks what
        // RingtoneAdapter.preview wrote.
        return ((Ringtone) ((RingtoneListState) ((StartVM) activity.startVm.getValue()).playbackState.getValue()).items.get(index)).state;
    }

    @Test
    public void aPreviewPlaysInThePlayerBarWithItsControls() {
        MainActivity activity = TestSupport.startApp();
        // Row 1 is Middle Tone in the bundled list, which is why the subtitle below shows that
        // title.
        PlayerImpl player = preview(activity, 1);
        assertTrue(player.isPlaying());
        assertEquals(RingtoneState.PLAYING, state(activity, 1));
        assertEquals(RingtoneState.IDLE, state(activity, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.controls_row).getVisibility());
        assertEquals("Middle Tone", text(activity, R.id.subtitle));
        assertEquals("Pause", text(activity, R.id.playPause));

        // One second of looper time lets the updater run about twice as playback advances: max
        // becomes the 20000 ms duration and progress at least 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(20000, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 500);

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.item_play).performClick();
        TestSupport.idle();
        // The second tap on row 1's play control went through RingtoneAdapter.preview's pause
        // branch, so the row is IDLE again; the bar's play/pause then restarts the same player.
        assertFalse(player.isPlaying());
        assertEquals(RingtoneState.IDLE, state(activity, 1));
        // No idle between click and check: the label is expected to follow the player at once.
        activity.findViewById(R.id.playPause).performClick();
        assertTrue(player.isPlaying());
        assertEquals("Pause", text(activity, R.id.playPause));
        activity.findViewById(R.id.playPause).performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", text(activity, R.id.playPause));

        // The seek reaches the player only when onStopTrackingTouch runs after setProgress.
        seekBar.setProgress(3000);
        activity.onStopTrackingTouch(seekBar);
        TestSupport.idle();
        assertEquals(3000, player.getCurrentPosition());
        // 3000 plus 5000 gives 8000, well under the 20000 duration, so the clamp is not hit; the
        // rewind returns to 3000, above the zero floor.
        activity.findViewById(R.id.fastForward).performClick();
        TestSupport.idle();
        assertEquals(8000, player.getCurrentPosition());
        activity.findViewById(R.id.fastRewind).performClick();
        TestSupport.idle();
        assertEquals(3000, player.getCurrentPosition());

        // Repeat alternates between modes 0 and 1; the label reads Repeat off while the mode is 1
        // and Repeat while it is 0.
        activity.findViewById(R.id.repeat).performClick();
        assertEquals(1, player.repeatMode);
        assertEquals("Repeat off", text(activity, R.id.repeat));
        activity.findViewById(R.id.repeat).performClick();
        assertEquals(0, player.repeatMode);
        assertEquals("Repeat", text(activity, R.id.repeat));

        // From 1.0, one click shows 1.5; three more give 2.0, 0.5 and 1.0, which is labelled
        // Normal.
        activity.findViewById(R.id.speed).performClick();
        assertEquals("Speed (1.5)", text(activity, R.id.speed));
        activity.findViewById(R.id.speed).performClick();
        activity.findViewById(R.id.speed).performClick();
        activity.findViewById(R.id.speed).performClick();
        assertEquals("Speed (Normal)", text(activity, R.id.speed));

        // Robolectric records the started intent instead of launching it; its text ends with an id
        // query naming this app's own package.
        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }

    @Test
    public void theEndOfPlaybackPutsEveryRingtoneBackToIdle() {
        MainActivity activity = TestSupport.startApp();
        PlayerImpl player = preview(activity, 0);
        assertEquals(RingtoneState.PLAYING, state(activity, 0));
        // Idling 21000 ms lets the preview finish, so the event listener relabels play/pause and
        // returns row 0 to IDLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(21000));
        assertFalse(player.isPlaying());
        assertEquals(RingtoneState.IDLE, state(activity, 0));
        assertEquals("Play", text(activity, R.id.playPause));
    }

    @Test
    public void pauseKeepsThePlayerAndDestroyReleasesIt() {
        ActivityController<MainActivity> controller = TestSupport.launch();
        PlayerImpl player = preview(controller.get(), 2);
        assertTrue(player.isPlaying());
        // Pausing the activity pauses playback but keeps the same player instance; only destroy
        // clears exoPlayer and releases the internal player.
        controller.pause();
        assertFalse(player.isPlaying());
        assertTrue(controller.get().exoPlayer == player);
        controller.stop().destroy();
        assertNull(controller.get().exoPlayer);
        assertTrue(player.internalPlayer.released);
    }
}
