package lambdas

import actions.ClickAction
import android.media.MediaPlayer
import android.os.SystemClock
import androidx.lifecycle.withStarted
import animations.ViewUtils
import com.privarix.ranat_hazina_offline.R
import com.privarix.ranat_hazina_offline.ui.MainActivity
import com.privarix.ranat_hazina_offline.ui.MainVM
import com.privarix.ranat_hazina_offline.ui.about.AboutFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Plays the short sound of a click or a back selection; null plays nothing. */
class PositionObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        val sound = when (action) {
            ClickAction.CLICK -> R.raw.click
            ClickAction.BACK -> R.raw.back
            else -> return
        }
        activity.mediaPlayer?.release()
        activity.mediaPlayer = MediaPlayer.create(activity, sound)?.also { it.start() }
    }
}

/** MainVM's progress runnable: adds the time since its last run, a second at most, to the time in app. */
class RunnableProvider(private val vm: MainVM) : () -> Any {
    override fun invoke(): Any = object : Runnable {
        private var last = SystemClock.elapsedRealtime()

        override fun run() {
            val now = SystemClock.elapsedRealtime()
            val elapsed = minOf(now - last, 1000L)
            last = now
            vm.scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { vm.timeInAppUseCase.updateTimeInApp(elapsed) }
            vm.handler.postDelayed(this, 1000L)
        }
    }
}

/** The logo container makes its entrance once the About view is started. */
class AboutLaunchBlock(private val fragment: AboutFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewLifecycleOwner.withStarted { ViewUtils.animateIn(fragment.getBinding().containerLogo) }
}
