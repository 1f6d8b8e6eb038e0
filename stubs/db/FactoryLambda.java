// Stand-in for fragment-ktx's activityViewModels extras lambda under another name.
package db;

import androidx.fragment.app.Fragment;

import producers.FactoryProducer;

public final class FactoryLambda extends FactoryProducer {
    public FactoryLambda(Fragment fragment, int n) {
        super(fragment, n);
    }
}
