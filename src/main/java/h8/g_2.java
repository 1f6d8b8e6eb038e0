package h8;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c1_2;

import factories.ViewModelFactories;

/** Hilt's default view model factory for a fragment, under a short name. */
public final class g_2 {
    public static c1_2 m(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ViewModelFactories.forFragment(fragment, delegate);
    }
}
