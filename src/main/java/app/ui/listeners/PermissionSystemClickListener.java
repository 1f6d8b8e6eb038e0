package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionSystemDialogFragment;

import runtime.NullChecks;

import actions.ClickAction;

// Permission System
public final class PermissionSystemClickListener implements android.view.View.OnClickListener {
    public final com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionSystemDialogFragment fragment;
    /**
     * A value of 0 selects the path that may open the write-settings screen. Any other value only
     * reports BACK.
     */
    public final int action;

    public PermissionSystemClickListener(PermissionSystemDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onClick(View obj) {
        switch (action) {
            case 0: {
                int flag = com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionSystemDialogFragment.DEFAULT_FLAG;
                NullChecks.parameter("this$0", fragment);
                ((MainVM) fragment.mainVM.getValue()).selectItem(ClickAction.CLICK);
                // The settings screen opens only while the app lacks permission to write system
                // settings. If permission is already granted, the click just reports CLICK and
                // calls f0.
                if (!android.provider.Settings.System.canWrite(fragment.Z())) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    // The package URI, such as package:<this app's package name>, is set as the
                    // intent data so the settings screen opens for this app.
                    android.net.Uri uri = android.net.Uri.fromParts("package", fragment.Y().getPackageName(), null);
                    NullChecks.expression("fromParts(...)", uri);
                    intent.setData(uri);
                    fragment.e0(intent);
                }
                // f0 runs whether or not the settings screen was opened.
                fragment.f0();
                break;
            }
            default: {
                int flag = com.privarix.ranat_hazina_offline.ui.ringtones.dialog.PermissionSystemDialogFragment.DEFAULT_FLAG;
                NullChecks.parameter("this$0", fragment);
                ((MainVM) fragment.mainVM.getValue()).selectItem(ClickAction.BACK);
                fragment.f0();
                break;
            }
        }
    }
}
