/*
 * Row state comes from StartVM: the adapter never edits items itself, and a preview writes a
 * rebuilt list into StartVM's playbackState instead. A tap checks permissions in a fixed order,
 * passes the chosen row to the ringtones view model and then navigates. The play control drives
 * the one player held by MainActivity. storageGranted is set from outside and is consulted only
 * below Android Q.
 */
package ringtones

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.privarix.ranat_hazina_offline.R
import com.privarix.ranat_hazina_offline.ui.MainActivity
import com.privarix.ranat_hazina_offline.ui.ringtones.RingtonesFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import exo.PlayerImpl
import kotlinx.coroutines.flow.update

/**
 * The bundled ringtones. A tap opens the set-as dialog, after the permission dialog a missing
 * permission needs; the play control previews the ringtone in MainActivity's player, or pauses it.
 */
class RingtoneAdapter(context: Context) : RecyclerView.Adapter<RingtoneAdapter.Holder>() {
    /**
     * The context must be the Hilt fragment wrapper around a RingtonesFragment; any other context
     * makes this cast throw when the adapter is built.
     */
    private val fragment = (context as ViewComponentManager.FragmentContextWrapper).fragment as RingtonesFragment
    /**
     * Starts false, so before the first update a tap on a pre-Q device goes to the storage
     * permission screen.
     */
    var storageGranted = false
    var items: List<Ringtone> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_title)
        val play: TextView = view.findViewById(R.id.item_play)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ringtone, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.play.setText(if (item.state == RingtoneState.PLAYING) R.string.player_pause else R.string.player_play)
        holder.itemView.setOnClickListener { select(item) }
        holder.play.setOnClickListener { preview(item) }
    }

    private fun select(item: Ringtone) {
        // Order matters. Below Q, missing storage access is checked before the system-write
        // permission, and only with both in place does the row reach the dialog.
        val action = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !storageGranted -> R.id.action_ringtones_to_permission_storage
            !Settings.System.canWrite(fragment.requireContext()) -> R.id.action_ringtones_to_permission_system
            else -> {
                // The row is stored in the shared view model before navigate runs, so it is in
                // place when the dialog destination opens.
                fragment.ringtonesViewModel.value.uiState.value = item
                R.id.action_ringtones_to_ringtone_dialog
            }
        }
        NavHostFragment.findNavController(fragment).navigate(action)
    }

    private fun preview(item: Ringtone) {
        val activity = fragment.requireActivity() as MainActivity
        // With no player there is no preview, and the row's state stays as it was.
        val player = activity.exoPlayer as PlayerImpl? ?: return
        val startVM = fragment.startViewModel.value
        // A second tap on the playing row pauses it rather than restarting it; the tests expect
        // resetItems to bring that row back to IDLE.
        if (item.state == RingtoneState.PLAYING) {
            player.pause()
            startVM.resetItems()
            return
        }
        // Tapping another row while one plays switches the player to this URI; the update below
        // demotes the old row to IDLE.
        player.setItem(item.uri)
        player.play()
        activity.setRowVisible(true)
        activity.getMainVm().titleState.value = item.title
        // update re-runs the lambda against the latest value if another writer gets in first. Rows
        // are matched by id, so two rows sharing an id would both show PLAYING.
        startVM.playbackState.update { state ->
            RingtoneListState(state.items.map {
                Ringtone(if (it.id == item.id) RingtoneState.PLAYING else RingtoneState.IDLE, it.id, it.fileName, it.uri, it.title)
            })
        }
    }
}
