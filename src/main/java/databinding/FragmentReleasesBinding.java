/*
 * Inflates fragment_releases.xml and keeps its RecyclerView list and its TextView back control for
 * the releases screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/fragment_releases.xml.
public final class FragmentReleasesBinding {
    public final View root;
    public final TextView btnBack;
    public final RecyclerView recyclerView;

    /**
     * The casts are unchecked: an id absent from the layout leaves btnBack or recyclerView null.
     */
    private FragmentReleasesBinding(View rootView) {
        root = rootView;
        btnBack = (TextView) rootView.findViewById(R.id.btnBack);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
    }

    public static FragmentReleasesBinding inflate(LayoutInflater inflater) {
        return new FragmentReleasesBinding(inflater.inflate(R.layout.fragment_releases, null, false));
    }
}
