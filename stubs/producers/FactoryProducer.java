// Stand-in for fragment-ktx's activityViewModels extras lambda: the activity's default CreationExtras.
package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public class FactoryProducer implements Function0 {
    public final Fragment fragment;

    public FactoryProducer(Fragment fragment, int n) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
