/*
 * Bridges the activity result API to the view model. It keeps the activity and looks up its view
 * model anew on each result.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.privarix.ranat_hazina_offline.ui.MainActivity;

/** Stores the storage permission answer in MainVM's isPlayingState. */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final MainActivity activity;

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        activity.getMainVm().isPlayingState.setValue(granted);
    }
}
