// Stand-in for the same DialogFragment base under its other name: K is onCreate, j0 setupDialog.
package n7;

import android.content.res.Resources;
import android.os.Bundle;

public abstract class h_2 extends BaseDialogFragment {
    @Override
    public void onCreate(Bundle bundle) {
        K(bundle);
    }

    public void K(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final Resources z() {
        return getResources();
    }

    public final void j0() {
        setupDialog();
    }
}
