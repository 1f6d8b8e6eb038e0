/*
 * Shows a ringtone dialog with no title bar. Its content is set by the ObserveDialogState
 * coroutine, which starts when the view is created and is cancelled with it. Both view models come
 * from the host activity's store, so RingtonesVM here is the same instance the ringtones list
 * screen uses within that activity.
 */
package com.privarix.ranat_hazina_offline.ui.ringtones.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.ringtones.RingtonesVM;

import app.ui.listeners.ObserveDialogState;

import bindings.ViewBindingLambda;

import databinding.RingtoneDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dialog holding lazy MainVM and RingtonesVM delegates. Its content is filled by a state observer,
 * not set directly in onViewCreated.
 */
public final class RingtoneDialogFragment extends DialogFragment {

    /**
     * Built on the first getBinding, which onCreateView triggers. Later calls return the same
     * object.
     */
    public final Lazy<Object> binding = LazyKt.lazy(new ViewBindingLambda(13, this));
    public final Lazy<MainVM> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Resolving this lazy needs the fragment attached, because each of its providers calls
     * requireActivity().
     */
    public final Lazy<RingtonesVM> ringtonesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RingtonesVM.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style is set in onCreate, before any view exists.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflater, container and saved state go unused. The root view comes from the cached
        // binding.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs in the view lifecycle scope, so observation stops when the dialog's view is
        // destroyed, which can happen before the fragment itself goes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveDialogState(this, null));
    }

    public final RingtoneDialogBinding getBinding() {
        return (RingtoneDialogBinding) binding.getValue();
    }

    /**
     * The first call creates or fetches the activity's MainVM, so the fragment must be attached.
     */
    public final MainVM getMainVM() {
        return mainViewModel.getValue();
    }

}
