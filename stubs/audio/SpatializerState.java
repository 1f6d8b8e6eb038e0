// Stand-in for the media player library's spatializer state, playing sound with android.media.MediaPlayer.
package audio;

public final class SpatializerState { public Object listener, handler, spatializer; }
