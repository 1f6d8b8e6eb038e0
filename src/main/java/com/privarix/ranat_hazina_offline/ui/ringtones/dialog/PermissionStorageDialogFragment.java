/*
 * Shows a dialog with no title bar and fills a shared permission dialog binding from the
 * dialog_permission_storage resources. onViewCreated sets the title and both button labels,
 * attaches a click listener to each button, and joins a string array into the message. MainVM is
 * taken from the host activity's store.
 */
package com.privarix.ranat_hazina_offline.ui.ringtones.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import app.ui.listeners.PermissionStorageClickListener;

import bindings.ViewBindingLambda;

import databinding.PermissionDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class PermissionStorageDialogFragment extends DialogFragment {

    /**
     * Created on the first getBinding, which onCreateView triggers. Later calls reuse it.
     */
    public final Lazy<Object> binding = LazyKt.lazy(new ViewBindingLambda(11, this));
    /**
     * Resolved from the host activity's store, so this is the same instance as in other fragments
     * of that activity.
     */
    public final Lazy<MainVM> mainVM = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style is set in onCreate, before any view exists.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the binding, so inflater, container and saved state go unused.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getString(R.string.dialog_permission_storage_title);
        getBinding().titleView.setText(title);

        String negativeButtonText = getString(R.string.dialog_permission_storage_action_negative);
        getBinding().negativeButtonText.setText(negativeButtonText);
        // The listener receives this fragment and the number 1 here. The positive button's
        // listener gets 0, and that number is the only difference between the two.
        getBinding().negativeButton.setOnClickListener(new PermissionStorageClickListener(this, 1));

        String positiveButtonText = getString(R.string.dialog_permission_storage_action_positive);
        getBinding().positiveButtonText.setText(positiveButtonText);
        getBinding().positiveButton.setOnClickListener(new PermissionStorageClickListener(this, 0));

        // Items are joined with no separator, and an empty or null item becomes a line break. For
        // example, {"A", "", "B"} gives "A\nB".
        String[] list = getResources().getStringArray(R.array.dialog_permission_storage_list);
        if (list.length != 0) {
            StringBuilder builder = new StringBuilder();
            for (String item : list) {
                if (TextUtils.isEmpty(item)) {
                    item = "\n";
                }
                builder.append(item);
            }

            // A non-empty array always passes this check, since every item adds at least one
            // character.
            if (builder.length() > 0) {
                // The text is set as EDITABLE. The message view is shown only after text is set.
                getBinding().messageView.setText(builder.toString(), TextView.BufferType.EDITABLE);
                getBinding().messageView.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty array hides the message view entirely.
            getBinding().messageView.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds the binding, so the view must be wanted by then.
     */
    public final PermissionDialogBinding getBinding() {
        return (PermissionDialogBinding) binding.getValue();
    }

}
