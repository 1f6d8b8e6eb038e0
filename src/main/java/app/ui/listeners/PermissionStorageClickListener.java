/*
 * Handles clicks on the storage permission dialog's buttons: the action code given at construction
 * picks the behaviour, and each path reports a ClickAction to the fragment's MainVM before closing
 * the dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionStorageDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import actions.ClickAction;

// Permission Storage
public final class PermissionStorageClickListener implements View.OnClickListener {
    public final PermissionStorageDialogFragment fragment;
    /**
     * 0 selects the CLICK path; any other value falls through to the BACK path.
     */
    public final int action;

    public PermissionStorageClickListener(PermissionStorageDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches report the click to MainVM and then dismiss the dialog. Only action 0
        // also passes true to isPlayingState.
        switch (action) {
            case 0: {
                // checkNotNullParameter throws if fragment is null, before any view model access.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.mainVM.getValue().selectItem(ClickAction.CLICK);
                fragment.mainVM.getValue().isPlayingState.setValue(true);
                fragment.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.mainVM.getValue().selectItem(ClickAction.BACK);
                fragment.dismiss();
                break;
            }
        }
    }
}
