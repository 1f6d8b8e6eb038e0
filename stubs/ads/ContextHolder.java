// Stand-in for the ad library's holder of the application Context.
package ads;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
