/*
 * Click handler for the share dialog's buttons. It also holds the store link prefix that the
 * review dialog reuses.
 */
package dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import actions.ClickAction;

import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.dialog.ShareDialogFragment;

/** 0: shares the app's store link; 1: closes. Both record the selection and dismiss. */
public final class ShareActionListener implements View.OnClickListener {
    /**
     * This is a prefix only: callers append a package name to form the full store link.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    public final ShareDialogFragment fragment;
    public final int action;

    public ShareActionListener(ShareDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    /**
     * A plain-text send intent whose text is the store link for the given context's package. It is
     * started directly, without a chooser.
     */
    public static Intent shareIntent(Context context) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, STORE_URL + context.getPackageName());
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the fragment's viewModel holds a MainVM.
        MainVM mainVM = (MainVM) fragment.viewModel.getValue();
        // Any action other than 0 closes without sharing.
        if (action == 0) {
            mainVM.selectItem(ClickAction.CLICK);
            fragment.startActivity(shareIntent(fragment.requireContext()));
        } else {
            mainVM.selectItem(ClickAction.BACK);
        }
        fragment.dismiss();
    }
}
