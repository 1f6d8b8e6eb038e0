// Stand-in for androidx.core's ContextCompat.getColor under another name.
package w;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
