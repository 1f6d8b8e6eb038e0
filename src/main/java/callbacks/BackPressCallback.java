package callbacks;

import actions.ClickAction;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.privarix.ranat_hazina_offline.ui.MainVM;

/**
 * Back key of a screen. 2 About, 3 Help, 4 Releases, 5 Ringtones: like the screen's back button, a tick
 * and a BACK selection, then up. 6 Start: leaves the app.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int n;
    public final Fragment fragment;

    public BackPressCallback(int n, Fragment fragment) {
        super(true);
        this.n = n;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (n == 6) {
            fragment.requireActivity().finish();
            return;
        }
        MainVM mainVM = new ViewModelProvider(fragment.requireActivity()).get(MainVM.class);
        mainVM.incrementTick();
        mainVM.selectItem(ClickAction.BACK);
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
