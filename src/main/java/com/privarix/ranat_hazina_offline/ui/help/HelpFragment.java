/*
 * Shows a help screen. onCreateView colors the status bar and returns the lazily built binding
 * root. onViewCreated joins the help_list string-array into one text and hooks up the back button.
 * A click on that button updates the activity-scoped MainVM and then navigates up one destination.
 * A back press callback registered in onAttach follows the fragment's lifecycle.
 */
package com.privarix.ranat_hazina_offline.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callbacks.BackPressCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.Navigation;

import actions.ClickAction;

import bindings.BindingInitializer;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import databinding.FragmentHelpBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HelpFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Built on first getBinding call and kept for the fragment's whole life, so later views reuse
     * the same binding.
     */
    public final Lazy<Object> binding = LazyKt.lazy(new BindingInitializer(8, this));
    /**
     * Scoped to the host activity, so the tick and selection set in onClick are visible to other
     * screens of that activity.
     */
    public final Lazy<MainVM> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainVM.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory()
    );

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        BackPressCallback onBackPressedCallback = new BackPressCallback(
                3,
                this
        );
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is dropped when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        /* Set status bar color */
        requireActivity().getWindow().setStatusBarColor(
                ContextCompat.getColor(requireContext(),
                        R.color.parent_on_idle_end_bg)
        );
        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        /* Set help list */
        String[] helpLines = getResources().getStringArray(R.array.help_list);
        Intrinsics.checkNotNullExpressionValue(helpLines, "getStringArray(...)");
        if (helpLines.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            /*
             * Joins the lines into one text, an empty line becomes a line break
             */
            for (String item : helpLines) {
                // A null or empty item is turned into a single line break, which keeps blank lines
                // from the resource array visible.
                if (TextUtils.isEmpty(item)) {
                    item = "\n";
                }
                stringBuilder.append(item);
            }
            /*
             * Show the text only when something was appended
             */
            if (stringBuilder.length() > 0) {
                getBinding().tvHelp.setText(stringBuilder.toString());
                getBinding().tvHelp.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().tvHelp.setVisibility(View.GONE);
        }
        /* Listeners */
        getBinding().btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the back button is handled. Other views passed to this listener are ignored.
        if (view == getBinding().btnBack) {
            mainViewModel.getValue().incrementTick();
            mainViewModel.getValue().selectItem(ClickAction.BACK);
            // requireView() needs a live view, which holds during a click. The view model is
            // updated before navigating, so observers see the BACK selection before the
            // destination changes.
            Navigation.findNavController(requireView()).navigateUp();
        }
    }

    public final FragmentHelpBinding getBinding() {
        return (FragmentHelpBinding) binding.getValue();
    }
}
