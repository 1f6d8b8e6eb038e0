package app.ui.listeners;

import android.view.View;

import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionStorageDialogFragment;

import runtime.NullChecks;

import actions.ClickAction;

// Permission Storage
public final class PermissionStorageClickListener implements android.view.View.OnClickListener {
    public final com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionStorageDialogFragment fragment;
    /**
     * Selects the branch in onClick: 0 runs the confirm path, any other value runs the back path.
     */
    public final int action;

    public PermissionStorageClickListener(PermissionStorageDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onClick(View obj) {
        // Both branches report the click to MainVM and then call f0 on the fragment. Only action 0
        // also passes true to isPlayingState.
        switch (action) {
            case 0: {
                int flag = com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionStorageDialogFragment.DEFAULT_FLAG;
                NullChecks.parameter("this$0", fragment);
                ((MainVM) fragment.mainVM.getValue()).selectItem(ClickAction.CLICK);
                ((MainVM) fragment.mainVM.getValue()).isPlayingState.set(true);
                fragment.f0();
                break;
            }
            default: {
                int flag = com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionStorageDialogFragment.DEFAULT_FLAG;
                NullChecks.parameter("this$0", fragment);
                ((MainVM) fragment.mainVM.getValue()).selectItem(ClickAction.BACK);
                fragment.f0();
                break;
            }
        }
    }
}
