// Stand-in for fragment-ktx's activityViewModels extras lambda under another name.
package lambdas;

import androidx.fragment.app.Fragment;

import producers.FactoryProducer;

public final class ExtrasProducer extends FactoryProducer {
    public ExtrasProducer(Fragment fragment, int n) {
        super(fragment, n);
    }
}
