package com.privarix.ranat_hazina_offline.ui.ringtones;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import callbacks.BackPressCallback;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i4_2;
import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;

import ringtones.ObserveMainState;
import ringtones.ObserveRingtones;
import ringtones.RingtonesFragmentComponent;

import i8.Intrinsics;

import ringtones.RingtoneAdapter;

import ic.Reflection;

import actions.ClickAction;

import db.FactoryLambda;

import bindings.ViewBindingLambda;

import rc.Helpers;

import vb.GeneratedComponentManagerHolder;

import w.ContextCompat;

import databinding.FragmentRingtonesBinding;

import yb.Lazy;

import z6.Preconditions;

/**
 * Fragment whose context is wrapped by a component manager, so lookups through getContext and its
 * inflater reach the component. It also handles the add button.
 */
public final class RingtonesFragment extends x_2 implements View.OnClickListener, GeneratedComponentManagerHolder {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextCheckResult;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public final Lazy binding$delegate = com.bumptech.glide.d_2.D(new ViewBindingLambda(10, this));
    public final ViewModelLazy mainViewModel$delegate;
    public final ViewModelLazy startViewModel$delegate;
    public final ViewModelLazy ringtonesViewModel$delegate;
    public RingtoneAdapter ringtoneAdapter;
    public boolean handled;

    public RingtonesFragment() {
        super();
        // The three view models are built lazily. None exists until its getValue is first called.
        mainViewModel$delegate = Helpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class), new j1_2(9, this), new FactoryLambda(this, 4), new j1_2(10, this));
        startViewModel$delegate = Helpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartVM.class), new j1_2(11, this), new FactoryLambda(this, 5), new j1_2(12, this));
        ringtonesViewModel$delegate = Helpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RingtonesVM.class), new j1_2(13, this), new FactoryLambda(this, 6), new j1_2(14, this));
    }

    @Override
    public android.view.View L(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        initializeSystemBars();
        
        // A new adapter is made each time the view is created, so it is only bound to the current
        // RecyclerView.
        ringtoneAdapter = new RingtoneAdapter(requireContext());

        // RecyclerView
        RecyclerView recyclerView = ((FragmentRingtonesBinding) binding$delegate.getValue()).recyclerView;
        recyclerView.setHasFixedSize(false);
        // With no item animator, list updates are applied without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(ringtoneAdapter);

        return ((FragmentRingtonesBinding) binding$delegate.getValue()).getRoot();
    }

    private void initializeSystemBars() {
        // The status bar colour is set again each time the view is created.
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.parent_on_idle_end_bg));

        if (Build.VERSION.SDK_INT >= 28) {
            // the animation is configured but never started
            TranslateAnimation translateAnim = new TranslateAnimation(0.0F, 0.0F, -6.0F, 6.0F);
            translateAnim.setDuration(60L);
            translateAnim.setFillAfter(false);
            translateAnim.setRepeatCount(10);
            translateAnim.setRepeatMode(2);
        }
    }

    @Override
    public void V(android.view.View view) {
        // Both collectors are launched from the view lifecycle owner, not the fragment itself, so
        // a recreated view starts its own pair.
        i4_2.q(com.bumptech.glide.c_2.t(getViewLifecycleOwner()), null, new ObserveMainState(this, null), 3);
        i4_2.q(com.bumptech.glide.c_2.t(getViewLifecycleOwner()), null, new ObserveRingtones(this, null), 3);

        ((FragmentRingtonesBinding) binding$delegate.getValue()).addButton.setOnClickListener(this);
    }

    /**
     * Runs once. Later calls keep the first wrapper and the first context check result.
     */
    private void initComponentManager() {
        if (componentManager == null) {
            android.content.Context context = super.getContext();
            componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextCheckResult = Preconditions.isValidContext(super.getContext());
        }
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.Context componentContext = componentManager;
        // unwrap the stored context down to its activity
        while (componentContext instanceof ContextWrapper && !(componentContext instanceof Activity)) {
            componentContext = ((ContextWrapper) componentContext).getBaseContext();
        }
        // A first attach always passes. A later attach must be to the same activity that the
        // stored wrapper leads to.
        Preconditions.checkState(componentManager == null || componentContext == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The flag is set first, so whichever onAttach overload runs second skips the component
        // lookup.
        if (!componentInjected) {
            componentInjected = true;
            // nothing to inject; only the component is looked up
            ((RingtonesFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!componentInjected) {
            componentInjected = true;
            // nothing to inject; only the component is looked up
            ((RingtonesFragmentComponent) generatedComponent()).getClass();
        }
        // The callback is tied to this fragment as lifecycle owner, so the dispatcher drops it
        // when the fragment is destroyed.
        BackPressCallback callback = new BackPressCallback(5, this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public Context getContext() {
        // Null only when there is no host context and the stored check failed. Otherwise this
        // returns the wrapper, never the raw host context.
        if (super.getContext() == null && !contextCheckResult) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the wrapper so that views inflated here see the fragment's
        // component context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed along as the fallback for the wrapped factory.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking. The volatile field is read without the lock and checked again
        // inside it, so only one manager is created.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public static final int DEFAULT_FLAG = 0;

    public final MainVM getMainVM() {
        return (MainVM) mainViewModel$delegate.getValue();
    }

    @Override
    public void onClick(android.view.View view) {
        // Only the add button is handled. The tick and the BACK selection reach MainVM before the
        // screen is popped.
        if (view == ((FragmentRingtonesBinding) binding$delegate.getValue()).addButton) {
            getMainVM().incrementTick();
            getMainVM().selectItem(ClickAction.BACK);

            Intrinsics.findNavController(requireView()).navigateUp();
        }
    }

}
