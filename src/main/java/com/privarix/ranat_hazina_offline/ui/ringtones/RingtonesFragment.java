/*
 * Shows a vertical list of ringtones in a RecyclerView and leaves the screen when the add button
 * is clicked. MainVM, StartVM and RingtonesVM all come from the host activity's view model store,
 * so any other screen of that activity that uses the same store gets the same instances.
 * onViewCreated starts two coroutines, ObserveMainState and ObserveRingtones, and they end with
 * the view. The rest ties the fragment into Hilt. Attaching creates one context wrapper, and
 * getContext and the layout inflater hand out wrapped contexts. The component is built lazily
 * under a lock.
 */
package com.privarix.ranat_hazina_offline.ui.ringtones;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import callbacks.BackPressCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;
import com.privarix.ranat_hazina_offline.ui.start.StartVM;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import factories.ViewModelFactories;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ringtones.ObserveMainState;
import ringtones.ObserveRingtones;
import ringtones.RingtonesFragmentComponent;
import ringtones.RingtoneAdapter;

import actions.ClickAction;

import bindings.ViewBindingLambda;

import databinding.FragmentRingtonesBinding;

public final class RingtonesFragment extends Fragment implements View.OnClickListener, GeneratedComponentManagerHolder {

    /**
     * Null until initComponentManager first runs. After that it wraps the host context and is what
     * getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the component look-up runs once, even when onAttach(Context)
     * calls through super into onAttach(Activity).
     */
    public boolean componentInjected = false;

    /**
     * The binding is created on the first getValue, which happens in onCreateView. Later calls
     * return that same object.
     */
    public final Lazy<Object> binding = LazyKt.lazy(new ViewBindingLambda(10, this));
    public final Lazy<MainVM> mainViewModel;
    public final Lazy<StartVM> startViewModel;
    public final Lazy<RingtonesVM> ringtonesViewModel;
    public RingtoneAdapter ringtoneAdapter;

    public RingtonesFragment() {
        super();
        // Each lazy resolves through requireActivity(), so its first getValue must come while the
        // fragment is attached. The view model then lives as long as the activity's store.
        mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        startViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartVM.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        ringtonesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RingtonesVM.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initializeSystemBars();

        ringtoneAdapter = new RingtoneAdapter(requireContext());

        // RecyclerView
        RecyclerView recyclerView = ((FragmentRingtonesBinding) binding.getValue()).recyclerView;
        // Tells RecyclerView that changes to the content may change its own size.
        recyclerView.setHasFixedSize(false);
        // With no item animator, list updates appear at once without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(ringtoneAdapter);

        return ((FragmentRingtonesBinding) binding.getValue()).getRoot();
    }

    private void initializeSystemBars() {
        // The color comes from a resource and is applied to the host activity's window each time
        // the view is created.
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.parent_on_idle_end_bg));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // the animation is configured but never started
            TranslateAnimation translateAnim = new TranslateAnimation(0.0F, 0.0F, -6.0F, 6.0F);
            translateAnim.setDuration(60L);
            translateAnim.setFillAfter(false);
            translateAnim.setRepeatCount(10);
            translateAnim.setRepeatMode(Animation.REVERSE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both coroutines run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed even if the fragment lives on.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveMainState(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRingtones(this, null));

        ((FragmentRingtonesBinding) binding.getValue()).addButton.setOnClickListener(this);
    }

    /**
     * Runs once. Later calls keep the first wrapper and the first reading of the get-context fix flag.
     */
    private void initComponentManager() {
        if (componentManager == null) {
            // Wraps the raw host context from Fragment.getContext. Calling this class's getContext
            // here would loop back into initComponentManager.
            componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach componentManager is null, so the loop is skipped and the check below
        // passes.
        Context componentContext = componentManager;
        // unwrap the stored context down to its activity
        while (componentContext instanceof ContextWrapper && !(componentContext instanceof Activity)) {
            componentContext = ((ContextWrapper) componentContext).getBaseContext();
        }
        // Fails when a later attach brings a different activity from the one the existing wrapper
        // was built on, for example a fragment kept across activity recreation.
        Preconditions.checkState(componentManager == null || componentContext == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!componentInjected) {
            componentInjected = true;
            // nothing to inject; only the component is looked up
            ((RingtonesFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!componentInjected) {
            componentInjected = true;
            // nothing to inject; only the component is looked up
            ((RingtonesFragmentComponent) generatedComponent()).getClass();
        }
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed. requireActivity works here because
        // super.onAttach has already run.
        BackPressCallback callback = new BackPressCallback(5, this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public Context getContext() {
        // Null only when there is no host context and the get-context fix is on. Otherwise this
        // returns the wrapper, never the raw host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a wrapper holding this fragment as their
        // context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one. The lazy view models above do not use it: they ask
        // the activity's factory.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Object generatedComponent() {
        // Double-checked creation. The lock is taken only while no manager exists, and the inner
        // check stops two threads from each making one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final MainVM getMainVM() {
        return mainViewModel.getValue();
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled. A click on any other view does nothing.
        if (view == ((FragmentRingtonesBinding) binding.getValue()).addButton) {
            // MainVM belongs to the activity, so these two updates remain after navigateUp leaves
            // this screen.
            getMainVM().incrementTick();
            getMainVM().selectItem(ClickAction.BACK);

            Navigation.findNavController(requireView()).navigateUp();
        }
    }

}
