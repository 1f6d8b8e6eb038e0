package com.privarix.ranat_hazina_offline.ui.ringtones.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.j1_2;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.internal.measurement.i4_2;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.ringtones.RingtonesVM;

import ic.Reflection;

import app.ui.listeners.ObserveDialogState;

import n7.BaseDialogFragment;

import bindings.ViewBindingLambda;

import rc.Helpers;

import databinding.RingtoneDialogBinding;

import yb.Lazy;

/**
 * Dialog holding lazy MainVM and RingtonesVM delegates. Its content is filled by a state observer,
 * not set directly in V.
 */
public final class RingtoneDialogFragment extends BaseDialogFragment {

    public final Lazy binding$delegate = com.bumptech.glide.d_2.D(new ViewBindingLambda(13, this));
    public final ViewModelLazy mainViewModel$delegate = Helpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class), new j1_2(19, this), new db.FactoryLambda(this, 9), new j1_2(20, this));
    public final ViewModelLazy ringtonesViewModel$delegate = Helpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RingtonesVM.class), new j1_2(21, this), new db.FactoryLambda(this, 10), new j1_2(22, this));

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog setup runs in onCreate, before any view exists.
        setupDialog();
    }

    @Override
    public android.view.View L(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        return getBinding().getRoot();
    }

    @Override
    public void V(android.view.View view) {
        // Nothing is bound here. All content comes from the observer, launched from the view
        // lifecycle owner, so it follows the view rather than the dialog.
        i4_2.q(com.bumptech.glide.c_2.t(getViewLifecycleOwner()), null, new ObserveDialogState(this, null), 3);
    }

    public final RingtoneDialogBinding getBinding() {
        return (RingtoneDialogBinding) binding$delegate.getValue();
    }

    public final MainVM getMainVM() {
        return (MainVM) mainViewModel$delegate.getValue();
    }

}
