package com.privarix.ranat_hazina_offline.ui.about;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.h_2;
import callbacks.BackPressCallback;
import androidx.fragment.app.j1_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.a1_2;

import bindings.BindingInitializer;

import checks.Checks;

import collections.ArrayUtils;

import com.google.android.gms.internal.measurement.i4_2;
import com.privarix.ranat_hazina_offline.R;
import com.privarix.ranat_hazina_offline.ui.MainVM;

import compat.ColorCompat;

import databinding.FragmentAboutBinding;

import java.util.List;

import lambdas.AboutLaunchBlock;
import lambdas.ExtrasProducer;

import lazy.LazyValue;

import reflect.ClassRefs;

import viewmodels.FragmentViewModels;

import views.ViewDecorator;

/**
 * Screen showing the app title, the version, a store link and five text sections, each filled from
 * its own string-array resource.
 */
public final class AboutFragment extends x_2 {

    public static final int DEFAULT_STATE = 0;
    public final LazyValue binding = com.bumptech.glide.d_2.D(new BindingInitializer(7, this) );
    public final a1_2 mainViewModel = FragmentViewModels.createLazy(
            this,
            ClassRefs.kotlinClass(MainVM.class),
            new j1_2(1, this),
            new ExtrasProducer(this, 0),
            new j1_2(2, this)
    );

    @Override
    public void J(Context context) {
        Checks.checkParameter("context", context);
        super.J(context);
        BackPressCallback onBackPressedCallback = new BackPressCallback(2, this);
        Y().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View L(LayoutInflater inflater,
                  ViewGroup container) {
        Checks.checkParameter("inflater", inflater);
        /* Set status bar color */
        Window window = Y().getWindow();
        // The color goes on the host activity's window, so it stays after this screen closes until
        // another screen sets its own.
        window.setStatusBarColor(
                ColorCompat.getColor(Z(), R.color.parent_on_idle_end_bg)
        );
        /* Prepare logo container */
        RelativeLayout adLay = getBinding().containerLogo;
        Checks.checkExpression("containerLogo", adLay);
        ViewDecorator.decorate(adLay);
        /* App title */
        TextView tvTitle = getBinding().tvTitle;
        // The version is a literal, not read from the package, so it must be changed by hand. A
        // title "Tones" gives "Tones" on the first line and "Version 1.6" on the second.
        String format = String.format(
                "%s\nVersion %s",
                A(R.string.app_title),
                "1.6");
        tvTitle.setText(format);
        /* App info - contact, privacy, services, permissions, and copyright */
        // Contact
        TextView tvContact = getBinding().tvContact;
        Checks.checkExpression("tvContact", tvContact);
        LinearLayout contactLayContact = getBinding().containerContact;
        Checks.checkExpression("containerContact", contactLayContact);
        String[] listContact = z().getStringArray(R.array.about_contact_list);
        Checks.checkExpression("getStringArray(...)", listContact);
        List<String> contactList = ArrayUtils.toList(listContact);
        // Every section follows the same steps. A new section needs its own TextView, wrapper and
        // string array.
        showLines(tvContact, contactLayContact, contactList);
        // Privacy
        TextView tvPrivacy = getBinding().tvPrivacy;
        Checks.checkExpression("tvPrivacy", tvPrivacy);
        LinearLayout privacyLayPrivacy = getBinding().containerPrivacy;
        Checks.checkExpression("containerPrivacy", privacyLayPrivacy);
        String[] listPrivacy = z().getStringArray(R.array.about_privacy_list);
        Checks.checkExpression("getStringArray(...)", listPrivacy);
        List<String> privacyList = ArrayUtils.toList(listPrivacy);
        showLines(tvPrivacy, privacyLayPrivacy, privacyList);
        // Services
        TextView tvServices = getBinding().tvServices;
        Checks.checkExpression("tvServices", tvServices);
        LinearLayout servicesLAyServices = getBinding().containerServices;
        Checks.checkExpression("containerServices", servicesLAyServices);
        String[] listServices = z().getStringArray(R.array.about_services_list);
        Checks.checkExpression("getStringArray(...)", listServices);
        List<String> servicesList = ArrayUtils.toList(listServices);
        showLines(tvServices, servicesLAyServices, servicesList);
        // Permissions
        TextView tvPermissions = getBinding().tvPermissions;
        Checks.checkExpression("tvPermissions", tvPermissions);
        LinearLayout permissionsLayPermissions = getBinding().containerPermissions;
        Checks.checkExpression("containerPermissions", permissionsLayPermissions);
        String[] listPermissions = z().getStringArray(R.array.about_permissions_list);
        Checks.checkExpression("getStringArray(...)", listPermissions);
        List<String> permissionsList = ArrayUtils.toList(listPermissions);
        showLines(tvPermissions, permissionsLayPermissions, permissionsList);
        // Copyright
        TextView tvCopyright = getBinding().tvCopyright;
        Checks.checkExpression("tvCopyright", tvCopyright);
        LinearLayout copyrightLayCopyright = getBinding().containerCopyright;
        Checks.checkExpression("containerCopyright", copyrightLayCopyright);
        String[] listCopyright = z().getStringArray(R.array.about_copyright_list);
        Checks.checkExpression("getStringArray(...)", listCopyright);
        List<String> copyrightList = ArrayUtils.toList(listCopyright);
        showLines(tvCopyright, copyrightLayCopyright, copyrightList);
        /* Set URL */
        String appUrl = h_2.u(
                "https://play.google.com/store/apps/details?id=",
                Y().getPackageName()
        );
        // The store link uses the running package name rather than a fixed id.
        TextView tvUrl = getBinding().tvUrl;
        tvUrl.setText(appUrl);
        return getBinding().root;
    }

    @Override
    public void V(View view) {
        Checks.checkParameter("view", view);
        i4_2.q(com.bumptech.glide.c_2.t(B()),
                null,
                new AboutLaunchBlock(this, null),
                3);
    }

    /**
     * Joins the items with no separator, and a null or empty item becomes "\n". ["Mail
     * us","","Rate us"] gives "Mail us\nRate us", but ["a","b"] gives "ab". Line breaks must come
     * from blank entries or from the strings themselves.
     */
    public static void showLines(TextView tvToUpdate,
                                 LinearLayout wrapper,
                                 List<String> list) {
        /*
         * Joins the lines into one text, an empty line becomes a line break
         */
        StringBuilder stringBuilder = new StringBuilder();
        if (list.isEmpty()) {
            // An empty array hides the whole section and leaves the TextView untouched.
            wrapper.setVisibility(View.GONE);
        } else {
            for (String item : list) {
                if (TextUtils.isEmpty(item)) {
                    item = "\n";
                }
                stringBuilder.append(item);
            }
            /*
             * Show the text only when something was appended
             */
            if (stringBuilder.length() > 0) {
                // Each item adds at least one character, so any non-empty list gets here. Both
                // views are forced visible in case the layout starts them hidden.
                tvToUpdate.setText(stringBuilder);
                tvToUpdate.setVisibility(View.VISIBLE);
                wrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    public final FragmentAboutBinding getBinding() {
        return (FragmentAboutBinding) binding.getValue();
    }
}
