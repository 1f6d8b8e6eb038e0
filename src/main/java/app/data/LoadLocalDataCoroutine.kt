package app.data

import org.json.JSONArray
import org.json.JSONObject

class LoadLocalDataCoroutine(
    private val source: AssetsSource
) {
    /**
     * Loads the local data list from the app's assets. If successful, returns a
     * [LoadResult.LoadSuccess] containing a list of [AssetFile] objects, one for each entry of the list.
     * If an error occurs during loading, returns a [LoadResult.LoadFailure] with an appropriate [ErrorKind].
     *
     * @return A [LoadResult] representing the result of the operation.
     */
    suspend operator fun invoke(): LoadResult {
        val localFiles = ArrayList<AssetFile>()
        // Any failure, including a missing asset, malformed JSON, a missing key or a non-object
        // entry, maps to JSON_EXCEPTION.
        try {
            val input = source.context.assets.open("data/data.json")
            // The buffer is sized from available() and filled by one read().
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            val dataJsonString = String(buffer, Charsets.UTF_8)
            val localDataJson = JSONArray(dataJsonString)
            for (i in 0 until localDataJson.length()) {
                val localData = localDataJson.get(i) as JSONObject
                localFiles.add(
                    AssetFile(
                        file = localData.getString("file"),
                        title = localData.getString("title")
                    )
                )
            }
            // An empty array gives LoadSuccess with an empty list, not an EMPTY_DATA error.
            return LoadResult.LoadSuccess(localFiles)
        } catch (exception: Exception) {
            return LoadResult.LoadFailure(ErrorKind.JSON_EXCEPTION)
        }
    }
}
