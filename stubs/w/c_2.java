// Stand-in for androidx.core's ContextCompat.getColor under a short name.
package w;

import android.content.Context;

public final class c_2 {
    public static int a(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
