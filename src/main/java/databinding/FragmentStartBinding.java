/*
 * Inflates fragment_start.xml and keeps typed references to the start screen's views. These are
 * its logo, its version label, a play button with its own label view, and the secondary, about,
 * help, share and review buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/fragment_start.xml.
public final class FragmentStartBinding {
    /**
     * Typed as NestedScrollView because the layout root is cast to it; any other root element
     * throws ClassCastException on inflate.
     */
    public final NestedScrollView root;
    public final RelativeLayout containerLogo;
    public final TextView versionText;
    public final LinearLayout playButton;
    public final TextView playLabel;
    public final TextView secondaryButton;
    public final TextView aboutButton;
    public final TextView helpButton;
    public final TextView shareButton;
    public final TextView reviewButton;

    private FragmentStartBinding(View rootView) {
        root = (NestedScrollView) rootView;
        containerLogo = (RelativeLayout) rootView.findViewById(R.id.containerLogo);
        versionText = (TextView) rootView.findViewById(R.id.versionText);
        playButton = (LinearLayout) rootView.findViewById(R.id.playButton);
        playLabel = (TextView) rootView.findViewById(R.id.playLabel);
        secondaryButton = (TextView) rootView.findViewById(R.id.secondaryButton);
        aboutButton = (TextView) rootView.findViewById(R.id.aboutButton);
        helpButton = (TextView) rootView.findViewById(R.id.helpButton);
        shareButton = (TextView) rootView.findViewById(R.id.shareButton);
        reviewButton = (TextView) rootView.findViewById(R.id.reviewButton);
    }

    /**
     * No parent is given, so the root comes back unattached, with its layout_ attributes ignored;
     * the caller places it.
     */
    public static FragmentStartBinding inflate(LayoutInflater inflater) {
        return new FragmentStartBinding(inflater.inflate(R.layout.fragment_start, null, false));
    }
}
