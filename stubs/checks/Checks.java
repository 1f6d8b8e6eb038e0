// Stand-in for Kotlin's null checks and Navigation's View.findNavController, under the names this code calls.
package checks;

import android.view.View;

import androidx.navigation.Navigation;

import b3.u_2;
import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static u_2 findNavController(View view) {
        return new u_2(Navigation.findNavController(view));
    }
}
