// Stand-in for fragment-ktx's activityViewModels lambdas under another name: 1 gives the activity's ViewModelStore, 0 its default factory.
package dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j1_2;

public final class ShareOwnerProducer extends j1_2 {
    public ShareOwnerProducer(int n, Fragment fragment) {
        super(n, fragment);
    }
}
