/*
 * Handles both start-screen buttons. Each click first records ClickAction.CLICK on the main view
 * model, then navigates through the fragment's own navigateTo with an action-only direction chosen
 * by the button index.
 */
package start;

import android.view.View;

import actions.ClickAction;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.start.StartFragment;

/** 0: the play button opens the ringtones screen; 1: the secondary button opens the releases screen. */
public final class StartClickListener implements View.OnClickListener {
    public final StartFragment fragment;
    public final int button;

    public StartClickListener(StartFragment fragment, int button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        fragment.getMainViewModel().selectItem(ClickAction.CLICK);
        // Any index other than 0 goes to the releases screen.
        int action = button == 0 ? R.id.action_start_to_ringtones : R.id.action_start_to_releases;
        fragment.navigateTo(NavHostFragment.findNavController(fragment), new ActionOnlyNavDirections(action));
    }
}
