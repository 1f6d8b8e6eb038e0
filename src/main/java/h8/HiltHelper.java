package h8;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactories;

/** Hilt's default view model factory for a fragment. */
public final class HiltHelper {
    public static ViewModelProvider.Factory createHiltViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ViewModelFactories.forFragment(fragment, delegate);
    }
}
