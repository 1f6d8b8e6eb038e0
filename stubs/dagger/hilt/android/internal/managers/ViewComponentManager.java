// Stand-in for Hilt's ViewComponentManager: its FragmentContextWrapper is a ContextWrapper that keeps the fragment.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    public static class FragmentContextWrapper extends ContextWrapper {
        private final Fragment fragment;

        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.fragment = fragment;
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            this(inflater.getContext(), fragment);
        }

        /**
         * Hilt clears the fragment on its destroy and then throws here; this stub always returns
         * it.
         */
        public Fragment getFragment() {
            return fragment;
        }
    }
}
