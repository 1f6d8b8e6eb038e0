/*
 * Looks up the player control views once, so callers read fields instead of repeating
 * findViewById.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.privarix.ranat_hazina_offline.R;

// Player controls of res/layout/activity_main.xml.
public final class ControlsBinding {
    public final LinearLayout row;
    public final TextView subtitle;
    public final SeekBar seekBar;
    public final TextView repeat;
    public final TextView fastRewind;
    public final TextView playPause;
    public final TextView fastForward;
    public final TextView speed;
    public final TextView share;

    /**
     * Each lookup is cast without a null check. An id missing from the tree leaves that field
     * null, while a view of another class throws ClassCastException here.
     */
    private ControlsBinding(View rootView) {
        row = (LinearLayout) rootView.findViewById(R.id.controls_row);
        subtitle = (TextView) rootView.findViewById(R.id.subtitle);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        repeat = (TextView) rootView.findViewById(R.id.repeat);
        fastRewind = (TextView) rootView.findViewById(R.id.fastRewind);
        playPause = (TextView) rootView.findViewById(R.id.playPause);
        fastForward = (TextView) rootView.findViewById(R.id.fastForward);
        speed = (TextView) rootView.findViewById(R.id.speed);
        share = (TextView) rootView.findViewById(R.id.share);
    }

    /**
     * Binds to an already inflated root rather than inflating. MainBinding passes the activity's
     * root, so these ids are searched for throughout that tree.
     */
    public static ControlsBinding bind(View root) {
        return new ControlsBinding(root);
    }
}
