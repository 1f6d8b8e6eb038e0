package animations;

import android.view.View;

/** Entrance of a view: it fades in while rising into place. */
public final class ViewUtils {
    public static void animateIn(View view) {
        view.setAlpha(0f);
        view.setTranslationY(48f);
        view.animate().alpha(1f).translationY(0f).setDuration(500L).start();
    }
}
