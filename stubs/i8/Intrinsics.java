// Stand-in for Navigation's View.findNavController.
package i8;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class Intrinsics {
    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }
}
