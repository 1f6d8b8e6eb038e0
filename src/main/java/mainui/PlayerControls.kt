/*
 * Wires MainActivity's player bar to its player. The click handler maps a control index to a seek,
 * a play/pause toggle, a share or a speed step. The event listener keeps the play/pause label and
 * StartVM's ringtone rows in step with player events. The lazy initializer yields either the view
 * binding or a seek-bar updater. The click handler and the updater look up activity.exoPlayer on
 * every run and skip player work while it is null.
 */
package mainui

import android.view.View
import com.privarix.ranat_hazina_offline.R
import com.privarix.ranat_hazina_offline.ui.MainActivity
import com.privarix.ranat_hazina_offline.ui.start.StartVM
import databinding.MainBinding
import dialogs.ShareActionListener
import exo.AudioPlayer
import exo.PlayerImpl
import media.PlayerFlags

/** Player bar controls: 0 repeat, 1 forward 5 s, 2 rewind 5 s, 3 play/pause, 4 share, 5 speed. */
class ControlClickListener(private val activity: MainActivity, private val control: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks do nothing while the activity holds no player.
        val player = activity.exoPlayer as PlayerImpl? ?: return
        when (control) {
            0 -> activity.updateRepeatButton(player.repeatMode == 0)
            // Clamped to the duration: at 18000 of 20000 ms, a forward seek lands on 20000 rather
            // than 23000.
            1 -> player.seekTo(0, minOf(player.currentPosition + 5000L, player.duration))
            // Floored at zero: at 3000 ms, a rewind lands on 0 rather than -2000.
            2 -> player.seekTo(0, maxOf(player.currentPosition - 5000L, 0L))
            3 -> if (player.isPlaying) player.pause() else player.play()
            4 -> activity.startActivity(ShareActionListener.shareIntent(activity))
            else -> {
                // Steps by 0.5 up to 2.0, then wraps to 0.5, so from 1.0 the clicks give 1.5, 2.0,
                // 0.5 and back to 1.0.
                activity.playbackSpeed = if (activity.playbackSpeed >= 2.0f) 0.5f else activity.playbackSpeed + 0.5f
                player.setSpeed(activity.playbackSpeed)
                activity.updateSpeedLabel()
            }
        }
    }
}

/** Player events move the controls; when playback ends or stops every ringtone is idle again. */
class PlayerEventListener(private val activity: MainActivity) : AudioPlayer.Listener {
    override fun onEvents(player: AudioPlayer, flags: PlayerFlags) {
        val impl = player as PlayerImpl
        activity.getBinding().controls.playPause.setText(if (impl.isPlaying) R.string.player_pause else R.string.player_play)
        // && binds tighter than ||, so event 10 alone resets the rows, while event 4 resets them
        // only when the state is 1 or 4.
        if (flags.contains(4) && impl.playbackInfo.state.let { it == 1 || it == 4 } || flags.contains(10)) {
            (activity.startVm.value as StartVM).resetItems()
        }
    }
}

/** 0: the activity's binding; 1: the progress runnable that moves the seek bar with the player. */
class ActivityLazyInit(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) MainBinding.inflate(activity.layoutInflater) else object : Runnable {
        override fun run() {
            val player = activity.exoPlayer as PlayerImpl?
            if (player != null) {
                activity.getBinding().controls.seekBar.max = player.duration.toInt()
                activity.getBinding().controls.seekBar.progress = player.currentPosition.toInt()
            }
            // Reposts itself every 500 ms whether or not a player exists, so a single post keeps
            // it running.
            activity.handler.postDelayed(this, 500L)
        }
    }
}
