// Stand-in for the media player library's message holder, playing sound with android.media.MediaPlayer.
package util;

public final class PooledMessage {
    public android.os.Message message;
    public void send() { message.sendToTarget(); message = null; }
}
