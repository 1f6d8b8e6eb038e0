/*
 * Inflates fragment_help.xml and keeps its help text view and its back control, which is a
 * TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/fragment_help.xml.
public final class FragmentHelpBinding {
    public final View root;
    public final TextView tvHelp;
    public final TextView btnBack;

    private FragmentHelpBinding(View rootView) {
        root = rootView;
        tvHelp = (TextView) rootView.findViewById(R.id.tvHelp);
        btnBack = (TextView) rootView.findViewById(R.id.btnBack);
    }

    /**
     * The inflated root is detached from any parent, and its layout_ attributes are ignored.
     */
    public static FragmentHelpBinding inflate(LayoutInflater inflater) {
        return new FragmentHelpBinding(inflater.inflate(R.layout.fragment_help, null, false));
    }
}
