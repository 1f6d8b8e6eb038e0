/*
 * Plain data holders for the app's two loads. Asset ringtone lists come back as a LoadResult and
 * remote app lists as a Result. Both failure branches carry an ErrorKind instead of an exception.
 */
package app.data

/** One entry of assets/data/data.json: a file under assets/ringtones and its title. */
data class AssetFile(val file: String, val title: String)

sealed class LoadResult {
    data class LoadSuccess(val ringtones: List<AssetFile>) : LoadResult()
    data class LoadFailure(val errorKind: ErrorKind) : LoadResult()
}

/**
 * RemoteSource reports REQUEST_FAILED when its Volley request fails.
 */
enum class ErrorKind { JSON_EXCEPTION, EMPTY_DATA, REQUEST_FAILED }

sealed class Result

data class ErrorResult(val error: ErrorKind) : Result()

data class SuccessResult(val data: List<AppItem>) : Result()

data class AppItem(
    val id: Int,
    val isOnline: Boolean,
    val androidPackage: String,
    val title: String,
    val description: String,
    val thumb: String,
    val image: String,
    val denyCountry: String
)
