/*
 * Collectors that each read one MainVM stream and apply it to MainActivity. Together they cover
 * permission requests, hiding of the controls row, the player and banner, the subtitle, toasts and
 * interstitial ads. Each is a suspend block handed a CoroutineScope and keeps running for as long
 * as its collect does.
 */
package mainui

import ads.BannerAd
import ads.BannerHolder
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.privarix.ranat_hazina_offline.ui.MainActivity
import exo.PlayerImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import messages.ResultMessage
import states.ReadyState

/** Below API 29, a set isPlaying flag asks for the storage permission when it is not granted yet. */
class PermissionCollector(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only true starts the check; null and false do nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.getMainVm().isPlaying.collect { asked ->
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (asked == true && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
        ) {
            activity.requestLauncher.launch(permission)
        }
    }
}

/**
 * Hides the controls row when loading starts. False or null leave the row as is, and this
 * collector never shows it again.
 */
class LoadingCollector(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.getMainVm().loading.collect { loading ->
        if (loading == true) activity.setRowVisible(false)
    }
}

/** Once the screen is ready, the activity gets its player and its banner. */
class ScreenStateCollector(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.getMainVm().screen.collect { screen ->
        if (screen == ReadyState && activity.exoPlayer == null) {
            val player = PlayerImpl(activity)
            // The listener is attached before the player is published to the activity and marked
            // ready.
            player.addListener(activity.playerListener)
            activity.exoPlayer = player
            activity.playerReady = true
            activity.bannerHolder = BannerHolder(BannerAd())
        }
    }
}

class TitleCollector(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast lets a null title through, but a value of another type throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.getMainVm().title.collect { title ->
        activity.showSubtitle(title as String?)
    }
}

class MessageCollector(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.getMainVm().message.collect { message ->
        if (message is ResultMessage) {
            // Cancelling the previous toast first stops a burst of messages from queuing long
            // toasts one after another.
            activity.toast?.cancel()
            activity.toast = Toast.makeText(activity, message.message, Toast.LENGTH_LONG).also { it.show() }
        }
    }
}

/** Every fifth tick is handed to the ad session. */
class TickCollector(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.getMainVm().tick.collect { tick ->
        if (tick is Int && tick > 0 && tick % 5 == 0) activity.getMainVm().adSession.show()
    }
}
