// Stand-in for fragment-ktx's activityViewModels lambdas: odd n gives the activity's ViewModelStore, even n its default factory.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public class j1_2 implements Function0 {
    public final int n;
    public final Fragment fragment;

    public j1_2(int n, Fragment fragment) {
        this.n = n;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = fragment.requireActivity();
        return n % 2 == 1 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
