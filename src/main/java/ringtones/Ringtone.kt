/*
 * Immutable ringtone rows and their list; a row's state changes only by building a new Ringtone.
 */
package ringtones

import android.net.Uri

enum class RingtoneState { IDLE, PLAYING }

class Ringtone(
    @JvmField val state: RingtoneState,
    @JvmField val id: Int,
    @JvmField val fileName: String,
    @JvmField val uri: Uri,
    @JvmField val title: String
)

class RingtoneListState(@JvmField val items: List<Ringtone>)
