/*
 * Shows a list of releases in a vertical RecyclerView. Its adapter reports events back to this
 * fragment as a ReleaseListener, and a coroutine block started in onViewCreated runs in the view
 * lifecycle's scope. The rest of the class wires the fragment into Hilt. inject() lazily creates a
 * context wrapper around the plain context, and getContext and onGetLayoutInflater hand out
 * wrapped contexts. The component manager is created once under a lock, and onAttach refuses a
 * second attach to a different activity. The back button and the back press callback both lead out
 * of this screen.
 */
package com.privarix.ranat_hazina_offline.ui.releases;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callbacks.BackPressCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;

import bindings.BindingInitializer;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import databinding.FragmentReleasesBinding;

import factories.ViewModelFactories;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import releaselist.ReleaseListener;
import releaselist.ReleasesAdapter;

import releasesupport.ReleasesInjector;
import releasesupport.ReleasesLaunchBlock;

public final class ReleasesFragment extends Fragment
        implements View.OnClickListener,
        ReleaseListener,
        GeneratedComponentManagerHolder {

    public final Lazy<Object> binding = LazyKt.lazy(new BindingInitializer(9, this));
    /**
     * Both view models are read through the activity's store and factory, so they are shared with
     * other screens of the host activity.
     */
    public final Lazy<MainVM> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MainVM.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory()
    );
    public final Lazy<StartVM> startViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(StartVM.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory()
    );
    /**
     * Created anew in every onCreateView call, so each view gets its own adapter instance.
     */
    public ReleasesAdapter releasesAdapter;

    // Hilt injection state
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set once, together with contextWrapper. When true, getContext() returns the wrapper even while
     * the plain context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that a thread seeing a non-null value in generatedComponent's first, unlocked
     * check also sees the fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    /**
     * Guards the component lookup in both onAttach overloads, so it happens at most once per
     * fragment instance, even if both overloads run.
     */
    public boolean injected = false;

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach the wrapper is still null and the check passes. On a later attach the
        // wrapper records the activity from the earlier one.
        Context context = contextWrapper;
        boolean sameContext;
        // Activity is itself a ContextWrapper, so the loop must stop at it. Without the Activity
        // test it would unwrap past the activity to its base context and the comparison would
        // always fail.
        if (context != null) {
            // Unwrap down to the activity the wrapper was created for
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            sameContext = context == activity;
        } else {
            sameContext = true;
        }
        // Reattaching to the same activity passes. Attaching to a different activity throws,
        // because the wrapper still points at the old one.
        Preconditions.checkState(sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ReleasesInjector injector = (ReleasesInjector) generatedComponent();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            ReleasesInjector injector = (ReleasesInjector) generatedComponent();
        }
        // Registered after injection, with this fragment as lifecycle owner, so the callback is
        // removed when the fragment is destroyed.
        BackPressCallback onBackPressedCallback = new BackPressCallback(
                4,
                this
        );
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        /* Set status bar color */
        requireActivity().getWindow().setStatusBarColor(
                ContextCompat.getColor(requireContext(), R.color.parent_on_idle_end_bg)
        );
        /* Set adapter */
        releasesAdapter = new ReleasesAdapter(requireContext(), this);
        FragmentReleasesBinding fragmentBinding = getBinding();
        RecyclerView recyclerView = fragmentBinding.recyclerView;
        // false tells the RecyclerView that item changes may alter its size, so it measures itself
        // again when the list changes.
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(releasesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // With no item animator, changes to the list are applied without animation.
        recyclerView.setItemAnimator(null);
        return fragmentBinding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The block receives this fragment and is cancelled when the view is destroyed, so it must
        // not outlive the view it updates.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ReleasesLaunchBlock(this));
        /* Listeners */
        getBinding().btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view == getBinding().btnBack) {
            mainViewModel.getValue().incrementTick();
            mainViewModel.getValue().selectItem(ClickAction.BACK);
            Navigation.findNavController(requireView()).navigateUp();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Applies only to view models requested through this fragment's own factory. The two
        // lazies above read the activity's factory, so they are not affected.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        /*
         * Clone the inflater with a context wrapping this fragment for Hilt.
         */
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context that wraps both the base inflater's
        // context and this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and contextReady is false.
        // Otherwise the wrapper is returned, built on demand by inject().
        if (super.getContext() == null &&
                !contextReady) {
            return null;
        }
        inject();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager ==
                        null) {
                    generatedComponentManager =
                            new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void inject() {
        // The wrapper is created only once. A later attach reuses it, which lets
        // onAttach(Activity) compare it with the new activity. contextReady is decided at the same
        // moment from the same plain context.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentReleasesBinding getBinding() {
        return (FragmentReleasesBinding) binding.getValue();
    }
}
