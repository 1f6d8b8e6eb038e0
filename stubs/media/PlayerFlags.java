// Stand-in for the media player library's event-id set, playing sound with android.media.MediaPlayer.
package media;

import java.util.BitSet;

public final class PlayerFlags {
    private final BitSet ids;
    PlayerFlags(BitSet ids) { this.ids = ids; }
    public boolean contains(int id) { return id >= 0 && ids.get(id); }

    public static final class Builder {
        private final BitSet ids = new BitSet();
        public void add(int id) { ids.set(id); }
        public PlayerFlags build() { return new PlayerFlags((BitSet) ids.clone()); }
    }
}
