// Stand-in for Hilt's FragmentComponentManager: the fragment's component is taken from its host activity.
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public class FragmentComponentManager {
    public final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Object generatedComponent() {
        return ((GeneratedComponentManagerHolder) fragment.requireActivity()).generatedComponent();
    }
}
