// Stand-in for a Fragment base under short names: the real callbacks call the short ones, and a short
// override that sets a0 instead of calling super still passes Fragment's "super not called" check,
// since the super method, which only sets that flag, is then called for it.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c1_2;

public class x_2 extends Fragment {
    public boolean a0;

    public final String A(int id) {
        return getString(id);
    }

    public final LifecycleOwner B() {
        return getViewLifecycleOwner();
    }

    public final FragmentActivity Y() {
        return requireActivity();
    }

    public final Context Z() {
        return requireContext();
    }

    public final Resources z() {
        return getResources();
    }

    public final View a0() {
        return requireView();
    }

    public Context t() {
        return super.getContext();
    }

    public c1_2 v() {
        return c1_2.of(super.getDefaultViewModelProviderFactory());
    }

    public void I(Activity activity) {
        super.onAttach(activity);
    }

    public void J(Context context) {
        super.onAttach(context);
    }

    public void K(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View L(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void N() {
        super.onDestroyView();
    }

    public LayoutInflater P(Bundle bundle) {
        return super.onGetLayoutInflater(bundle);
    }

    public void V(View view) {
        super.onViewCreated(view, null);
    }

    @Override
    public void onAttach(Activity activity) {
        a0 = false;
        I(activity);
        if (a0) {
            super.onAttach(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        J(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        K(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return L(inflater, container);
    }

    @Override
    public void onDestroyView() {
        a0 = false;
        N();
        if (a0) {
            super.onDestroyView();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return P(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        V(view);
    }

    @Override
    public Context getContext() {
        return t();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return v();
    }
}
