/*
 * Inflates dialog_ringtone.xml: a title, a radio group with notification and alarm choices, and a
 * save button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.privarix.ranat_hazina_offline.R;

// View binding for res/layout/dialog_ringtone.xml.
public final class RingtoneDialogBinding {
    private final View root;
    /**
     * ObserveDialogState writes each emitted ringtone's title here.
     */
    public final TextView titleView;
    public final RadioGroup radioGroup;
    public final RadioButton radioNotifications;
    public final RadioButton radioAlarms;
    /**
     * ObserveDialogState replaces its click listener for every emitted ringtone.
     */
    public final TextView saveButton;

    private RingtoneDialogBinding(View rootView) {
        root = rootView;
        titleView = (TextView) rootView.findViewById(R.id.titleView);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        radioNotifications = (RadioButton) rootView.findViewById(R.id.radioNotifications);
        radioAlarms = (RadioButton) rootView.findViewById(R.id.radioAlarms);
        saveButton = (TextView) rootView.findViewById(R.id.saveButton);
    }

    /**
     * Inflated detached from any parent, so the dialog places the root itself.
     */
    public static RingtoneDialogBinding inflate(LayoutInflater inflater) {
        return new RingtoneDialogBinding(inflater.inflate(R.layout.dialog_ringtone, null, false));
    }

    public View getRoot() {
        return root;
    }
}
