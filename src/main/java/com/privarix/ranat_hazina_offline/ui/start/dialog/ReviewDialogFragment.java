/*
 * Builds a dialog from a lazily created DialogBinding. onCreate sets a no-title style, and
 * onCreateView returns the binding's root. onViewCreated runs setupUI, which fills the title,
 * message and button labels from resources. It also attaches ReviewActionListener to both buttons,
 * with 1 for negative and 0 for positive.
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

import dialogs.ReviewActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog that shows a title, a message joined from review_list, and two action buttons. It shares
 * MainVM with its parent through viewModel.
 */
public final class ReviewDialogFragment extends DialogFragment {
    /**
     * BindingSupplier builds the binding on first access, and the Lazy returns that same object
     * afterwards.
     */
    public final Lazy binding = LazyKt.lazy(new BindingSupplier(15, this));
    public final Lazy viewModel;

    public ReviewDialogFragment() {
        // Uses the activity's store and factory, so this is the activity's MainVM instance and not
        // one owned by the dialog.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    public final DialogBinding getReviewBinding() {
        return (DialogBinding) this.binding.getValue();
    }

    private final void setupUI() {
        String titleStr = getString(R.string.review_title);
        Intrinsics.checkNotNullExpressionValue(titleStr, "getString(...)");
        getReviewBinding().titleText.setText(titleStr);

        // Entries are joined with no separator. For example, "A", "" and "B" give "A\nB", so any
        // spacing within a line must be inside the entries.
        String[] reviewList = getResources().getStringArray(R.array.review_list);
        Intrinsics.checkNotNullExpressionValue(reviewList, "getStringArray(...)");

        String text;
        StringBuilder message = new StringBuilder();
        char lineBreak = '\n';

        if (reviewList.length != 0) {

            // Empty entries become line breaks
            int index = 0;
            while (index < reviewList.length) {
                text = reviewList[index];

                // TextUtils.isEmpty treats null and "" alike, so both become a newline.
                if (TextUtils.isEmpty(text)) {
                    text = String.valueOf(lineBreak);
                }

                message.append(text);
                index++;
            }

            if (message.length() > 0) {
                // EDITABLE stores the text as an editable buffer in the TextView.
                getReviewBinding().messageText.setText(message.toString(), TextView.BufferType.EDITABLE);
                getReviewBinding().messageText.setVisibility(View.VISIBLE);
            }
        } else {
            // With no entries the message is GONE. The title and buttons still show.
            getReviewBinding().messageText.setVisibility(View.GONE);
        }

        text = getString(R.string.review_action_negative);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        getReviewBinding().negativeText.setText(text);

        // The listener gets this dialog and 1 here and 0 on the positive button, which is how one
        // listener class tells the two buttons apart.
        getReviewBinding().negativeButton.setOnClickListener(new ReviewActionListener(this, 1));

        text = getString(R.string.review_action_positive);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        getReviewBinding().positiveText.setText(text);

        getReviewBinding().positiveButton.setOnClickListener(new ReviewActionListener(this, 0));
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
        // The inflater is unused. The view comes from the lazily built binding.
        NestedScrollView root = getReviewBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupUI runs after the view exists, because it writes into the binding's views.
        this.setupUI();
    }
}
