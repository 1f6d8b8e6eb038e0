package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionSystemDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import actions.ClickAction;

// Permission System
public final class PermissionSystemClickListener implements View.OnClickListener {
    public final PermissionSystemDialogFragment fragment;
    /**
     * A value of 0 selects the path that may open the write-settings screen. Any other value only
     * reports BACK.
     */
    public final int action;

    public PermissionSystemClickListener(PermissionSystemDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.mainVM.getValue().selectItem(ClickAction.CLICK);
                // The settings screen opens only while the app lacks permission to write system
                // settings. If permission is already granted, the click just reports CLICK and
                // dismisses the dialog.
                if (!Settings.System.canWrite(fragment.requireContext())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The package URI, such as package:<this app's package name>, is set as the
                    // intent data so the settings screen opens for this app.
                    Uri uri = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null);
                    Intrinsics.checkNotNullExpressionValue(uri, "fromParts(...)");
                    intent.setData(uri);
                    fragment.startActivity(intent);
                }
                // The dialog is dismissed whether or not the settings screen was opened.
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
