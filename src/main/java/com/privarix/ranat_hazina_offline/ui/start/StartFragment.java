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

import androidx.core.widget.NestedScrollView;
import callbacks.BackPressCallback;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.c1_2;

import animations.ViewUtils;

import b3.a_2;
import b3.b0_2;
import b3.u_2;

import bindings.BindingSupplier;

import com.google.android.gms.internal.measurement.i4_2;
import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import factories.ViewModelFactories;

import databinding.FragmentStartBinding;

import actions.ClickAction;

import i8.p0_2;

import ic.o_2;

import java.util.Arrays;

import producers.FactoryProducer;

import rc.v_2;

import start.StartClickListener;
import start.StartFragmentInjector;
import states.UiState;
import app.start.coroutines.StartLifecycleLauncher;

import vb.b_2;

import yb.c_2;

import z6.f_2;

/**
 * Start screen. Its four secondary buttons route through onClick by view identity, and the play
 * and secondary buttons get their listeners from the static update methods.
 */
public final class StartFragment extends x_2 implements View.OnClickListener, b_2 {
    public static final int DEFAULT_CODE =
            0;
    public TranslateAnimation logoAnimation;
    public i_2 componentContext;
    public boolean disableGetContextFix;
    public volatile g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final c_2 binding$delegate = com.bumptech.glide.d_2.D(new BindingSupplier(14, this));
    public final a1_2 mainViewModel$delegate;
    public final a1_2 viewModel$delegate;

    public StartFragment() {
        this.mainViewModel$delegate = v_2.n(this, o_2.a(MainVM.class), new j1_2(23, this), new FactoryProducer(this, 11), new j1_2(24, this));
        this.viewModel$delegate = v_2.n(this, o_2.a(StartVM.class), new j1_2(25, this), new FactoryProducer(this, 12), new j1_2(26, this));
    }

    /**
     * Enabling clears the grey filter, restores the play label and attaches the click listener.
     * Disabling greys the background and leaves the label as it was.
     */
    public static final void updatePlayButton(StartFragment fragment, boolean enabled) {
        StartClickListener listener = null;
        View playButton;
        if (enabled) {
            fragment.getBinding().playButton.getBackground().setColorFilter(null);
            fragment.getBinding().playLabel.setText(fragment.A(R.string.action_play));
            playButton = fragment.getBinding().playButton;
            listener = new StartClickListener(fragment, 0);
        } else {
            // Show the button in greyscale while it is disabled
            Drawable background = fragment.getBinding().playButton.getBackground();
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every colour to its grey level; 1 would leave colours unchanged.
            matrix.setSaturation(0.0F);
            background.setColorFilter(new ColorMatrixColorFilter(matrix));
            playButton = fragment.getBinding().playButton;
        }
        // In the disabled branch the listener is still null, so this also removes any listener set
        // by an earlier enable.
        playButton.setOnClickListener(listener);
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE. When hidden, the listener is removed too, so the
     * button cannot act while gone.
     */
    public static final void updateSecondaryButton(StartFragment fragment, boolean visible) {
        if (visible) {
            fragment.getBinding().secondaryButton.setVisibility(0);
            fragment.getBinding().secondaryButton.setOnClickListener(new StartClickListener(fragment, 1));
        } else {
            fragment.getBinding().secondaryButton.setOnClickListener(null);
            fragment.getBinding().secondaryButton.setVisibility(8);
        }
    }

    /**
     * Runs its body only once. Later calls keep the first wrapper and the first value of
     * disableGetContextFix, even if the base context changes.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.t();
            componentContext = new i_2(context, this);
            disableGetContextFix = f_2.x(super.t());
        }
    }

    public final FragmentStartBinding getBinding() {
        return (FragmentStartBinding) this.binding$delegate.getValue();
    }

    public final MainVM getMainViewModel() {
        return (MainVM) this.mainViewModel$delegate.getValue();
    }

    public final StartVM getStartViewModel() {
        return (StartVM) this.viewModel$delegate.getValue();
    }

    /**
     * Play is enabled once loading is over without an error; the secondary button shows when the
     * releases are ready.
     */
    public final void renderState(Object state) {
        UiState uiState = (UiState) state;
        updatePlayButton(this, !uiState.getLoading() && uiState.getErrorKind() == null);
        updateSecondaryButton(this, uiState.isReady());
    }

    /**
     * Navigates only when there is a current destination and it resolves the action id. Otherwise
     * the click is ignored.
     */
    public final void navigateTo(u_2 paramNavController, a_2 paramActionOnlyNavDirections) {
        b0_2 localNavGraph = paramNavController.f();
        if ((localNavGraph != null) && (localNavGraph.f(paramActionOnlyNavDirections.a) != null)) {
            paramNavController.i(paramActionOnlyNavDirections);
        }
    }

    /**
     * The animation is created only on API 28 and above. It moves the play button between -6 and
     * +6 px horizontally, 500 ms each way. Repeat count -1 is infinite and mode 2 reverses, so one
     * full swing takes 1000 ms.
     */
    private final void setupAnimations() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            this.logoAnimation = new TranslateAnimation(-6.0F, 6.0F, 0.0F, 0.0F);
            TranslateAnimation localTranslateAnimation1 = this.logoAnimation;
            if (localTranslateAnimation1 != null) {
                localTranslateAnimation1.setDuration(500L);
            }
            TranslateAnimation localTranslateAnimation2 = this.logoAnimation;
            if (localTranslateAnimation2 != null) {
                localTranslateAnimation2.setFillAfter(false);
            }
            TranslateAnimation localTranslateAnimation3 = this.logoAnimation;
            if (localTranslateAnimation3 != null) {
                localTranslateAnimation3.setRepeatCount(-1);
            }
            TranslateAnimation localTranslateAnimation4 = this.logoAnimation;
            if (localTranslateAnimation4 != null) {
                localTranslateAnimation4.setRepeatMode(2);
            }
        }
        // Below API 28, logoAnimation stays null unless set earlier, so nothing starts.
        TranslateAnimation localTranslateAnimation5 = this.logoAnimation;
        if (localTranslateAnimation5 != null) {
            getBinding().playButton.startAnimation((Animation) localTranslateAnimation5);
        }
    }

    /**
     * Returns the wrapped componentContext once the base context exists or the fix flag is set.
     * Before that it returns null.
     */
    @Override
    public final Context t() {
        Context localContext = null;
        if ((super.t() != null) || (disableGetContextFix)) {
            initializeComponentContext();
            localContext = componentContext;
        }
        return (Context) localContext;
    }

    @Override
    public final c1_2 v() {
        return ViewModelFactories.forFragment(this, super.v());
    }

    /**
     * Double-checked locking. The volatile field makes the instance built under the lock visible
     * to other threads, so only one componentManager is ever created.
     */
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final void I(Activity paramActivity) {
        // attach_bool1 turns false when the stored context unwraps to a different activity than
        // the one being attached. The check below then fails with the message.
        boolean attach_bool1 = true;
        a0 = true;
        Context baseContext = this.componentContext;
        if (baseContext != null) {
            while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != paramActivity) {
                attach_bool1 = false;
            }
        }
        f_2.i(attach_bool1, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach overloads run injection, so the flag keeps it to a single run.
        if (!(this.injected)) {
            this.injected = true;
            ((StartFragmentInjector) a()).getClass();
        }

    }

    @Override
    public final void J(Context context) {
        p0_2.h("context", context);
        super.J((Context) context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((StartFragmentInjector) a()).getClass();
        }

        // The back-press callback is registered with this fragment as its owner.
        BackPressCallback localOnBackPressedCallback = new BackPressCallback(6, this);
        Y().getOnBackPressedDispatcher().addCallback(this, localOnBackPressedCallback);
    }


    @Override
    public final View L(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        p0_2.h("inflater", paramLayoutInflater);
        // The status bar colour is set on every view creation, not once per fragment.
        Y().getWindow().setStatusBarColor(w.c_2.a(this.Z(), R.color.parent_on_idle_end_bg));
        setupAnimations();
        RelativeLayout containerLogo = getBinding().containerLogo;
        p0_2.f("containerLogo", containerLogo);
        ViewUtils.animateIn(containerLogo);
        TextView textView = getBinding().versionText;
        // Formats the fixed version, for example "V.1.6".
        String viewStr = String.format("V.%s", Arrays.copyOf(new Object[]{"1.6"}, 1));
        p0_2.f("format(format, *args)", viewStr);
        textView.setText(viewStr);
        NestedScrollView localNestedScrollView = getBinding().root;
        p0_2.f("getRoot(...)", localNestedScrollView);
        return localNestedScrollView;
    }

    @Override
    public final void N() {
        // The repeat count is infinite, so the animation never stops on its own and must be
        // cancelled here.
        a0 = true;
        Animation localTranslateAnimation = this.logoAnimation;
        if (localTranslateAnimation != null) {
            localTranslateAnimation.cancel();
        }
    }

    /**
     * Clones the inflater with the wrapping context, so inflated views see the fragment's
     * component context rather than the plain activity.
     */
    @Override
    public final LayoutInflater P(Bundle paramBundle) {
        LayoutInflater viewInflater = super.P(paramBundle);
        i_2 frgCtxtMgr = new i_2(viewInflater, this);
        return viewInflater.cloneInContext((Context) frgCtxtMgr);
    }


    @Override
    public final void V(View paramView) {
        p0_2.h("view", paramView);
        // A new launcher is started on each view creation.
        i4_2.q(com.bumptech.glide.c_2.t(B()), null, new StartLifecycleLauncher(this, null), 3);
        getBinding().aboutButton.setOnClickListener(this);
        getBinding().helpButton.setOnClickListener(this);
        getBinding().shareButton.setOnClickListener(this);
        getBinding().reviewButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View paramView) {
        p0_2.h("view", paramView);
        // About and help also call incrementTick before selectItem. Share and review only call
        // selectItem.
        if (paramView == getBinding().aboutButton) {
            getMainViewModel().incrementTick();
            getMainViewModel().selectItem(ClickAction.CLICK);

            u_2 navController = z8.g_2.h(this);

            int navArgFlags = i4_2.n_2;
            a_2 navDirection = new a_2(R.id.action_start_to_about);
            this.navigateTo(navController, navDirection);

        } else if (paramView == getBinding().helpButton) {
            getMainViewModel().incrementTick();
            getMainViewModel().selectItem(ClickAction.CLICK);

            u_2 navController = z8.g_2.h(this);

            int navArgFlags = i4_2.n_2;
            a_2 navDirection = new a_2(R.id.action_start_to_help);
            this.navigateTo(navController, navDirection);

        } else if (paramView == getBinding().shareButton) {
            getMainViewModel().selectItem(ClickAction.CLICK);

            u_2 navController = z8.g_2.h(this);

            int navArgFlags = i4_2.n_2;
            a_2 navDirection = new a_2(R.id.action_start_to_share);
            this.navigateTo(navController, navDirection);

        } else if (paramView == getBinding().reviewButton) {
            getMainViewModel().selectItem(ClickAction.CLICK);

            u_2 navController = z8.g_2.h(this);

            int navArgFlags = i4_2.n_2;
            a_2 navDirection = new a_2(R.id.action_start_to_review);
            this.navigateTo(navController, navDirection);

        }
    }
}
