// Stand-in for a DialogFragment base under short names: L is onCreateView, V onViewCreated.
package n7;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseDialogFragment extends DialogFragment {
    public abstract View L(LayoutInflater inflater, ViewGroup container);

    public abstract void V(View view);

    public final void setupDialog() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return L(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        V(view);
    }

    public final String A(int id) {
        return getString(id);
    }

    public final FragmentActivity Y() {
        return requireActivity();
    }

    public final Context Z() {
        return requireContext();
    }

    public final void e0(Intent intent) {
        startActivity(intent);
    }

    public final void f0() {
        dismiss();
    }
}
