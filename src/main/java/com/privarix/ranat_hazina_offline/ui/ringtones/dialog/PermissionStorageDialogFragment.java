package com.privarix.ranat_hazina_offline.ui.ringtones.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.ViewModelLazy;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import ic.Reflection;

import app.ui.listeners.PermissionStorageClickListener;

import n7.BaseDialogFragment;

import bindings.ViewBindingLambda;

import rc.Helpers;

import databinding.PermissionDialogBinding;

import yb.Lazy;

/**
 * Permission dialog whose buttons share one listener class, told apart by 0 for positive and 1 for
 * negative.
 */
public final class PermissionStorageDialogFragment extends BaseDialogFragment {

    public final Lazy binding$delegate = com.bumptech.glide.d_2.D(new ViewBindingLambda(11, this));
    public final ViewModelLazy mainVM = Helpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class), new j1_2(15, this), new db.FactoryLambda(this, 7), new j1_2(16, this));

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog setup runs in onCreate, before any view exists.
        setupDialog();
    }

    @Override
    public android.view.View L(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        // The view comes from the binding, so inflater and container go unused.
        return getBinding().getRoot();
    }

    @Override
    public void V(android.view.View view) {
        String title = getString(R.string.dialog_permission_storage_title);
        getBinding().titleView.setText(title);

        String negativeButtonText = getString(R.string.dialog_permission_storage_action_negative);
        getBinding().negativeButtonText.setText(negativeButtonText);
        getBinding().negativeButton.setOnClickListener(new PermissionStorageClickListener(this, 1));

        String positiveButtonText = getString(R.string.dialog_permission_storage_action_positive);
        getBinding().positiveButtonText.setText(positiveButtonText);
        getBinding().positiveButton.setOnClickListener(new PermissionStorageClickListener(this, 0));

        String[] list = getResources().getStringArray(R.array.dialog_permission_storage_list);
        // Entries are joined with no separator, and an empty or null entry becomes a line break.
        // For example, "A", "", "B" shows as "A\nB".
        if (!(list.length == 0)) {
            StringBuilder builder = new StringBuilder();
            for (String item : list) {
                if (TextUtils.isEmpty(item)) {
                    item = "\n";
                }
                builder.append(item);
            }

            if (builder.length() > 0) {
                // The text is set as EDITABLE. The message view is shown (0) only after text is
                // set.
                getBinding().messageView.setText(builder.toString(), TextView.BufferType.EDITABLE);
                getBinding().messageView.setVisibility(0);
            }
        } else {
            // An empty array hides the message view entirely (8 is GONE).
            getBinding().messageView.setVisibility(8);
        }


    }

    public final PermissionDialogBinding getBinding() {
        return (PermissionDialogBinding) binding$delegate.getValue();
    }

}
