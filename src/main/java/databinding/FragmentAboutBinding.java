package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/fragment_about.xml.
public final class FragmentAboutBinding {
    /**
     * Kept as a plain View with no cast, so any root element type in the layout is accepted.
     */
    public final View root;
    public final RelativeLayout containerLogo;
    public final TextView tvTitle;
    public final TextView tvUrl;
    public final LinearLayout containerContact;
    public final TextView tvContact;
    public final LinearLayout containerPrivacy;
    public final TextView tvPrivacy;
    public final LinearLayout containerServices;
    public final TextView tvServices;
    public final LinearLayout containerPermissions;
    public final TextView tvPermissions;
    public final LinearLayout containerCopyright;
    public final TextView tvCopyright;

    /**
     * The findViewById results are cast unchecked. An id absent from the layout leaves its field
     * null rather than failing here, while a view of a different class throws ClassCastException
     * during inflate.
     */
    private FragmentAboutBinding(View rootView) {
        root = rootView;
        containerLogo = (RelativeLayout) rootView.findViewById(R.id.containerLogo);
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvUrl = (TextView) rootView.findViewById(R.id.tvUrl);
        containerContact = (LinearLayout) rootView.findViewById(R.id.containerContact);
        tvContact = (TextView) rootView.findViewById(R.id.tvContact);
        containerPrivacy = (LinearLayout) rootView.findViewById(R.id.containerPrivacy);
        tvPrivacy = (TextView) rootView.findViewById(R.id.tvPrivacy);
        containerServices = (LinearLayout) rootView.findViewById(R.id.containerServices);
        tvServices = (TextView) rootView.findViewById(R.id.tvServices);
        containerPermissions = (LinearLayout) rootView.findViewById(R.id.containerPermissions);
        tvPermissions = (TextView) rootView.findViewById(R.id.tvPermissions);
        containerCopyright = (LinearLayout) rootView.findViewById(R.id.containerCopyright);
        tvCopyright = (TextView) rootView.findViewById(R.id.tvCopyright);
    }

    /**
     * With a null parent and attachToRoot false, the layout root comes back detached and its
     * layout_ attributes are ignored. The caller adds it to a hierarchy itself.
     */
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return new FragmentAboutBinding(inflater.inflate(R.layout.fragment_about, null, false));
    }
}
