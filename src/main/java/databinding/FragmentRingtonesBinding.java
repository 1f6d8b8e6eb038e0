/*
 * Inflates fragment_ringtones.xml for the ringtones screen and keeps its add button and list. The
 * root is exposed only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/fragment_ringtones.xml.
public final class FragmentRingtonesBinding {
    /**
     * This field is private, unlike the public root of the About, Help and Releases bindings, so
     * callers reach the view through getRoot().
     */
    private final View root;
    public final TextView addButton;
    public final RecyclerView recyclerView;

    private FragmentRingtonesBinding(View rootView) {
        root = rootView;
        addButton = (TextView) rootView.findViewById(R.id.addButton);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
    }

    public static FragmentRingtonesBinding inflate(LayoutInflater inflater) {
        return new FragmentRingtonesBinding(inflater.inflate(R.layout.fragment_ringtones, null, false));
    }

    public View getRoot() {
        return root;
    }
}
