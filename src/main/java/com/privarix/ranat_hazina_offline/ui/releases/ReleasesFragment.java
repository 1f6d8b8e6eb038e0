package com.privarix.ranat_hazina_offline.ui.releases;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import callbacks.BackPressCallback;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;

import bindings.BindingInitializer;

import checks.Checks;

import com.google.android.gms.internal.measurement.i4_2;
import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import compat.ColorCompat;

import components.ComponentHolder;

import conditions.Conditions;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import databinding.FragmentReleasesBinding;

import factories.ViewModelFactories;

import lambdas.ExtrasProducer;

import lazy.LazyValue;

import reflect.ClassRefs;

import releaselist.ReleaseListener;
import releaselist.ReleasesAdapter;

import releasesupport.ReleasesInjector;
import releasesupport.ReleasesLaunchBlock;

import viewmodels.FragmentViewModels;

/**
 * The Hilt setup is written out in this class: a context wrapper, a lazily built component and a
 * one-time injection guard.
 */
public final class ReleasesFragment extends x_2
        implements View.OnClickListener,
        ReleaseListener,
        ComponentHolder {

    public static final int DEFAULT_STATE = 0;
    public final LazyValue binding = com.bumptech.glide.d_2.D(new BindingInitializer(9, this) );
    public final a1_2 mainViewModel = FragmentViewModels.createLazy(
            this,
            ClassRefs.kotlinClass(MainVM.class),
            new j1_2(5, this),
            new ExtrasProducer(this, 2),
            new j1_2(6, this)
    );
    public final a1_2 startViewModel = FragmentViewModels.createLazy(
            this,
            ClassRefs.kotlinClass(StartVM.class),
            new j1_2(7, this),
            new ExtrasProducer(this, 3),
            new j1_2(8, this)
    );
    public ReleasesAdapter releasesAdapter;

    // Hilt injection state
    public i_2 componentManager;
    /**
     * Set once, together with componentManager. When true, t() returns the wrapper even while the
     * plain context is null.
     */
    public boolean contextReady;
    /**
     * volatile is required for the double-checked lock in generatedComponent, so other threads see
     * a fully built instance.
     */
    public volatile g_2 generatedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void I(Activity activity) {
        a0 = true;
        Context context = componentManager;
        boolean sameContext;
        if (context != null) {
            // Unwrap down to the activity the wrapper was created for
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            sameContext = context == activity;
        } else {
            sameContext = true;
        }
        // Throws when attached again to a different activity, so an instance must not outlive its
        // activity.
        Conditions.checkState(sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach paths reach this block, and the flag makes sure the component is fetched
        // only once per instance.
        if (!injected) {
            injected = true;
            ReleasesInjector injectWrapper = (ReleasesInjector) generatedComponent();
        }
    }

    @Override
    public void J(Context context) {
        Checks.checkParameter("context", context);
        super.J(context);
        inject();
        if (!injected) {
            injected = true;
            ReleasesInjector injectWrapper = (ReleasesInjector) generatedComponent();
        }
        BackPressCallback onBackPressedCallback = new BackPressCallback(
                4,
                this
        );
        Y().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View L(LayoutInflater inflater,
                  ViewGroup container) {
        Checks.checkParameter("inflater", inflater);
        /* Set status bar color */
        Window window = Y().getWindow();
        window.setStatusBarColor(
                ColorCompat.getColor(Z(), R.color.parent_on_idle_end_bg)
        );
        /* Set adapter */
        releasesAdapter = new ReleasesAdapter(Z(), this);
        FragmentReleasesBinding fragmentBinding = getBinding();
        RecyclerView recyclerViewFragment = fragmentBinding.recyclerView;
        // The list may change size with its content. With no item animator, updates redraw without
        // animation.
        recyclerViewFragment.setHasFixedSize(false);
        recyclerViewFragment.setAdapter(releasesAdapter);
        Z();
        recyclerViewFragment.setLayoutManager(new LinearLayoutManager(Z(), 1, false));
        recyclerViewFragment.setItemAnimator(null);
        return fragmentBinding.root;
    }

    @Override
    public void V(View view) {
        Checks.checkParameter("view", view);
        i4_2.q(com.bumptech.glide.c_2.t(B()),
                null,
                new ReleasesLaunchBlock(this, null ),
                3);
        /* Listeners */
        getBinding().btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Checks.checkParameter("view", view);
        if (view == getBinding().btnBack) {
            ((MainVM) mainViewModel.getValue()).incrementTick();
            ((MainVM) mainViewModel.getValue()).selectItem(ClickAction.BACK);
            Checks.findNavController(a0()).k();
        }
    }

    @Override
    public c1_2 v() {
        return ViewModelFactories.forFragment(this, super.v());
    }

    @Override
    public LayoutInflater P(Bundle savedInstanceState) {
        /*
         * Clone the inflater with a context wrapping this fragment for Hilt.
         */
        LayoutInflater inflater = super.P(savedInstanceState);
        // Views inflated through this inflater get the wrapper as their context.
        LayoutInflater cloneLayoutInflater =
                inflater.cloneInContext(new i_2(inflater, this));
        return cloneLayoutInflater;
    }

    @Override
    public Context t() {
        Context context = null;
        // Returns null only when the plain context is null and contextReady is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.t() == null &&
                !contextReady) {
            return context;
        }
        inject();
        context = componentManager;
        return context;
    }

    @Override
    public final Object generatedComponent() {
        // With the double-checked lock, only one component manager is ever built, even with
        // concurrent callers.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager ==
                        null) {
                    generatedComponentManager =
                            new g_2(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = new i_2(super.t(), this);
            contextReady = Conditions.isContextFixDisabled(super.t());
        }
    }

    public final FragmentReleasesBinding getBinding() {
        return (FragmentReleasesBinding) binding.getValue();
    }
}
