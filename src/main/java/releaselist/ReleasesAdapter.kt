/*
 * Fills a RecyclerView from a list of AppItem. Assigning items replaces the list and redraws every
 * row. Each bound row gets a click that builds an ACTION_VIEW intent from STORE_URL plus the
 * item's package and starts it through the context given at construction.
 */
package releaselist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.AppItem
import com.privarix.ranat_hazina_offline.R
import dialogs.ShareActionListener

/** Other apps, each with its title and description; a tap opens its store page. */
class ReleasesAdapter(private val context: Context, listener: ReleaseListener) :
    RecyclerView.Adapter<ReleasesAdapter.Holder>() {
    var items: List<AppItem> = emptyList()
        set(value) {
            field = value
            // notifyDataSetChanged rebinds all rows with no diffing, so assign a new list only
            // from the main thread.
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_title)
        val description: TextView = view.findViewById(R.id.item_description)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_release, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = items[position]
        holder.title.text = app.title
        holder.description.text = app.description
        holder.itemView.setOnClickListener {
            // The package name is appended to STORE_URL as is, without encoding, so it must
            // already be a valid query value.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ShareActionListener.STORE_URL + app.androidPackage)))
        }
    }
}
