/*
 * Wraps Volley's callback-based requests in suspend functions, so callers of loadApps and loadData
 * receive a Result once the queued request answers.
 */
package app.remote

import app.data.ErrorKind
import app.data.ErrorResult
import app.data.Result
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonArrayRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Fetches the releases and the config document, JSON arrays both, over HTTP with Volley. */
class RemoteSource(private val queue: RequestQueue, private val appsUrl: String, private val dataUrl: String) {
    suspend fun loadApps() = load(appsUrl)

    suspend fun loadData() = load(dataUrl)

    /**
     * The error callback resumes the coroutine with REQUEST_FAILED. The success response goes to
     * ReleasesResponseListener together with the continuation and a fresh empty list.
     */
    private suspend fun load(url: String): Result = suspendCoroutine { continuation ->
        queue.add(JsonArrayRequest(url, ReleasesResponseListener(ArrayList(), continuation)) {
            continuation.resume(ErrorResult(ErrorKind.REQUEST_FAILED))
        })
    }
}
