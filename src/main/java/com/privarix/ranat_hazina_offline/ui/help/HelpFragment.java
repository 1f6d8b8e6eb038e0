package com.privarix.ranat_hazina_offline.ui.help;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import callbacks.BackPressCallback;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.a1_2;

import actions.ClickAction;

import bindings.BindingInitializer;

import checks.Checks;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import compat.ColorCompat;

import databinding.FragmentHelpBinding;

import lambdas.ExtrasProducer;

import lazy.LazyValue;

import reflect.ClassRefs;

import viewmodels.FragmentViewModels;

/**
 * Shows help text built from R.array.help_list. The back button is the only click it handles.
 */
public final class HelpFragment extends x_2
        implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public final LazyValue binding = com.bumptech.glide.d_2.D(new BindingInitializer(8, this) );
    public final a1_2 mainViewModel = FragmentViewModels.createLazy(
            this,
            ClassRefs.kotlinClass(MainVM.class),
            new j1_2(3, this),
            new ExtrasProducer(this, 1),
            new j1_2(4, this)
    );

    @Override
    public void J(Context context) {
        Checks.checkParameter("context", context);
        super.J(context);
        BackPressCallback onBackPressedCallback = new BackPressCallback(
                3,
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
                ColorCompat.getColor(Z(),
                        R.color.parent_on_idle_end_bg)
        );
        return getBinding().root;
    }

    @Override
    public void V(View view) {
        Checks.checkParameter("view", view);
        /* Set help list */
        String[] stringArrayHelpList = z().getStringArray(R.array.help_list);
        Checks.checkExpression("getStringArray(...)", stringArrayHelpList);
        // Same joining rule as the About screen: blank entries become line breaks and the others
        // are joined directly, so ["Tap","","Hold"] gives "Tap\nHold". An empty array hides tvHelp
        // instead.
        if (!(stringArrayHelpList.length == 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            /*
             * Joins the lines into one text, an empty line becomes a line break
             */
            for (String item : stringArrayHelpList) {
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
        Checks.checkParameter("view", view);
        // Views are compared by identity, so only btnBack reacts. MainVM is updated before the
        // navigation call leaves this screen, so the tick and the BACK selection are recorded
        // first.
        if (view == getBinding().btnBack) {
            ((MainVM) mainViewModel.getValue()).incrementTick();
            ((MainVM) mainViewModel.getValue()).selectItem(ClickAction.BACK);
            Checks.findNavController(a0()).k();
        }
    }

    public final FragmentHelpBinding getBinding() {
        return (FragmentHelpBinding) binding.getValue();
    }
}
