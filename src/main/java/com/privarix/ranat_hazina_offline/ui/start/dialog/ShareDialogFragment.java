/*
 * Shows a dialog built from a lazily created DialogBinding. onCreate applies a no-title style, and
 * onCreateView hands back the binding root. onViewCreated calls setupUI, which sets the title,
 * message and button labels from string resources. It also wires ShareActionListener to the
 * negative button with 1 and to the positive button with 0.
 */
package com.privarix.ranat_hazina_offline.ui.start.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import bindings.BindingSupplier;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import databinding.DialogBinding;

import dialogs.ShareActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog that shows a title, a message joined from share_list, and two action buttons. MainVM
 * comes from its owner through viewModel.
 */
public final class ShareDialogFragment extends DialogFragment {
    /**
     * BindingSupplier creates the binding when getShareBinding is first called, and the Lazy keeps
     * returning that instance.
     */
    public final Lazy binding = LazyKt.lazy(new BindingSupplier(16, this));
    public final Lazy viewModel;

    public ShareDialogFragment() {
        // Scoped to the activity's ViewModelStore, so it shares one MainVM with the start screen
        // and other fragments of that activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    public final DialogBinding getShareBinding() {
        return (DialogBinding) this.binding.getValue();
    }

    private final void setupUI() {
        String titleStr = getString(R.string.share_title);
        Intrinsics.checkNotNullExpressionValue(titleStr, "getString(...)");
        getShareBinding().titleText.setText(titleStr);

        // Entries are concatenated directly. For example, "X", "", "" and "Y" become "X\n\nY":
        // each empty entry adds one line break.
        String[] shareList = getResources().getStringArray(R.array.share_list);
        Intrinsics.checkNotNullExpressionValue(shareList, "getStringArray(...)");

        String text;
        StringBuilder message = new StringBuilder();
        char lineBreak = '\n';

        if (shareList.length != 0) {

            // Empty entries become line breaks
            int index = 0;
            while (index < shareList.length) {
                text = shareList[index];

                // Both null and empty entries count as empty here and turn into a single newline.
                if (TextUtils.isEmpty(text)) {
                    text = String.valueOf(lineBreak);
                }

                message.append(text);
                index++;
            }

            if (message.length() > 0) {
                // The text is stored as an editable buffer because BufferType.EDITABLE is passed.
                getShareBinding().messageText.setText(message.toString(), TextView.BufferType.EDITABLE);
                getShareBinding().messageText.setVisibility(View.VISIBLE);
            }
        } else {
            // With no entries the message is GONE. The title and buttons still show.
            getShareBinding().messageText.setVisibility(View.GONE);
        }

        text = getString(R.string.share_action_negative);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        getShareBinding().negativeText.setText(text);

        // The second argument, 1 here and 0 below, tells ShareActionListener which button was
        // pressed.
        getShareBinding().negativeButton.setOnClickListener(new ShareActionListener(this, 1));

        text = getString(R.string.share_action_positive);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        getShareBinding().positiveText.setText(text);

        getShareBinding().positiveButton.setOnClickListener(new ShareActionListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set after super.onCreate, so it is set on every creation, including restores.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Ignores the inflater and container, and returns the root of the binding created by the
        // Lazy.
        NestedScrollView root = getShareBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupUI needs the view to exist, so it runs here and not in onCreate.
        this.setupUI();
    }
}
