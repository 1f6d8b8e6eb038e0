// Stand-in for the media player library's audio focus manager, playing sound with android.media.MediaPlayer.
package exo;

import android.media.AudioManager;

public final class FocusManager {
    public PlayerImpl control;
    private final AudioManager audio;
    private final AudioManager.OnAudioFocusChangeListener onChange = c -> {
        // Every focus loss pauses here, even a duckable one, and regaining focus never resumes
        // playback, unlike the library.
        if (c < 0 && control != null) control.updatePlayWhenReady(-1, 2, false);
    };

    public FocusManager(android.content.Context context, PlayerImpl control) {
        audio = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        this.control = control;
    }

    public void abandon() { audio.abandonAudioFocus(onChange); }

    /** 1: may play, -1: must not. */
    public int update(int state, boolean playWhenReady) {
        if (state == 1) abandon();
        return playWhenReady && (state == 1 || audio.requestAudioFocus(onChange, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ? 1 : -1;
    }
}
