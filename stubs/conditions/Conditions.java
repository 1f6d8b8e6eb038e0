// Stand-in for Hilt's Preconditions: checkState and the "fragment getContext fix" flag, which nothing here configures.
package conditions;

import android.content.Context;

public final class Conditions {
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean isContextFixDisabled(Context context) {
        return false;
    }
}
