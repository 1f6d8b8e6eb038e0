/*
 * Inflates activity_main.xml and splits it into the fragment container and the player controls
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/activity_main.xml.
public final class MainBinding {
    public final LinearLayout root;
    public final FragmentContainerView content;
    public final ControlsBinding controls;

    private MainBinding(View rootView) {
        root = (LinearLayout) rootView;
        content = (FragmentContainerView) rootView.findViewById(R.id.content);
        // The controls are bound against the same root, so ControlsBinding searches the whole
        // activity layout for its ids.
        controls = ControlsBinding.bind(rootView);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
