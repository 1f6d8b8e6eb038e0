// Stand-in for fragment-ktx's activityViewModels lambdas: 1 gives the activity's ViewModelStore, 0 its default factory.
package dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ShareOwnerProducer implements Function0 {
    public final int n;
    public final Fragment fragment;

    public ShareOwnerProducer(int n, Fragment fragment) {
        this.n = n;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return n == 1 ? fragment.requireActivity().getViewModelStore()
                : fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
