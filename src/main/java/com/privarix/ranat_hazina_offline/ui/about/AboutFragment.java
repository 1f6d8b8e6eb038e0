package com.privarix.ranat_hazina_offline.ui.about;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callbacks.BackPressCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import bindings.BindingInitializer;

import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import databinding.FragmentAboutBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import lambdas.AboutLaunchBlock;

import views.ViewDecorator;

public final class AboutFragment extends Fragment {

    /**
     * The binding is built on first access and cached in the Lazy for the whole life of this
     * fragment instance. Every getBinding call therefore returns the same object, including when
     * the view is created again after returning from the back stack.
     */
    public final Lazy<Object> binding = LazyKt.lazy(new BindingInitializer(7, this));
    /**
     * All three providers read from the host activity rather than the fragment, so this MainVM
     * instance is shared with any other screen in the same activity and survives this fragment.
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
        // Registering with this fragment as the lifecycle owner ties the callback to the
        // fragment's lifecycle. It only receives back presses while the fragment is at least
        // started, and it is removed when the fragment is destroyed.
        BackPressCallback onBackPressedCallback = new BackPressCallback(2, this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        /* Set status bar color */
        // The color goes on the host activity's window, so it stays after this screen closes until
        // another screen sets its own.
        requireActivity().getWindow().setStatusBarColor(
                ContextCompat.getColor(requireContext(), R.color.parent_on_idle_end_bg)
        );
        /* Prepare logo container */
        RelativeLayout containerLogo = getBinding().containerLogo;
        Intrinsics.checkNotNullExpressionValue(containerLogo, "containerLogo");
        ViewDecorator.decorate(containerLogo);
        /* App title */
        // The version is a literal, not read from the package, so it must be changed by hand. A
        // title "Tones" gives "Tones" on the first line and "Version 1.6" on the second.
        getBinding().tvTitle.setText(String.format(
                "%s\nVersion %s",
                getString(R.string.app_title),
                "1.6"));
        /* App info - contact, privacy, services, permissions, and copyright */
        // Contact
        TextView tvContact = getBinding().tvContact;
        Intrinsics.checkNotNullExpressionValue(tvContact, "tvContact");
        LinearLayout containerContact = getBinding().containerContact;
        Intrinsics.checkNotNullExpressionValue(containerContact, "containerContact");
        // Each section reads its lines from a string array in the current locale's resources.
        // Arrays.asList wraps the array for showLines, which only reads it.
        String[] contactLines = getResources().getStringArray(R.array.about_contact_list);
        Intrinsics.checkNotNullExpressionValue(contactLines, "getStringArray(...)");
        showLines(tvContact, containerContact, Arrays.asList(contactLines));
        // Privacy
        TextView tvPrivacy = getBinding().tvPrivacy;
        Intrinsics.checkNotNullExpressionValue(tvPrivacy, "tvPrivacy");
        LinearLayout containerPrivacy = getBinding().containerPrivacy;
        Intrinsics.checkNotNullExpressionValue(containerPrivacy, "containerPrivacy");
        String[] privacyLines = getResources().getStringArray(R.array.about_privacy_list);
        Intrinsics.checkNotNullExpressionValue(privacyLines, "getStringArray(...)");
        showLines(tvPrivacy, containerPrivacy, Arrays.asList(privacyLines));
        // Services
        TextView tvServices = getBinding().tvServices;
        Intrinsics.checkNotNullExpressionValue(tvServices, "tvServices");
        LinearLayout containerServices = getBinding().containerServices;
        Intrinsics.checkNotNullExpressionValue(containerServices, "containerServices");
        String[] servicesLines = getResources().getStringArray(R.array.about_services_list);
        Intrinsics.checkNotNullExpressionValue(servicesLines, "getStringArray(...)");
        showLines(tvServices, containerServices, Arrays.asList(servicesLines));
        // Permissions
        TextView tvPermissions = getBinding().tvPermissions;
        Intrinsics.checkNotNullExpressionValue(tvPermissions, "tvPermissions");
        LinearLayout containerPermissions = getBinding().containerPermissions;
        Intrinsics.checkNotNullExpressionValue(containerPermissions, "containerPermissions");
        String[] permissionsLines = getResources().getStringArray(R.array.about_permissions_list);
        Intrinsics.checkNotNullExpressionValue(permissionsLines, "getStringArray(...)");
        showLines(tvPermissions, containerPermissions, Arrays.asList(permissionsLines));
        // Copyright
        TextView tvCopyright = getBinding().tvCopyright;
        Intrinsics.checkNotNullExpressionValue(tvCopyright, "tvCopyright");
        LinearLayout containerCopyright = getBinding().containerCopyright;
        Intrinsics.checkNotNullExpressionValue(containerCopyright, "containerCopyright");
        String[] copyrightLines = getResources().getStringArray(R.array.about_copyright_list);
        Intrinsics.checkNotNullExpressionValue(copyrightLines, "getStringArray(...)");
        showLines(tvCopyright, containerCopyright, Arrays.asList(copyrightLines));
        /* Set URL */
        String appUrl = "https://play.google.com/store/apps/details?id="
                + requireActivity().getPackageName();
        // The address ends with the running package name, so a build with the package name
        // com.example.app shows a store address ending in id=com.example.app.
        getBinding().tvUrl.setText(appUrl);
        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The block runs in the view lifecycle's scope, so it is cancelled when this fragment's
        // view is destroyed, even if the fragment itself stays on the back stack.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new AboutLaunchBlock(this, null));
    }

    /**
     * Concatenates the items with no separator, so each non-empty item must carry its own line
     * break if one is wanted. For example, ["Mail us", "", "Call us"] becomes "Mail us\nCall us".
     * The method is static and only touches the two views it is given, so any screen can reuse it.
     */
    public static void showLines(TextView tvToUpdate,
                                 LinearLayout wrapper,
                                 List<String> list) {
        /*
         * Joins the lines into one text, an empty line becomes a line break
         */
        StringBuilder stringBuilder = new StringBuilder();
        // An empty array hides the whole section wrapper, title included. A non-empty one leaves
        // the wrapper's visibility alone until text has been built.
        if (list.isEmpty()) {
            wrapper.setVisibility(View.GONE);
        } else {
            for (String item : list) {
                // TextUtils.isEmpty also treats null as empty, so a null item becomes a line break
                // instead of the text "null".
                if (TextUtils.isEmpty(item)) {
                    item = "\n";
                }
                stringBuilder.append(item);
            }
            /*
             * Show the text only when something was appended
             */
            if (stringBuilder.length() > 0) {
                // Both the text view and its wrapper are made visible here, so a layout that
                // starts them hidden still shows the section once it has content.
                tvToUpdate.setText(stringBuilder);
                tvToUpdate.setVisibility(View.VISIBLE);
                wrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The cast only holds because the lazy initializer above produces a FragmentAboutBinding for
     * this fragment. Calling this before onCreateView builds the binding early.
     */
    public final FragmentAboutBinding getBinding() {
        return (FragmentAboutBinding) binding.getValue();
    }
}
