// Stand-in for androidx.core's ContextCompat.checkSelfPermission, with its static lock.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static final Object lock = new Object();

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
