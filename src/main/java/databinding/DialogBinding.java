/*
 * Inflates dialog.xml and keeps typed references to its title, its message and two buttons. Each
 * button is a LinearLayout with its own text view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/dialog.xml.
public final class DialogBinding {
    public final NestedScrollView root;
    public final TextView titleText;
    public final TextView messageText;
    public final LinearLayout negativeButton;
    public final TextView negativeText;
    public final LinearLayout positiveButton;
    public final TextView positiveText;

    private DialogBinding(View rootView) {
        // The layout's root element must itself be a NestedScrollView, or this cast throws.
        root = (NestedScrollView) rootView;
        titleText = (TextView) rootView.findViewById(R.id.titleText);
        messageText = (TextView) rootView.findViewById(R.id.messageText);
        negativeButton = (LinearLayout) rootView.findViewById(R.id.negativeButton);
        negativeText = (TextView) rootView.findViewById(R.id.negativeText);
        positiveButton = (LinearLayout) rootView.findViewById(R.id.positiveButton);
        positiveText = (TextView) rootView.findViewById(R.id.positiveText);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root. The
     * root's layout_ attributes are ignored because there is no parent to generate params from.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        return new DialogBinding(inflater.inflate(R.layout.dialog, null, false));
    }
}
