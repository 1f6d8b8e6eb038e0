package com.privarix.ranat_hazina_offline.ui.start.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.j1_2;
import androidx.lifecycle.a1_2;

import bindings.BindingSupplier;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import databinding.DialogBinding;

import dialogs.ReviewActionListener;

import i8.p0_2;

import ic.o_2;

import n7.h_2;

import producers.FactoryProducer;

import rc.v_2;

import yb.c_2;

/**
 * Dialog that shows a title, a message joined from review_list, and two action buttons. It shares
 * MainVM with its parent through viewModel$delegate.
 */
public final class ReviewDialogFragment extends h_2 {
    public static final int DEFAULT_CODE =
            0;
    public final c_2 binding$delegate = com.bumptech.glide.d_2.D(new BindingSupplier(15, this));
    public final a1_2 viewModel$delegate;

    public ReviewDialogFragment() {
        this.viewModel$delegate = v_2.n(this, o_2.a(MainVM.class), new j1_2(27, this), new FactoryProducer(this, 13), new j1_2(28, this));
    }

    public final DialogBinding getReviewBinding() {
        return (DialogBinding) this.binding$delegate.getValue();
    }

    private final void setupUI() {
        String titleStr = this.A(R.string.review_title);
        p0_2.f("getString(...)", titleStr);
        getReviewBinding().titleText.setText(titleStr);

        String[] reviewList = z().getStringArray(R.array.review_list);
        p0_2.f("getStringArray(...)", reviewList);

        String tmpStr = null;
        StringBuilder listItemsStr = new StringBuilder();
        char perLineBreak = '\n';

        // This condition is true only for a non-empty array.
        if ((reviewList.length == 0) ^ true) {

            // Empty entries become line breaks
            int index = 0;
            while (index < reviewList.length) {
                tmpStr = reviewList[index];

                if (TextUtils.isEmpty(tmpStr)) {
                    tmpStr = String.valueOf(perLineBreak);
                }

                // Entries are joined with no separator, so a line break comes only from an empty
                // entry. For example, ["a", "", "b"] gives "a\nb".
                listItemsStr.append(tmpStr);
                index++;
            }

            // For a non-empty array this always holds, because every entry adds at least one
            // character.
            if ((listItemsStr.length() > 0)) {
                getReviewBinding().messageText.setText(listItemsStr.toString(), TextView.BufferType.EDITABLE);
                getReviewBinding().messageText.setVisibility(0);
            }
        } else {
            // With no entries the message is GONE (8). The title and buttons still show.
            getReviewBinding().messageText.setVisibility(8);
        }

        tmpStr = this.A(R.string.review_action_negative);
        p0_2.f("getString(...)", tmpStr);
        getReviewBinding().negativeText.setText((CharSequence) tmpStr);

        // Listener code 1 is the negative action and 0 the positive.
        getReviewBinding().negativeButton.setOnClickListener(new ReviewActionListener(this, 1));

        tmpStr = this.A(R.string.review_action_positive);
        p0_2.f("getString(...)", tmpStr);
        getReviewBinding().positiveText.setText(tmpStr);

        getReviewBinding().positiveButton.setOnClickListener(new ReviewActionListener(this, 0));
    }

    @Override
    public final void K(Bundle paramBundle) {
        super.K(paramBundle);
        // j0 is called after super.K, so it runs on every creation, including restores.
        this.j0();
    }

    @Override
    public final View L(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        p0_2.h("inflater", paramLayoutInflater);
        NestedScrollView localNestedScrollView = getReviewBinding().root;
        p0_2.f("getRoot(...)", localNestedScrollView);
        return localNestedScrollView;
    }

    @Override
    public final void V(View paramView) {
        p0_2.h("view", paramView);
        this.setupUI();
    }
}
