// Stand-in for Hilt's Preconditions under another name; hands on to conditions.Conditions.
package z6;

import android.content.Context;

import conditions.Conditions;

public final class Preconditions {
    public static void checkState(boolean condition, String message) {
        Conditions.checkState(condition, message);
    }

    public static boolean isValidContext(Context context) {
        return Conditions.isContextFixDisabled(context);
    }
}
