/*
 * Drives the start screen. It wires its context and injection through Hilt's component managers,
 * and it shares MainVM and StartVM with the activity. onCreateView sets the status bar colour,
 * starts the play-button sway, animates the logo in and shows the version. onViewCreated then
 * launches StartLifecycleLauncher on the view lifecycle and routes the about, help, share and
 * review buttons into onClick. onClick navigates through navigateTo, which only follows actions
 * the current destination declares. renderState turns a UiState into the enabled state of the play
 * button and the visibility of the secondary button.
 */
package com.privarix.ranat_hazina_offline.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import callbacks.BackPressCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import animations.ViewUtils;

import bindings.BindingSupplier;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import factories.ViewModelFactories;

import databinding.FragmentStartBinding;

import actions.ClickAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import start.StartClickListener;
import start.StartFragmentInjector;
import states.UiState;
import app.start.coroutines.StartLifecycleLauncher;

public final class StartFragment extends Fragment implements View.OnClickListener, GeneratedComponentManager<Object> {
    /**
     * Assigned only by setupAnimations on API 28 and above, and otherwise stays null.
     * onDestroyView cancels it.
     */
    public TranslateAnimation logoAnimation;
    /**
     * Built once by initializeComponentContext and returned by getContext. onAttach unwraps it to
     * check that the activity has not changed.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read once, together with componentContext. When true, getContext returns the wrapper even
     * while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection step in both onAttach overloads, so that step runs at most once
     * even when both overloads are called.
     */
    public boolean injected = false;
    /**
     * BindingSupplier builds the binding on the first getBinding call, and the Lazy caches it for
     * every later call.
     */
    public final Lazy binding = LazyKt.lazy(new BindingSupplier(14, this));
    public final Lazy mainViewModel;
    public final Lazy viewModel;

    public StartFragment() {
        // Both view models come from the activity's store, extras and factory, so other fragments
        // of the same activity get the same instances. Each is created on its first getValue,
        // which needs the fragment to be attached because requireActivity throws otherwise.
        this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartVM.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    /**
     * The enabled path clears the colour filter, sets the play label and installs
     * StartClickListener with 0. The disabled path greys the background and leaves listener null.
     * The label is set only on the enabled path.
     */
    public static final void updatePlayButton(StartFragment fragment, boolean enabled) {
        StartClickListener listener = null;
        View playButton;
        if (enabled) {
            fragment.getBinding().playButton.getBackground().setColorFilter(null);
            fragment.getBinding().playLabel.setText(fragment.getString(R.string.action_play));
            playButton = fragment.getBinding().playButton;
            listener = new StartClickListener(fragment, 0);
        } else {
            // Show the button in greyscale while it is disabled
            Drawable background = fragment.getBinding().playButton.getBackground();
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of 0 drops all colour from the background, so the disabled button draws
            // in greys.
            matrix.setSaturation(0.0F);
            background.setColorFilter(new ColorMatrixColorFilter(matrix));
            playButton = fragment.getBinding().playButton;
        }
        // When disabled, listener is still null, so this removes any earlier click handler and
        // taps do nothing.
        playButton.setOnClickListener(listener);
    }

    /**
     * When hidden, the listener is removed too, so the button cannot act while gone.
     */
    public static final void updateSecondaryButton(StartFragment fragment, boolean visible) {
        if (visible) {
            fragment.getBinding().secondaryButton.setVisibility(View.VISIBLE);
            fragment.getBinding().secondaryButton.setOnClickListener(new StartClickListener(fragment, 1));
        } else {
            fragment.getBinding().secondaryButton.setOnClickListener(null);
            fragment.getBinding().secondaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first call builds the wrapper, from the base context present at that time. Later
     * calls keep it, which is why onAttach compares the activity it unwraps to.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentStartBinding getBinding() {
        return (FragmentStartBinding) this.binding.getValue();
    }

    public final MainVM getMainViewModel() {
        return (MainVM) this.mainViewModel.getValue();
    }

    public final StartVM getStartViewModel() {
        return (StartVM) this.viewModel.getValue();
    }

    /**
     * Play is enabled once loading is over without an error; the secondary button shows when the
     * releases are ready.
     */
    public final void renderState(Object state) {
        UiState uiState = (UiState) state;
        // For example, loading false and no error kind enables play. Loading true, or any non-null
        // error kind, disables it, whatever isReady says.
        updatePlayButton(this, !uiState.getLoading() && uiState.getErrorKind() == null);
        updateSecondaryButton(this, uiState.isReady());
    }

    public final void navigateTo(NavController navController, ActionOnlyNavDirections directions) {
        NavDestination currentDestination = navController.getCurrentDestination();
        // A null current destination, or one without this action id, skips the call.
        // NavController.navigate would otherwise throw, for example after a quick second tap once
        // navigation has already left the start screen.
        if (currentDestination != null && currentDestination.getAction(directions.getActionId()) != null) {
            navController.navigate(directions);
        }
    }

    /**
     * The animation is created only on API 28 and above. It moves the play button between -6 and
     * +6 px horizontally, 500 ms each way. It repeats without end and reverses each time, so one
     * full swing takes 1000 ms.
     */
    private final void setupAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.logoAnimation = new TranslateAnimation(-6.0F, 6.0F, 0.0F, 0.0F);
            if (logoAnimation != null) {
                logoAnimation.setDuration(500L);
            }
            if (logoAnimation != null) {
                logoAnimation.setFillAfter(false);
            }
            if (logoAnimation != null) {
                logoAnimation.setRepeatCount(Animation.INFINITE);
            }
            if (logoAnimation != null) {
                logoAnimation.setRepeatMode(Animation.REVERSE);
            }
        }
        // Below API 28 the field is never assigned here, so no animation starts.
        if (logoAnimation != null) {
            getBinding().playButton.startAnimation(logoAnimation);
        }
    }

    @Override
    public final Context getContext() {
        Context context = null;
        // Before attach, super.getContext() is null. Unless the fix flag is disabled this returns
        // null rather than building the wrapper from a missing base context.
        if (super.getContext() != null || disableGetContextFix) {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory for view models scoped to this fragment. The two view models
        // above use the activity's factory instead.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates one FragmentComponentManager even when several threads
        // ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        // sameActivity turns false when the stored context unwraps to a different activity than
        // the one being attached. The check below then fails with the message.
        boolean sameActivity = true;
        super.onAttach(activity);
        Context baseContext = this.componentContext;
        if (baseContext != null) {
            // Peels ContextWrapper layers until it reaches an Activity or a context that is not a
            // wrapper, so the comparison below is against the real activity.
            while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast to StartFragmentInjector throws ClassCastException if the generated component
        // has another type.
        if (!this.injected) {
            this.injected = true;
            ((StartFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((StartFragmentInjector) generatedComponent()).getClass();
        }

        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is started and is dropped when it is destroyed. It is added again on
        // each attach.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(6, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Colours the status bar each time the view is created; the colour stays after leaving
        // this screen.
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.parent_on_idle_end_bg));
        setupAnimations();
        RelativeLayout containerLogo = getBinding().containerLogo;
        Intrinsics.checkNotNullExpressionValue(containerLogo, "containerLogo");
        ViewUtils.animateIn(containerLogo);
        TextView versionText = getBinding().versionText;
        // Formats to "V.1.6".
        String version = String.format("V.%s", "1.6");
        Intrinsics.checkNotNullExpressionValue(version, "format(format, *args)");
        versionText.setText(version);
        NestedScrollView root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Null below API 28, where no animation was created.
        if (logoAnimation != null) {
            logoAnimation.cancel();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating with a context wrapped in FragmentContextWrapper gives the inflated views the
        // fragment's component context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed and starts again with the next view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new StartLifecycleLauncher(this, null));
        getBinding().aboutButton.setOnClickListener(this);
        getBinding().helpButton.setOnClickListener(this);
        getBinding().shareButton.setOnClickListener(this);
        getBinding().reviewButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // About and help also call incrementTick. Share and review only record the click. Each
        // branch then navigates through navigateTo, and views other than these four do nothing.
        if (view == getBinding().aboutButton) {
            getMainViewModel().incrementTick();
            getMainViewModel().selectItem(ClickAction.CLICK);
            this.navigateTo(NavHostFragment.findNavController(this), new ActionOnlyNavDirections(R.id.action_start_to_about));
        } else if (view == getBinding().helpButton) {
            getMainViewModel().incrementTick();
            getMainViewModel().selectItem(ClickAction.CLICK);
            this.navigateTo(NavHostFragment.findNavController(this), new ActionOnlyNavDirections(R.id.action_start_to_help));
        } else if (view == getBinding().shareButton) {
            getMainViewModel().selectItem(ClickAction.CLICK);
            this.navigateTo(NavHostFragment.findNavController(this), new ActionOnlyNavDirections(R.id.action_start_to_share));
        } else if (view == getBinding().reviewButton) {
            getMainViewModel().selectItem(ClickAction.CLICK);
            this.navigateTo(NavHostFragment.findNavController(this), new ActionOnlyNavDirections(R.id.action_start_to_review));
        }
    }
}
