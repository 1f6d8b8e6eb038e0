/*
 * Inflates dialog_permission.xml and holds the permission dialog's title, its message and two
 * buttons. Each button is a LinearLayout whose text lives in a separate TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/dialog_permission.xml.
public final class PermissionDialogBinding {
    /**
     * Kept private and read through getRoot().
     */
    private final View root;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout negativeButton;
    public final TextView negativeButtonText;
    public final LinearLayout positiveButton;
    public final TextView positiveButtonText;

    /**
     * The casts are unchecked: a missing id gives a null field, and a view of the wrong class
     * gives a ClassCastException.
     */
    private PermissionDialogBinding(View rootView) {
        root = rootView;
        titleView = (TextView) rootView.findViewById(R.id.titleView);
        messageView = (TextView) rootView.findViewById(R.id.messageView);
        negativeButton = (LinearLayout) rootView.findViewById(R.id.negativeButton);
        negativeButtonText = (TextView) rootView.findViewById(R.id.negativeButtonText);
        positiveButton = (LinearLayout) rootView.findViewById(R.id.positiveButton);
        positiveButtonText = (TextView) rootView.findViewById(R.id.positiveButtonText);
    }

    /**
     * ViewBindingLambda uses this for n 11, 12 and any other unlisted number.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return new PermissionDialogBinding(inflater.inflate(R.layout.dialog_permission, null, false));
    }

    public View getRoot() {
        return root;
    }
}
