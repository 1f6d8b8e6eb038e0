/*
 * Click handler shared by the review dialog's two buttons, which are told apart by the action
 * number given at construction.
 */
package dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import actions.ClickAction;

import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.dialog.ReviewDialogFragment;

/** 0: opens the app's store page; 1: closes. Both record the selection and dismiss. */
public final class ReviewActionListener implements View.OnClickListener {
    public final ReviewDialogFragment fragment;
    public final int action;

    public ReviewActionListener(ReviewDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The cast is unchecked, so the fragment's lazy viewModel must hold a MainVM.
        MainVM mainVM = (MainVM) fragment.viewModel.getValue();
        // Any action other than 0 is treated as closing, not only 1.
        if (action == 0) {
            mainVM.selectItem(ClickAction.CLICK);
            // The store link is the shared STORE_URL prefix followed by this app's package name.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShareActionListener.STORE_URL + fragment.requireContext().getPackageName())));
        } else {
            mainVM.selectItem(ClickAction.BACK);
        }
        fragment.dismiss();
    }
}
