package app.remote

import app.data.AppItem
import app.data.ErrorResult
import app.data.SuccessResult
import app.data.ErrorKind
import app.data.Result
import com.android.volley.Response.Listener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONArray
import org.json.JSONObject

/**
 * Volley listener that turns a JSON array of releases into AppItem entries and resumes the
 * continuation exactly once.
 */
class ReleasesResponseListener(
    /**
     * A list that collects the parsed apps.
     */
    private val apps: MutableList<AppItem>,
    /**
     * The continuation that is resumed with the parsing result.
     */
    private val callback: Continuation<Result>
) : Listener<JSONArray> {
    /**
     * Callback invoked when the response is received.
     *
     * Parses the data and constructs AppItem instances, then resumes the coroutine. An empty list resumes it
     * with an empty data error. If an exception occurs during data parsing, it resumes the coroutine
     * with an error result, specifying a JSON exception.
     *
     * @param response the JSONArray containing the apps and their metadata
     */
    override fun onResponse(response: JSONArray) {
        try {
            val length = response.length()
            // Ids are 1-based array positions: the first element gets id 1, so reordering the
            // array changes every id.
            var id = 0
            for (index in 0 until length) {
                // A non-object element throws ClassCastException, which the broad catch reports as
                // JSON_EXCEPTION.
                val jsonObject = response.get(index) as JSONObject
                id++
                val isOnline = jsonObject.getBoolean("is_online")
                val androidPackage = jsonObject.getString("android_package")
                val title = jsonObject.getString("title")
                val description = jsonObject.getString("description")
                val thumb = jsonObject.getString("thumb")
                val image = jsonObject.getString("image")
                val denyCountry = jsonObject.getString("deny_country")
                apps.add(
                    AppItem(
                        id = id,
                        isOnline = isOnline,
                        androidPackage = androidPackage,
                        title = title,
                        description = description,
                        thumb = thumb,
                        image = image,
                        denyCountry = denyCountry
                    )
                )
            }

            // This checks the shared list, not the response, so items already in the list count as
            // data.
            if (apps.isEmpty()) {
                callback.resume(ErrorResult(ErrorKind.EMPTY_DATA))
                // Return is needed because resuming a continuation twice throws
                // IllegalStateException.
                return
            }
            callback.resume(SuccessResult(apps))
        } catch (exception: Exception) {
            // Items parsed before the failure stay in the list.
            callback.resume(ErrorResult(ErrorKind.JSON_EXCEPTION))
        }
    }
}
