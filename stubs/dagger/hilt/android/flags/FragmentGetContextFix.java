// Stand-in for Hilt's FragmentGetContextFix flag: nothing here configures it, so the fix stays on.
package dagger.hilt.android.flags;

import android.content.Context;

public final class FragmentGetContextFix {
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return false;
    }
}
