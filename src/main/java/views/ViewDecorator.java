package views;

import android.view.View;

/** Raises a container above its background, clipped to its outline. */
public final class ViewDecorator {
    public static void decorate(View view) {
        view.setElevation(8f * view.getResources().getDisplayMetrics().density);
        view.setClipToOutline(true);
    }
}
